// Stand-in for the Bukkit API (not served by any registry here): only what the plug-in calls.
package org.bukkit;

import org.bukkit.command.CommandSender;

/**
 * The server's console. It does not run the game's commands: a dispatched command line is printed
 * as it was received, so that a finished book's give command can be read.
 */
public class Server {
    private final CommandSender console = new CommandSender() {
        public void sendMessage(String message) {
            System.out.println(message);
        }

        public String getName() {
            return "CONSOLE";
        }

        public boolean hasPermission(String permission) {
            return true;
        }
    };

    public CommandSender getConsoleSender() {
        return console;
    }

    public boolean dispatchCommand(CommandSender sender, String commandLine) {
        System.out.println(commandLine);
        return true;
    }
}
