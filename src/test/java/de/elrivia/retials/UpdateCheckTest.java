/*
 * Checks the update notice an op gets on joining. A local UpdateService answers with a chosen
 * newest version, and the retials.update.url system property points the plugin at it. The check
 * runs on its own thread, so checked() waits for the closing frame before reading out. The cases
 * are a newer version, the same version, nothing listening, a socket that never answers, and a
 * player without the permission.
 */
package de.elrivia.retials;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTimeoutPreemptively;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import com.sun.net.httpserver.HttpServer;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import standin.UpdateService;

class UpdateCheckTest extends ServerTest {

    static final String FRAME = "Alice <- §7§m»§7§m--------------------------------§7§m«";
    static final String CHECKING = "Alice <- " + PREFIX + "§7Prüfe auf Updates";
    /**
     * The frame and the "checking" line come before the failure lines, and the frame closes the
     * block.
     */
    static final List<String> NO_CONNECTION = List.of("Alice joined the game", FRAME, CHECKING,
            "Alice <- " + PREFIX + "§7Es konnte §ckeine Verbindung §7zu '§8api.spigotmc.org§7' hergestellt werden!",
            "Alice <- " + PREFIX + "§7Wende dich an den §bEntwickler§7!", FRAME);

    HttpServer service;

    /** Starts the update stand-in with that newest version and points the plugin at it. */
    void serve(String version) throws Exception {
        // Port 0 lets the system pick a free port; the version is keyed by resource 65493, the id
        // the URL asks for.
        service = UpdateService.start(0, Map.of("65493", version));
        System.setProperty("retials.update.url", "http://" + service.getAddress().getHostString() + ":"
                + service.getAddress().getPort() + "/legacy/update.php?resource=65493");
    }

    @AfterEach
    void stopService() {
        if (service != null) {
            service.stop(0);
        }
    }

    /** Gives what was printed since the last console line, once the check on its own thread has closed its frame. */
    List<String> checked() throws InterruptedException {
        // Polls every 100 ms, at most 200 times (about 20 seconds), until FRAME appears twice; it
        // copies out first because the check thread may still be adding lines.
        for (int i = 0; i < 200 && Collections.frequency(new ArrayList<>(out), FRAME) < 2; i++) {
            Thread.sleep(100);
        }
        return new ArrayList<>(out);
    }

    @Test
    void anOpJoiningLearnsOfANewerVersionWithItsLink() throws Exception {
        serve("2.0");
        run("op Alice");
        // A separate run() clears out, so checked() sees only what the join printed.
        run("join Alice");
        assertEquals(List.of("Alice joined the game", FRAME, CHECKING,
                "Alice <- " + PREFIX + "§7Eine neue §cVersion §7ist verfügbar : §c2.0", "Alice <- " + PREFIX + "§7Installiert: §c1.0",
                "Alice <- §7[§cÖffnen§7] (https://www.spigotmc.org/resources/retials.65493/)", FRAME), checked());
    }

    @Test
    void theSameVersionIsTheNewest() throws Exception {
        serve("1.0");
        run("op Alice");
        run("join Alice");
        assertEquals(List.of("Alice joined the game", FRAME, CHECKING, "Alice <- " + PREFIX + "§7Diese §cVersion §7ist die aktuellste! §8(§c1.0§8)", FRAME),
                checked());
    }

    @Test
    void withNothingListeningThereIsNoConnection() throws Exception {
        serve("2.0");
        // Stopping the service frees its port, so the connection fails.
        service.stop(0);
        run("op Alice");
        run("join Alice");
        assertEquals(NO_CONNECTION, checked());
    }

    @Test
    void aServiceThatNeverAnswersHoldsNeitherTheServerNorTheCheck() throws Exception {
        // The socket is bound but never accepts or answers, so a request to it gets no reply.
        try (ServerSocket silent = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            System.setProperty("retials.update.url", "http://localhost:" + silent.getLocalPort() + "/legacy/update.php?resource=65493");
            run("op Alice");
            // The join must return within 2 seconds, so the check does not hold up the server
            // thread.
            assertTimeoutPreemptively(Duration.ofSeconds(2), () -> run("join Alice"));
            assertEquals(NO_CONNECTION, checked());
        }
    }

    @Test
    void aPlayerWithoutThePermissionIsNotChecked() throws Exception {
        serve("2.0");
        // Bob is neither an op nor given a node, so only the join line is printed.
        assertEquals(List.of("Bob joined the game"), run("join Bob"));
    }
}
