/*
 * Checks the lines printed on enabling and disabling, that enabling writes config.yml, de_config
 * and en_config to plugins/Retials, and that each command label reaches an executor. noFilesYet
 * runs once before the first start() of this class, so that start has to create the files.
 */
package de.elrivia.retials;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class StartTest extends ServerTest {

    static final File FOLDER = new File("plugins/Retials");

    @BeforeAll
    static void noFilesYet() {
        for (String name : List.of("config.yml", "de_config", "en_config")) {
            new File(FOLDER, name).delete();
        }
    }

    @Test
    void enablingWritesTheFilesAndGivesEachCommandItsExecutor() {
        // out still holds what start() printed, since no run() has cleared it yet.
        assertHas(out, "console <- §cRetials §8---> §awurde aktiviert!");
        for (String name : List.of("config.yml", "de_config", "en_config")) {
            assertTrue(new File(FOLDER, name).isFile(), name);
        }
        for (String command : List.of("fly", "gamemode", "gm", "heal", "tp", "tphere", "tpall", "msg", "r", "vanish",
                "rename", "sign", "tpa", "tpahere", "tpaccept", "enderchest", "lightning", "feed")) {
            List<String> printed = run("/" + command);
            // Typed at the console, each label must print exactly one line containing "Du musst
            // ein", and not "Unknown command", which proves it has an executor.
            assertTrue(printed.size() == 1 && printed.get(0).contains("Du musst ein"), command + ": " + printed);
        }
    }

    @Test
    void disablingSaysSo() {
        server.stop();
        assertHas(out, "console <- §cRetials §8---> §cwurde deaktiviert!");
    }
}
