/*
 * Covers /tp, /tphere, /tpall and the requests /tpa, /tpahere and /tpaccept, including rights,
 * offline names, repeated requests and expiry. Positions follow from Server's join: the n-th
 * player joined (counting from 0) stands at x 16n+0.5, y 64, z 0.5, so Alice is at 0.5, Bob at
 * 16.5 and Carol at 32.5. The tick line advances the scheduler that makes requests expire.
 */
package de.elrivia.retials;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import org.junit.jupiter.api.Test;

class TeleportTest extends ServerTest {

    @Test
    void tpMovesTheSenderToThePlayerOrTheFirstToTheSecond() {
        run("join Alice", "join Bob", "join Carol", "op Alice");
        // Alice moves onto Bob's spot at x 16.5.
        assertEquals(List.of("Alice: teleported to world 16.5 64.0 0.5", "Alice <- " + PREFIX + "§7Du wurdest zu §cBob §7teleportiert!"),
                run("Alice /tp Bob"));
        // With two names the first moves to the second; only Bob gets a message.
        assertEquals(List.of("Bob: teleported to world 32.5 64.0 0.5", "Bob <- " + PREFIX + "§7Du wurdest zu §cCarol §7teleportiert!"),
                run("Alice /tp Bob Carol"));
    }

    @Test
    void tphereAndTpallPullToTheSender() {
        run("join Alice", "join Bob", "join Carol", "op Alice");
        // /tphere pulls Bob to Alice at x 0.5.
        assertEquals(List.of("Bob: teleported to world 0.5 64.0 0.5", "Alice <- " + PREFIX + "§7Du hast §cBob §7zu dir teleportiert!"),
                run("Alice /tphere Bob"));
        // /tpall brings every other player to x 0.5; only Bob's and Carol's moves are required.
        assertHas(run("Alice /tpall"), "Bob: teleported to world 0.5 64.0 0.5", "Carol: teleported to world 0.5 64.0 0.5",
                "Alice <- " + PREFIX + "§7Du hast §calle §7Spieler §7zu dir teleportiert!");
    }

    @Test
    void tpaAcceptedMovesTheRequesterToTheAccepter() {
        run("join Alice", "join Bob", "perm Alice retials.tpa", "perm Bob retials.tpaccept");
        // Each notice is one line with an embedded "\n"; its 20 seconds match the 400-tick expiry
        // at 20 ticks a second.
        assertHas(run("Alice /tpa Bob"),
                "Alice <- " + PREFIX + "§7Du hast §cBob §7erfolgreich eine §cTPA-Anfrage §7gesendet! \n§7Diese Anfrage §cverfällt §7in §c20 §7Sekunden!",
                "Bob <- " + PREFIX + "§cAlice §7fragt, ob er sich zu dir teleportieren darf. \n§7Nehme sie innerhalb der nächsten §c20 Sekunden §7mit /§atpaccept Alice §7an!");
        // The accepter's line comes first, then the requester's, then the move: with /tpa the
        // requester Alice goes to Bob at 16.5.
        assertEquals(List.of("Bob <- " + PREFIX + "§7Du hast die §cTPA-Anfrage §7von §cAlice §aangenommen§7!",
                "Alice <- " + PREFIX + "§cBob §7hat deine §cTPA-Anfrage §aangenommen§7!", "Alice: teleported to world 16.5 64.0 0.5"),
                run("Bob /tpaccept Alice"));
    }

    @Test
    void tpahereAcceptedMovesTheAccepterToTheRequester() {
        run("join Alice", "join Bob", "perm Alice retials.tpahere", "perm Bob retials.tpaccept");
        assertHas(run("Alice /tpahere Bob"),
                "Alice <- " + PREFIX + "§7Du hast §cBob §7erfolgreich eine §cTPAHere-Anfrage §7gesendet! \n§7Diese Anfrage §cverfällt §7in §c20 §7Sekunden!",
                "Bob <- " + PREFIX + "§cAlice §7fragt, ob du dich zu ihm teleportieren willst. \n§7Nehme sie innerhalb der nächsten §c20 Sekunden §7mit /§atpaccept Alice §7an!");
        // With /tpahere the direction turns: the accepter Bob goes to Alice at 0.5.
        assertEquals(List.of("Bob <- " + PREFIX + "§7Du hast die §cTPAHere-Anfrage §7von §cAlice §aangenommen§7!",
                "Alice <- " + PREFIX + "§cBob §7hat deine §cTPAHere-Anfrage §aangenommen§7!", "Bob: teleported to world 0.5 64.0 0.5"),
                run("Bob /tpaccept Alice"));
    }

    @Test
    void requestsExpireAfter400Ticks() {
        run("join Alice", "join Bob", "join Carol", "op Alice", "op Bob", "Alice /tpa Bob", "Alice /tpahere Carol");
        // After 399 ticks nothing has expired; the 400th tick ends both requests, which print in
        // the order they were sent.
        assertEquals(List.of(), run("tick 399"));
        assertEquals(List.of("Alice <- " + PREFIX + "§7Die §cTPA-Anfrage §7an §cBob §7ist §cabgelaufen!",
                "Bob <- " + PREFIX + "§7Die §cTPA-Anfrage §7von §cAlice §7ist §cabgelaufen!",
                "Alice <- " + PREFIX + "§7Die §cTPAHere-Anfrage §7an §cCarol §7ist §cabgelaufen!",
                "Carol <- " + PREFIX + "§7Die §cTPAHere-Anfrage §7von §cAlice §7ist §cabgelaufen!"), run("tick 1"));
        // The expired request is gone, so accepting it finds none.
        assertEquals(List.of("Bob <- " + PREFIX + "§7Du hast keine §cAnfrage §7erhalten!"), run("Bob /tpaccept Alice"));
    }

    @Test
    void aNewerRequestIsNotDroppedByTheTimerOfTheOneBefore() {
        // Timeline: at tick 0 Alice sends Bob a /tpa, and at 200 Carol sends Bob one. At 200 Alice
        // also sends Carol a /tpahere, which Carol accepts. At 300 Alice sends Carol a new
        // /tpahere, which lasts until 700.
        run("join Alice", "join Bob", "join Carol", "op Alice", "op Bob", "op Carol", "Alice /tpa Bob", "tick 200", "Carol /tpa Bob",
                "Alice /tpahere Carol", "Carol /tpaccept Alice", "tick 100", "Alice /tpahere Carol");
        // Reaching 599 passes Alice's old timer at 400 with no output.
        assertEquals(List.of(), run("tick 299"));
        // At 600 only Carol's request to Bob expires, 400 ticks after it was sent.
        assertEquals(List.of("Carol <- " + PREFIX + "§7Die §cTPA-Anfrage §7an §cBob §7ist §cabgelaufen!",
                "Bob <- " + PREFIX + "§7Die §cTPA-Anfrage §7von §cCarol §7ist §cabgelaufen!"), run("tick 1"));
        // The /tpahere sent at 300 outlives the timer of the one accepted at 200, which also ran
        // out at 600.
        assertHas(run("Carol /tpaccept Alice"), "Carol <- " + PREFIX + "§7Du hast die §cTPAHere-Anfrage §7von §cAlice §aangenommen§7!");
    }

    @Test
    void aTpahereIsAcceptedByNameWhileATpaFromAnotherIsPending() {
        // Carol holds a /tpa from Alice and a /tpahere from Bob at once.
        run("join Alice", "join Bob", "join Carol", "op Alice", "op Bob", "op Carol", "Alice /tpa Carol", "Bob /tpahere Carol");
        assertEquals(List.of("Carol <- " + PREFIX + "§7Du hast die §cTPAHere-Anfrage §7von §cBob §aangenommen§7!",
                "Bob <- " + PREFIX + "§cCarol §7hat deine §cTPAHere-Anfrage §aangenommen§7!", "Carol: teleported to world 16.5 64.0 0.5"),
                run("Carol /tpaccept Bob"));
        // The move to Bob took Carol to 16.5, so Alice's still pending /tpa now brings her there.
        assertHas(run("Carol /tpaccept Alice"), "Alice: teleported to world 16.5 64.0 0.5");
    }

    @Test
    void refusedWithoutPermissionAndTheTwoPlayerTpNeedsItsOwn() {
        // Alice holds only retials.tp, so her one-name /tp works, but the two-name form needs its
        // own node; Bob holds nothing.
        run("join Alice", "join Bob", "perm Alice retials.tp");
        for (String line : List.of("Alice /tp Bob Alice", "Alice /tphere Bob", "Alice /tpall", "Alice /tpa Bob", "Alice /tpahere Bob",
                "Alice /tpaccept Bob", "Bob /tp Alice")) {
            // The sender's name is the first word of the line, and this refusal carries no PREFIX.
            assertEquals(List.of(line.split(" ")[0] + " <- §cDu hast hierzu keine Rechte!"), run(line), line);
        }
    }

    @Test
    void anOfflineNameIsReported() {
        run("join Alice", "op Alice");
        // Zed is checked in each name position, both the first and the second of the two-name /tp.
        for (String line : List.of("Alice /tp Zed", "Alice /tp Zed Alice", "Alice /tp Alice Zed", "Alice /tphere Zed", "Alice /tpa Zed",
                "Alice /tpahere Zed", "Alice /tpaccept Zed")) {
            assertEquals(List.of("Alice <- " + PREFIX + "§7Der Spieler §cZed §7ist Offline!"), run(line), line);
        }
    }

    @Test
    void aRepeatedRequestOrAnAcceptOfOneNeverSentIsRefused() {
        run("join Alice", "join Bob", "join Carol", "op Alice", "op Bob", "op Carol", "Alice /tpa Bob", "Alice /tpahere Carol");
        // A second request to a target whose first is still pending is refused, for both request
        // kinds.
        assertEquals(List.of("Alice <- " + PREFIX + "§7Du hast §cBob §7bereits eine §cAnfrage §7gesendet!"), run("Alice /tpa Bob"));
        assertEquals(List.of("Alice <- " + PREFIX + "§7Du hast §cCarol §7bereits eine §cAnfrage §7gesendet!"), run("Alice /tpahere Carol"));
        // Bob's request comes from Alice, so he has none from Carol, and Carol has none from Bob.
        assertEquals(List.of("Bob <- " + PREFIX + "§7Du hast keine §cAnfrage §7von §cCarol!"), run("Bob /tpaccept Carol"));
        assertEquals(List.of("Carol <- " + PREFIX + "§7Du hast keine §cAnfrage §7von §cBob!"), run("Carol /tpaccept Bob"));
    }
}
