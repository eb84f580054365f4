/*
 * Drives the per-player commands /fly, /gm (also /gamemode), /heal, /feed, /enderchest, /lightning
 * and /vanish, on the sender and on a named player, and checks the player changes the server
 * prints beside the messages. assertHas only needs the listed lines to be present, so extra lines
 * do not fail a test. The last two tests loop over COMMANDS to check missing rights, offline names
 * and wrong argument counts; /gm is checked on its own since it takes a mode first.
 */
package de.elrivia.retials;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.util.List;

import org.junit.jupiter.api.Test;

class PlayerCommandsTest extends ServerTest {

    /**
     * These six take one optional player name, so the same refusal and usage checks fit each of
     * them.
     */
    static final List<String> COMMANDS = List.of("fly", "heal", "feed", "enderchest", "lightning", "vanish");

    @Test
    void flyTogglesHimselfOnAndOffAndAnother() {
        run("join Alice", "join Bob", "op Alice");
        // The first /fly turns on both allowed flight and flying, and the second turns both off.
        assertHas(run("Alice /fly"), "Alice: allow flight false -> true", "Alice: flying false -> true",
                "Alice <- " + PREFIX + "§7Du bist nun im §cFlugmodus§7!");
        assertHas(run("Alice /fly"), "Alice: allow flight true -> false", "Alice: flying true -> false",
                "Alice <- " + PREFIX + "§7Du bist nun nicht mehr im §cFlugmodus§7!");
        // "bo" resolves to Bob by prefix; Bob gets his own notice and Alice a line naming him.
        assertHas(run("Alice /fly bo"), "Bob: flying false -> true", "Bob <- " + PREFIX + "§7Du bist nun im §cFlugmodus§7!",
                "Alice <- " + PREFIX + "§cBob §7ist nun im §cFlugmodus§7!");
    }

    @Test
    void gamemodeNeedsThePermissionOfThatMode() {
        // Each mode has its own node, retials.gamemode.N for oneself and retials.gamemode.N.other
        // for another player.
        run("join Alice", "join Bob", "perm Alice retials.gamemode.1", "perm Alice retials.gamemode.3.other");
        assertHas(run("Alice /gm 1"), "Alice: game mode SURVIVAL -> CREATIVE", "Alice <- " + PREFIX + "§7Du bist nun im §cKreativmodus§7!");
        assertHas(run("Alice /gamemode 3 Bob"), "Bob: game mode SURVIVAL -> SPECTATOR",
                "Bob <- " + PREFIX + "§7Du bist nun im §cZuschauermodus§7!", "Alice <- " + PREFIX + "§cBob §7ist nun im §cZuschauermodus§7!");
        // Mode 2 has no node granted, and this refusal carries PREFIX, unlike the /msg ones.
        assertEquals(List.of("Alice <- " + PREFIX + "§cDu hast hierzu keine Rechte!"), run("Alice /gm 2"));
        // Holding retials.gamemode.1 does not allow mode 1 for Bob, which needs the .other node.
        assertEquals(List.of("Alice <- " + PREFIX + "§cDu hast hierzu keine Rechte!"), run("Alice /gm 1 Bob"));
    }

    @Test
    void healAndFeedHimselfAndAnother() {
        run("join Alice", "join Bob", "op Alice");
        // A freshly joined player is already at 20, so the printed change is 20.0 -> 20.0 but
        // still shows the value was set.
        assertHas(run("Alice /heal"), "Alice: health 20.0 -> 20.0", "Alice <- " + PREFIX + "§7Du wurdest §cgeheilt§7!");
        assertHas(run("Alice /heal Bob"), "Bob: health 20.0 -> 20.0", "Bob <- " + PREFIX + "§7Du wurdest §cgeheilt§7!",
                "Alice <- " + PREFIX + "§cBob §7wurde §cgeheilt§7!");
        assertHas(run("Alice /feed"), "Alice: food level 20 -> 20", "Alice <- " + PREFIX + "§7Du wurdest §cgesättigt!");
        assertHas(run("Alice /feed Bob"), "Bob: food level 20 -> 20", "Bob <- " + PREFIX + "§7Du wurdest §cgesättigt!",
                "Alice <- " + PREFIX + "§7Du hast §cBob §7gesättigt!");
    }

    @Test
    void enderchestOpensHisOwnOrAnothers() {
        run("join Alice", "join Bob", "op Alice");
        // Opening an ender chest prints only the open line, with no chat message.
        assertEquals(List.of("Alice: opens ender chest of Alice"), run("Alice /enderchest"));
        assertEquals(List.of("Alice: opens ender chest of Bob"), run("Alice /enderchest Bob"));
    }

    @Test
    void lightningStrikesWhereHeLooksOrAtAnother() {
        run("join Alice", "join Bob", "op Alice");
        assertHas(run("Alice /lightning"), "Lightning strikes at world 0.0 63.0 3.0",
                "Alice <- " + PREFIX + "§7Du hast ein §cBlitz §7einschlagen lassen!");
        // Bob joined second, so he stands at x 16*1+0.5 = 16.5, y 64, z 0.5, where the bolt
        // strikes.
        assertHas(run("Alice /lightning Bob"), "Lightning strikes at world 16.5 64.0 0.5",
                "Alice <- " + PREFIX + "§7Du hast bei §cBob §7einen §cBlitz §7einschlagen lassen!");
    }

    @Test
    void vanishHidesFromAllButSeersAndLaterJoiners() {
        run("join Alice", "join Bob", "join Carol", "join Dave", "op Alice", "perm Carol retials.vanish.see");
        // Eve joins only after Bob vanished and must still stop seeing him, so hiding is also
        // applied on join.
        List<String> printed = run("Alice /vanish Bob", "join Eve");
        assertHas(printed, "Dave: no longer sees Bob", "Eve: no longer sees Bob", "Bob <- " + PREFIX + "§7Du bist nun §cUnsichtbar§7!",
                "Alice <- " + PREFIX + "§cBob §7ist nun §cUnsichtbar§7!");
        // Carol holds retials.vanish.see, so no hide line may appear for her.
        assertFalse(printed.contains("Carol: no longer sees Bob"), printed::toString);
        assertHas(run("Alice /vanish Bob"), "Dave: sees Bob again", "Eve: sees Bob again",
                "Bob <- " + PREFIX + "§7Du bist nun nicht mehr §cUnsichtbar§7!", "Alice <- " + PREFIX + "§cBob §7ist nun nicht mehr §cUnsichtbar§7!");
        assertHas(run("Alice /vanish"), "Carol: no longer sees Alice", "Alice <- " + PREFIX + "§7Du bist nun §cUnsichtbar§7!");
        assertHas(run("Alice /vanish"), "Carol: sees Alice again", "Alice <- " + PREFIX + "§7Du bist nun nicht mehr §cUnsichtbar§7!");
    }

    @Test
    void refusedWithoutPermissionOrWithoutTheOtherPermission() {
        run("join Alice", "join Bob");
        for (String command : COMMANDS) {
            // Exactly one printed line must end with the refusal, whether or not it carries
            // PREFIX.
            assertEquals(1, run("Alice /" + command).stream().filter(line -> line.endsWith("Du hast hierzu keine Rechte!")).count(), command);
            // With the node for himself, Alice must still be refused for Bob, so the other form
            // needs a separate node.
            run("perm Alice retials." + command);
            assertEquals(1, run("Alice /" + command + " Bob").stream().filter(line -> line.endsWith("Du hast hierzu keine Rechte!")).count(), command);
        }
        run("perm Alice retials.gamemode.0");
        // retials.gamemode.0 alone does not cover setting mode 0 for Bob.
        assertEquals(List.of("Alice <- " + PREFIX + "§cDu hast hierzu keine Rechte!"), run("Alice /gm 0 Bob"));
    }

    @Test
    void anOfflineTargetOrAWrongArgumentCountOrModeGetsTheAnswerForIt() {
        run("join Alice", "op Alice");
        for (String command : COMMANDS) {
            // Zed never joined, so the name is offline, while two arguments ("a b") give the usage
            // line instead.
            assertEquals(List.of("Alice <- " + PREFIX + "§7Der Spieler §cZed §7ist Offline!"), run("Alice /" + command + " Zed"), command);
            assertEquals(List.of("Alice <- " + PREFIX + "§7Verwende: /§c" + command + " §8(§cSpieler§8)"), run("Alice /" + command + " a b"));
        }
        assertEquals(List.of("Alice <- " + PREFIX + "§7Der Spieler §cZed §7ist Offline!"), run("Alice /gm 1 Zed"));
        String help = "Alice <- " + PREFIX + "§7Verwende: /§cgm §8(§c0§7, §c1§7, §c2§7, §c3§8) (§cSpieler§8)";
        // A word instead of a number, mode 4 (outside 0 to 3) and no mode at all each give the
        // same help line.
        assertEquals(List.of(help, help, help), run("Alice /gm creative", "Alice /gm 4 Alice", "Alice /gm"));
    }
}
