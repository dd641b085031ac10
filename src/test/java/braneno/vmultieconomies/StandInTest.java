package braneno.vmultieconomies;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.io.TempDir;

/**
 * Runs the stand-in server in a temporary folder with the plug-in loaded from the test class
 * path, and drives it with the same input lines as the README's.
 */
abstract class StandInTest {

    @TempDir
    File folder;

    private final ByteArrayOutputStream printed = new ByteArrayOutputStream();
    private Server server;
    String started;

    @BeforeEach
    void start() throws ReflectiveOperationException {
        server = new Server(folder, new PrintStream(printed, true, StandardCharsets.UTF_8));
        server.load(getClass().getClassLoader());
        started = run();
    }

    @AfterEach
    void stop() {
        run("stop");
    }

    /** Carries out the lines and gives what was printed since the last call, the timer's lines included. */
    String run(String... lines) {
        for (String line : lines) server.line(line);
        String out = printed.toString(StandardCharsets.UTF_8);
        printed.reset();
        return out;
    }

    /** A data file of the plug-in, as it is saved. */
    YamlConfiguration data(String file) {
        return YamlConfiguration.loadConfiguration(new File(folder, "plugins/V-MultiEconomies/" + file));
    }

    /** What the data file keeps for the player under the key. */
    String stored(String file, String name, String key) {
        return data(file).getString("Players." + new Player(name).getUniqueId() + "." + key);
    }

    /** The online player. */
    Player player(String name) {
        return Bukkit.getPlayer(new Player(name).getUniqueId());
    }
}
