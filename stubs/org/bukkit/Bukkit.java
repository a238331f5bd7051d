// Stand-in for the Bukkit API (not served by any registry here): only what the plug-in calls.
package org.bukkit;

import org.bukkit.command.CommandSender;

/**
 * Static access to the one running server.
 */
public final class Bukkit {
    private static final Server server = new Server();

    private Bukkit() {
    }

    public static Server getServer() {
        return server;
    }

    public static CommandSender getConsoleSender() {
        return server.getConsoleSender();
    }
}
