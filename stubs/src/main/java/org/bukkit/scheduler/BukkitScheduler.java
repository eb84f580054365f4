// Stand-in for the Bukkit API's BukkitScheduler: runs each task once its ticks have passed.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.bukkit.plugin.Plugin;

public class BukkitScheduler {
    private final List<Map.Entry<Long, Runnable>> tasks = new ArrayList<>();
    private long now;
    private int ids;

    public int scheduleSyncDelayedTask(Plugin plugin, Runnable task, long delay) {
        tasks.add(Map.entry(now + delay, task));
        return ++ids;
    }

    /** Lets that many server ticks pass. */
    public void tick(int count) {
        for (int i = 0; i < count; i++) {
            now++;
            for (Map.Entry<Long, Runnable> task : new ArrayList<>(tasks)) {
                if (task.getKey() <= now) {
                    tasks.remove(task);
                    task.getValue().run();
                }
            }
        }
    }
}
