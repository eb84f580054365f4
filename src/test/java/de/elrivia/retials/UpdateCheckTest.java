package de.elrivia.retials;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;
import java.util.Map;

import com.sun.net.httpserver.HttpServer;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import standin.UpdateService;

class UpdateCheckTest extends ServerTest {

    static final String FRAME = "Alice <- §7§m»§7§m--------------------------------§7§m«";
    static final String CHECKING = "Alice <- " + PREFIX + "§7Prüfe auf Updates";

    HttpServer service;

    /** Starts the update stand-in with that newest version and points the plugin at it. */
    void serve(String version) throws Exception {
        service = UpdateService.start(0, Map.of("65493", version));
        System.setProperty("retials.update.url", "http://" + service.getAddress().getHostString() + ":"
                + service.getAddress().getPort() + "/legacy/update.php?resource=65493");
    }

    @AfterEach
    void stopService() {
        service.stop(0);
    }

    @Test
    void anOpJoiningLearnsOfANewerVersionWithItsLink() throws Exception {
        serve("2.0");
        run("op Alice");
        assertEquals(List.of("Alice joined the game", FRAME, CHECKING,
                "Alice <- " + PREFIX + "§7Eine neue §cVersion §7ist verfügbar : §c2.0", "Alice <- " + PREFIX + "§7Installiert: §c1.0",
                "Alice <- §7[§cÖffnen§7] (https://www.spigotmc.org/resources/retials.65493/)", FRAME), run("join Alice"));
    }

    @Test
    void theSameVersionIsTheNewest() throws Exception {
        serve("1.0");
        run("op Alice");
        assertEquals(List.of("Alice joined the game", FRAME, CHECKING, "Alice <- " + PREFIX + "§7Diese §cVersion §7ist die aktuellste! §8(§c1.0§8)", FRAME),
                run("join Alice"));
    }

    @Test
    void withNothingListeningThereIsNoConnection() throws Exception {
        serve("2.0");
        service.stop(0);
        run("op Alice");
        assertEquals(List.of("Alice joined the game", FRAME, CHECKING, "Alice <- " + PREFIX + "§7Es konnte §ckeine Verbindung §7zu '§8api.spigotmc.org§7' hergestellt werden!",
                "Alice <- " + PREFIX + "§7Wende dich an den §bEntwickler§7!", FRAME), run("join Alice"));
    }

    @Test
    void aPlayerWithoutThePermissionIsNotChecked() throws Exception {
        serve("2.0");
        assertEquals(List.of("Bob joined the game"), run("join Bob"));
    }
}
