/*
 * Checks that the plugin answers in German on a first start and in English after the Language key
 * in config.yml is switched and the plugin is loaded again. The switch works by rewriting the file
 * and calling start(), which builds a fresh Server, so players must join again.
 */
package de.elrivia.retials;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class LanguageTest extends ServerTest {

    static final Path CONFIG = Path.of("plugins/Retials/config.yml");

    @AfterEach
    void backToTheDefaultConfig() throws Exception {
        // Deleting config.yml lets the next start write it afresh, so a later test never reads the
        // English setting this one leaves behind.
        Files.delete(CONFIG);
    }

    @Test
    void languageEnAnswersFromEnConfigAndDeFromDeConfig() throws Exception {
        run("join Alice", "op Alice");
        assertEquals(List.of("Alice <- " + PREFIX + "§7Du hast keine §cAnfrage §7erhalten!"), run("Alice /tpaccept Alice"));

        // Only the text "Language: de" is replaced, so the file must already hold that exact line
        // from the first start.
        Files.writeString(CONFIG, Files.readString(CONFIG).replace("Language: de", "Language: en"));
        start();
        // The server from start() has no players or rights yet, so both join again and are made
        // ops.
        run("join Alice", "join Bob", "op Alice", "op Bob");
        assertEquals(List.of("Alice <- " + PREFIX + "§7You have no §crequest §7recieved!"), run("Alice /tpaccept Bob"));
        assertHas(run("Alice /tpahere Bob"),
                "Alice <- " + PREFIX + "§7You have successfully sent §cBob a §cTPAHere-Request§7! \n§7This request will expire in §c20 §7seconds!",
                "Bob <- " + PREFIX + "§cAlice §7asks if you want to teleport to him. \n§7Take it within the next §c20 seconds §7with /§atpaccept Alice!");
        assertHas(run("Bob /tpaccept Alice"), "Bob <- " + PREFIX + "§7You have accepted §cAlice's §7TPAHere-Request§7!",
                "Alice <- " + PREFIX + "§cBob §7has accepted your §cTPAHere-Request§7!");
        assertHas(run("Alice /msg Bob Hi"), "Bob <- §8[§cMSG§8] §cAlice §8» §7me§7: Hi ");
        assertEquals(List.of("Alice <- " + PREFIX + "§7Use: /§csign"), run("Alice /sign now"));
    }
}
