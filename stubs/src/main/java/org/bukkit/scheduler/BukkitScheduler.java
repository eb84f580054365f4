// Stand-in for the Bukkit API's BukkitScheduler: runs each task once its ticks have passed, and an
// asynchronous task at once on a thread of its own.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.plugin.Plugin;

public class BukkitScheduler {
    private final Map<Integer, Map.Entry<Long, Runnable>> tasks = new LinkedHashMap<>();
    private long now;
    private int ids;

    public int scheduleSyncDelayedTask(Plugin plugin, Runnable task, long delay) {
        tasks.put(++ids, Map.entry(now + delay, task));
        return ids;
    }

    public void cancelTask(int id) {
        tasks.remove(id);
    }

    public BukkitTask runTaskAsynchronously(Plugin plugin, Runnable task) {
        Thread thread = new Thread(task);
        thread.setDaemon(true);
        thread.start();
        return new BukkitTask() { };
    }

    /** Lets that many server ticks pass. */
    public void tick(int count) {
        for (int i = 0; i < count; i++) {
            now++;
            for (Map.Entry<Integer, Map.Entry<Long, Runnable>> task : new ArrayList<>(tasks.entrySet())) {
                if (task.getValue().getKey() <= now && tasks.remove(task.getKey()) != null) {
                    task.getValue().getValue().run();
                }
            }
        }
    }
}
