/*
 * Runs /msg, /r, /rename and /sign and compares the exact lines each prints: the receiver's line
 * before the sender's copy, item name and lore changes, and each refusal. Rights come from perm
 * lines on a fresh server per test, and every message text here is in German, the default
 * language.
 */
package de.elrivia.retials;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.List;

import org.junit.jupiter.api.Test;

class MessagesAndItemsTest extends ServerTest {

    static final String MSG_PREFIX = "§8[§cMSG§8] ";

    @Test
    void msgSendsTheTextToThePlayerAndHisCopyToTheSender() {
        run("join Alice", "join Bob", "perm Alice retials.msg");
        // "bo" reaches Bob through Bukkit.getPlayer, which takes an exact name ignoring case, else
        // the shortest online name starting with it. Each word of the text is followed by a space,
        // hence "Hallo Bob ".
        assertEquals(List.of("Bob <- " + MSG_PREFIX + "§cAlice §8» §7mir§7: Hallo Bob ", "Alice <- " + MSG_PREFIX + "§7Ich §8» §cBob§7: Hallo Bob "),
                run("Alice /msg bo Hallo Bob"));
    }

    @Test
    void replyAnswersTheLastPartnerInBothDirections() {
        // Alice's /msg makes each the other's last partner, so Bob's /r goes to Alice and Alice's
        // /r then goes back to Bob.
        run("join Alice", "join Bob", "perm Alice retials.msg", "perm Bob retials.msg", "Alice /msg Bob Hallo");
        assertEquals(List.of("Alice <- " + MSG_PREFIX + "§cBob §8» §7mir§7: Gut, danke ", "Bob <- " + MSG_PREFIX + "§7Ich §8» §cAlice§7: Gut, danke "),
                run("Bob /r Gut, danke"));
        assertEquals(List.of("Bob <- " + MSG_PREFIX + "§cAlice §8» §7mir§7: Schön ", "Alice <- " + MSG_PREFIX + "§7Ich §8» §cBob§7: Schön "),
                run("Alice /r Schön"));
    }

    @Test
    void replyWithoutAPartnerOrToOneWhoLeftIsRefused() {
        run("join Carol", "join Dave", "perm Carol retials.msg");
        List<String> notFound = List.of("Carol <- " + MSG_PREFIX + "§7Der §cSpieler §7ist nicht mehr Online!");
        // With no partner yet Carol gets the same "not online" line as after Dave leaves.
        assertEquals(notFound, run("Carol /r Hallo"));
        run("Carol /msg Dave Hallo", "quit Dave");
        assertEquals(notFound, run("Carol /r Hallo"));
    }

    @Test
    void renameNamesTheItemInHandInColourAndResetsIt() {
        run("join Alice", "perm Alice retials.rename", "hold Alice DIAMOND_SWORD");
        // The & colour codes become § codes in the item name, while the lore stays null.
        assertEquals(List.of("DIAMOND_SWORD: name '§cMein §6Schwert ', lore null", "Alice <- " + PREFIX + "§7Du hast das §cItem §7zu §cMein §6Schwert §7benannt!"),
                run("Alice /rename &cMein &6Schwert"));
        // /rename with no arguments clears the name, printed as ''.
        assertEquals(List.of("DIAMOND_SWORD: name '', lore null", "Alice <- " + PREFIX + "§7Du hast den Name des §cItems §7zurückgesetzt!"),
                run("Alice /rename"));
    }

    @Test
    void renameRefusesAnEmptyHandAndNamesOf35Characters() {
        run("join Alice", "perm Alice retials.rename");
        assertEquals(List.of("Alice <- " + PREFIX + "§7Du hast kein §cItem §7in der Hand!"), run("Alice /rename Stock"));
        run("hold Alice STICK");
        // Two words of 16 and 17 letters, each with its trailing space, make 35 characters, which
        // is refused.
        assertEquals(List.of("Alice <- " + PREFIX + "§7Das §cItem §7darf maximal §c35 §7Buchstaben beinhalten!"),
                run("Alice /rename abcdefghijklmnop abcdefghijklmnopq"));
        // With 16 and 16 letters the name is 34 characters including the trailing space and is
        // set.
        assertHas(run("Alice /rename abcdefghijklmnop abcdefghijklmno"), "STICK: name 'abcdefghijklmnop abcdefghijklmno ', lore null");
    }

    @Test
    void signWritesNameAndDateAsLore() {
        run("join Alice", "perm Alice retials.sign", "hold Alice PAPER");
        // The lore date is compared in the dd.MM.yyyy form taken from today's date when the test
        // runs.
        String date = LocalDate.now().format(DateTimeFormatter.ofPattern("dd.MM.yyyy"));
        String rule = "§7§m------------------------------------";
        // /sign writes four lore lines (a blank " ", a rule, the signature and another rule) and
        // leaves the name unset, shown as 'null'.
        assertEquals(List.of("PAPER: name 'null', lore [ , " + rule + ", §aSigniert §7von §cAlice §7am §e" + date + ", " + rule + "]",
                "Alice <- " + PREFIX + "§7Du hast ein §cItem §7signiert!"), run("Alice /sign"));
    }

    @Test
    void signRefusesAnEmptyHandAndArguments() {
        run("join Alice", "perm Alice retials.sign");
        assertEquals(List.of("Alice <- " + PREFIX + "§7Du hast kein §cItems §7in der Hand!!"), run("Alice /sign"));
        // /sign takes no argument, so any word gives the usage line.
        assertEquals(List.of("Alice <- " + PREFIX + "§7Verwende: /§csign"), run("Alice /sign heute"));
    }

    @Test
    void refusedWithoutPermission() {
        run("join Eve", "join Bob", "hold Eve STICK");
        for (String line : List.of("Eve /msg Bob Hallo", "Eve /r Hallo", "Eve /rename Stock", "Eve /sign")) {
            // These refusals carry no PREFIX; the loop label names the failing line.
            assertEquals(List.of("Eve <- §cDu hast hierzu keine Rechte!"), run(line), line);
        }
    }
}
