// Stand-in for the Bukkit API (not served by any registry here): only what the plug-in calls.
package org.bukkit;

/**
 * Chat formatting codes; each prints as § and its code, like the constants in setup.
 */
public enum ChatColor {
    BOLD('l'), DARK_PURPLE('5'), GREEN('a'), RED('c'), RESET('r'), YELLOW('e');

    private final char code;

    ChatColor(char code) {
        this.code = code;
    }

    @Override
    public String toString() {
        return "\u00a7" + code;
    }
}
