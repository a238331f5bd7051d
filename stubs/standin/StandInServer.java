// Stand-in for the host server (no registry serves one here): it loads the plug-in and passes a player's typed commands to it.
package standin;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Set;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Reads plugin.yml from the classpath, creates the main class that it names and calls onLoad,
 * then onEnable. Each line typed afterwards is one command as typed in chat; it goes to the
 * executor of the command that it names by name or alias. The working directory is the server's
 * folder.
 */
public class StandInServer {
    private final PluginDescriptionFile description;
    private final JavaPlugin plugin;

    public StandInServer() throws IOException, ReflectiveOperationException {
        try (InputStream stream = StandInServer.class.getClassLoader().getResourceAsStream("plugin.yml")) {
            description = new PluginDescriptionFile(stream);
        }
        plugin = (JavaPlugin) Class.forName(description.getMain()).getDeclaredConstructor().newInstance();
        plugin.onLoad();
        plugin.onEnable();
    }

    /**
     * Runs one typed line, such as "/be create title Mein Buch", as the player or the console.
     */
    public void type(CommandSender sender, String line) {
        String[] words = (line.startsWith("/") ? line.substring(1) : line).split(" ");
        String label = words[0];
        for (String name : description.getCommands().keySet()) {
            if (name.equalsIgnoreCase(label) || description.getAliases(name).stream().anyMatch(label::equalsIgnoreCase)) {
                PluginCommand command = plugin.getCommand(name);
                command.getExecutor().onCommand(sender, command, label, Arrays.copyOfRange(words, 1, words.length));
                return;
            }
        }
        System.out.println("Unknown command: /" + label);
    }

    /**
     * A player whose messages are printed on standard output.
     */
    public static Player player(String name, Set<String> permissions) {
        return new Player() {
            public void sendMessage(String message) {
                System.out.println(message);
            }

            public String getName() {
                return name;
            }

            public boolean hasPermission(String permission) {
                return permissions.contains(permission);
            }
        };
    }

    /**
     * Arguments: the player's name, then the permissions that the player holds.
     */
    public static void main(String[] args) throws Exception {
        StandInServer server = new StandInServer();
        Player player = player(args.length > 0 ? args[0] : "Steve", Set.of(Arrays.copyOfRange(args, Math.min(1, args.length), args.length)));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line = in.readLine(); line != null; line = in.readLine()) {
            if (!line.isBlank()) {
                server.type(player, line);
            }
        }
    }
}
