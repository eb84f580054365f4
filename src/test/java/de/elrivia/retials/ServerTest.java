package de.elrivia.retials;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.bukkit.Server;
import org.junit.jupiter.api.BeforeEach;

/**
 * Starts the stand-in server with the plugin on the class path, as a server loads it from its jar,
 * and runs console lines on it.
 */
abstract class ServerTest {

    static final String PREFIX = "§cRetials §8» ";

    final List<String> out = Collections.synchronizedList(new ArrayList<>());
    Server server;

    @BeforeEach
    void start() throws Exception {
        server = new Server(out::add);
        server.load(getClass().getClassLoader());
    }

    /** Runs the console lines and gives what they printed. */
    List<String> run(String... lines) {
        out.clear();
        for (String line : lines) {
            server.run(line);
        }
        return new ArrayList<>(out);
    }

    static void assertHas(List<String> printed, String... lines) {
        for (String line : lines) {
            assertTrue(printed.contains(line), () -> "no \"" + line + "\" in " + printed);
        }
    }
}
