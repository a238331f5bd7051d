// Stand-in for the Bukkit API (not served by any registry here): only what the plug-in calls.
package org.bukkit.command;

/**
 * A command that plugin.yml declares, handed to its executor with each call.
 */
public abstract class Command {
}
