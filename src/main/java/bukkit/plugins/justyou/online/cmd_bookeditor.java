/*
 * Builds a written book from chat commands and gives it to the player by running a give command as
 * the server console. Every call first reaches one registered executor, which looks up or creates
 * a second instance keyed by sender name in a map they all share, then forwards the call to it. As
 * a result, the title, author, type and page fields read below always belong to the sender's own
 * instance. The create subcommands fill those fields one at a time, in any order. Finish checks
 * the fields, turns the 50 page slots and the metadata into a single command string, dispatches it
 * and then clears the fields. Most player-facing text is read from the plugin config under the
 * language prefix, with § chat formatting codes in front.
 */
package bukkit.plugins.justyou.online;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Command executor for /bookeditor. A player fills in a book draft over several calls (title,
 * author, type, pages 1-50), and "finish" turns it into one console give command. The draft lives
 * in the fields of an instance of its own for each player, so players who build books at the same
 * time each keep their own draft until their finish clears it.
 */
public class cmd_bookeditor implements CommandExecutor {
    /**
     * Source of every config lookup. It is passed unchanged to each per-sender instance, so all of
     * them read the same config.
     */
    private JavaPlugin plugin;
    /**
     * The instance that holds each player's draft, by player name. The instance that main registers
     * creates them and shares this map with them.
     */
    private final Map<String, cmd_bookeditor> drafts;
    /**
     * Builds the front instance. Because computeIfAbsent in onCommand only ever stores a freshly
     * made instance, this one never ends up in its own map, so every call made on it is forwarded.
     */
    public cmd_bookeditor(JavaPlugin plugin) {
        // Hands over a new HashMap, so each front instance starts with no drafts and owns the map
        // its per-sender instances share.
        this(plugin, new HashMap<>());
    }
    /**
     * Apart from the delegation from the public constructor, only the lambda in onCommand calls
     * this, so all instances made from one front instance hold the same map by reference.
     */
    private cmd_bookeditor(JavaPlugin plugin, Map<String, cmd_bookeditor> drafts) {
        this.plugin = plugin;
        this.drafts = drafts;
    }

    /**
     * An empty string means not set. Finish refuses to build while any of the three metadata
     * fields is empty, and resets all three to empty after dispatch.
     */
    private String titleStr = "";
    /**
     * Holds a single word, because the author subcommand accepts exactly three arguments.
     */
    private String authorStr = "";
    /**
     * Only ever empty or one of o, co, cc, t in lowercase, because the type subcommand stores a
     * fixed literal rather than the typed text. Finish relies on this to pick exactly one of its
     * four branches.
     */
    private String typeStr = "";
    /**
     * Backslashes are doubled before quotes are escaped, because the reverse order would also
     * double the backslash just added in front of each quote. Example: input a\b"c gives a\\b\"c;
     * in the other order it would give a\\b\\"c, leaving the quote bare.
     */
    static String escapeQuoted(String value) {
        return value.replace("\\", "\\\\").replace("\"", "\\\"");
    }

    /**
     * Page n is stored at index n-1, so page numbers 1 to 50 map to indexes 0 to 49. Starting
     * every slot as an empty string rather than null lets the equals checks in finish run without
     * null handling. Empty means the page has not been set since the last finish.
     */
    private String[] site = {"", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", ""};

    /**
     * Dispatch tree. The call is first handed on to the sender's own instance. A sender that is no
     * player, or lacks the bookeditor.use permission, only gets an error. With no
     * arguments, the full help is shown. A single "finish" builds and gives the book. "create
     * <field> <value...>" with more than two arguments sets one part of the draft. Every other
     * shape gets the one-line help. Messages come from the config section named by the "lang" key.
     * For example, with lang set to en, the key ".error.text1" is read as "en.error.text1".
     */
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        // Keyed by sender name, so the console and any other sender also get an entry, created
        // before the permission check below. Nothing in this class removes entries, so a sender's
        // instance, and any unfinished draft in it, stays for as long as the map does.
        cmd_bookeditor own = drafts.computeIfAbsent(sender.getName(), name -> new cmd_bookeditor(plugin, drafts));
        // On the front instance own is never this, so the call is forwarded once. On the
        // per-sender instance the lookup returns that same instance, and processing continues
        // here, so the forwarding is at most one level deep.
        if(own != this) {
            // Passes back the owning instance's result, which is true on every path.
            return own.onCommand(sender, command, label, args);
        }
        // Only a player can be given the book, so any other sender is refused
        if(sender instanceof Player p && p.hasPermission("bookeditor.use")) {
            // A call with no arguments skips everything below and shows the full help at the final
            // else of this block.
            if(args.length > 0) {
                // With exactly one argument only finish does anything; any other word, such as a
                // bare create, gets the one-line help.
                if(args.length == 1) {
                    // Compared case-insensitively, so FINISH and Finish work as well.
                    if(args[0].equalsIgnoreCase("finish")) {
                        // All three metadata fields must be set before the pages are looked at. If
                        // one is missing, the else-if chain below names the first missing one, in
                        // the order title, author, type.
                        if(! titleStr.equals("") && ! authorStr.equals("") && ! typeStr.equals("")) {
                            // Any exception while building or dispatching gets an error message.
                            // Because the reset comes after the dispatch, the draft survives such
                            // a failure.
                            try {
                                // Fifty explicit checks, one per slot. The condition is true only
                                // when no page has been set, in which case nothing is built or
                                // dispatched.
                                if(site[0].equals("") && site[1].equals("") && site[2].equals("") && site[3].equals("") && site[4].equals("") && site[5].equals("") && site[6].equals("") && site[7].equals("") && site[8].equals("") && site[9].equals("") && site[10].equals("") && site[11].equals("") && site[12].equals("") && site[13].equals("") && site[14].equals("") && site[15].equals("") && site[16].equals("") && site[17].equals("") && site[18].equals("") && site[19].equals("") && site[20].equals("") && site[21].equals("") && site[22].equals("") && site[23].equals("") && site[24].equals("") && site[25].equals("") && site[26].equals("") && site[27].equals("") && site[28].equals("") && site[29].equals("") && site[30].equals("") && site[31].equals("") && site[32].equals("") && site[33].equals("") && site[34].equals("") && site[35].equals("") && site[36].equals("") && site[37].equals("") && site[38].equals("") && site[39].equals("") && site[40].equals("") && site[41].equals("") && site[42].equals("") && site[43].equals("") && site[44].equals("") && site[45].equals("") && site[46].equals("") && site[47].equals("") && site[48].equals("") && site[49].equals("")) {
                                    // Title, author and type are set but every page is empty, so
                                    // the whole draft, metadata included, stays as it is.
                                    p.sendMessage("[§5BookEditor§r] §c" + plugin.getConfig().getString(plugin.getConfig().getString("lang") + ".error.text1") + ".");
                                } else {
                                    // Stays empty only if typeStr matched none of the four
                                    // branches below. That cannot happen here, since typeStr is
                                    // non-empty and the type subcommand only ever stores o, co, cc
                                    // or t.
                                    String endString_cmd = "";
                                    StringBuilder cmd_creator;
                                    // Collects exactly 50 comma-terminated entries of at least
                                    // three characters each, so it is never empty when its last
                                    // character is cut off below.
                                    cmd_creator = new StringBuilder();
                                    // Every page becomes a JSON text component; empty pages stay empty strings
                                    for(int siteIndex = 0; siteIndex < 50; siteIndex++) {
                                        // Every one of the 50 slots emits an entry, so the book
                                        // always gets 50 pages, with blank ones kept in place.
                                        // Setting only page 3 gives two blank pages, the text,
                                        // then 47 blank pages.
                                        if(! site[siteIndex].equals("")) {
                                            // The page text is escaped twice because it sits
                                            // inside a JSON string that itself sits inside a
                                            // quoted tag string. Example: He said "hi" becomes He
                                            // said \\\"hi\\\", which reads as He said \"hi\"
                                            // inside the JSON text value once the outer quoting is
                                            // removed.
                                            cmd_creator.append("\"{\\\"text\\\":\\\"" + escapeQuoted(escapeQuoted(site[siteIndex])) + "\\\"}\",");
                                        } else {
                                            // An empty slot becomes an empty quoted string rather
                                            // than being skipped, which keeps later pages at their
                                            // numbered positions.
                                            cmd_creator.append("\"\",");
                                        }
                                    }

                                    // The four branches differ only in the generation tag: o
                                    // leaves it out, co writes 1, cc writes 2 and t writes 3. The
                                    // substring call drops the comma after the fiftieth page
                                    // entry. Title and author are escaped once because each is a
                                    // plain quoted tag string.
                                    if(typeStr.equals("o")) {
                                        // Gives one written_book with data value 0 to the player
                                        // by name. The replace call binds to the string literal
                                        // alone, not to the whole concatenation. So only the
                                        // placeholder in the fixed text is swapped for
                                        // extra.text2, and a placeholder inside extra.text1 would
                                        // stay as it is.
                                        endString_cmd = "give " + p.getName() + " written_book 1 0 {pages:[" + cmd_creator.substring(0, cmd_creator.length() - 1) + "],title:\"" + escapeQuoted(titleStr) + "\",author:\"" + escapeQuoted(authorStr) + "\",display:{Lore:[\"" + plugin.getConfig().getString(plugin.getConfig().getString("lang") + ".extra.text1") + " BookEditor {|lang-check|} ExampleAuthor".replace("{|lang-check|}", plugin.getConfig().getString(plugin.getConfig().getString("lang") + ".extra.text2")) + "\"]}}";
                                    } else if(typeStr.equals("co")) {
                                        // Same command as for o, with generation:1 added after the
                                        // author.
                                        endString_cmd = "give " + p.getName() + " written_book 1 0 {pages:[" + cmd_creator.substring(0, cmd_creator.length() - 1) + "],title:\"" + escapeQuoted(titleStr) + "\",author:\"" + escapeQuoted(authorStr) + "\",generation:1,display:{Lore:[\"" + plugin.getConfig().getString(plugin.getConfig().getString("lang") + ".extra.text1") + " BookEditor {|lang-check|} ExampleAuthor".replace("{|lang-check|}", plugin.getConfig().getString(plugin.getConfig().getString("lang") + ".extra.text2")) + "\"]}}";
                                    } else if(typeStr.equals("cc")) {
                                        // Same command again, with generation:2 for cc.
                                        endString_cmd = "give " + p.getName() + " written_book 1 0 {pages:[" + cmd_creator.substring(0, cmd_creator.length() - 1) + "],title:\"" + escapeQuoted(titleStr) + "\",author:\"" + escapeQuoted(authorStr) + "\",generation:2,display:{Lore:[\"" + plugin.getConfig().getString(plugin.getConfig().getString("lang") + ".extra.text1") + " BookEditor {|lang-check|} ExampleAuthor".replace("{|lang-check|}", plugin.getConfig().getString(plugin.getConfig().getString("lang") + ".extra.text2")) + "\"]}}";
                                    } else if(typeStr.equals("t")) {
                                        // Same command with generation:3 for t. Since typeStr can
                                        // hold no other value, one of the four branches has always
                                        // run by this point.
                                        endString_cmd = "give " + p.getName() + " written_book 1 0 {pages:[" + cmd_creator.substring(0, cmd_creator.length() - 1) + "],title:\"" + escapeQuoted(titleStr) + "\",author:\"" + escapeQuoted(authorStr) + "\",generation:3,display:{Lore:[\"" + plugin.getConfig().getString(plugin.getConfig().getString("lang") + ".extra.text1") + " BookEditor {|lang-check|} ExampleAuthor".replace("{|lang-check|}", plugin.getConfig().getString(plugin.getConfig().getString("lang") + ".extra.text2")) + "\"]}}";
                                    }
                                    // Run as the console sender, so the give does not depend on
                                    // the player's own permissions. The draft is cleared below
                                    // whatever this call returns, unless the call throws.
                                    Bukkit.getServer().dispatchCommand(Bukkit.getServer().getConsoleSender(), endString_cmd);
                                    // Clearing after dispatch lets the same player start a new
                                    // book. The instance itself stays in the map and is reused by
                                    // the player's next call.
                                    titleStr = "";
                                    authorStr = "";
                                    typeStr = "";
                                    // Every slot goes back to empty, so a later finish without new
                                    // pages hits the empty-book error rather than repeating the
                                    // old text.
                                    for(int siteIndex = 0; siteIndex < 50; siteIndex++) {
                                        site[siteIndex] = "";
                                    }
                                }
                            } catch(Exception e) {
                                // Shares error.text1 with the empty-book case above; the draft is
                                // left exactly as it was before finish.
                                p.sendMessage("[§5BookEditor§r] §c" + plugin.getConfig().getString(plugin.getConfig().getString("lang") + ".error.text1") + ".");
                            }
                        } else if(titleStr.equals("")) {
                            // Reached when the title is empty; author and type may or may not be
                            // set.
                            p.sendMessage("[§5BookEditor§r] §c" + plugin.getConfig().getString(plugin.getConfig().getString("lang") + ".error.text2") + ".");
                        } else if(authorStr.equals("")) {
                            // The title is set here, but the author is missing.
                            p.sendMessage("[§5BookEditor§r] §c" + plugin.getConfig().getString(plugin.getConfig().getString("lang") + ".error.text3") + ".");
                        } else if(typeStr.equals("")) {
                            // Only the type is missing. Together the branches cover every case the
                            // check above rejects, so exactly one message is sent.
                            p.sendMessage("[§5BookEditor§r] §c" + plugin.getConfig().getString(plugin.getConfig().getString("lang") + ".error.text4") + ".");
                        }
                    } else {
                        // Any single argument other than finish lands here.
                        p.sendMessage("[§5BookEditor§r] §c/bookeditor = " + plugin.getConfig().getString(plugin.getConfig().getString("lang") + ".help.text1"));
                    }
                } else if(args.length > 2) {
                    // With three or more arguments the first must be create, in any case. Other
                    // first words get the one-line help near the end of the method.
                    if(args[0].equalsIgnoreCase("create")) {
                        // The field name in args[1] is matched case-insensitively. Title, author,
                        // type and site are the only names recognised.
                        if(args[1].equalsIgnoreCase("title")) {
                            StringBuilder titleInhalt;
                            titleInhalt = new StringBuilder();
                            // Every argument from index 2 onward is part of the title, each
                            // followed by one space.
                            for(int i = 2; i < args.length; i++) {
                                titleInhalt.append(args[i]).append(" ");
                            }
                            // Cuts the last trailing space. Example: /bookeditor create title My
                            // First Book gives args create, title, My, First, Book, and stores My
                            // First Book. At least one word is present because args.length is
                            // above 2, so the builder is never empty here.
                            titleStr = (titleInhalt.substring(0, titleInhalt.length() - 1));
                            // Echoes the stored value after the text1 label. A later title call
                            // simply overwrites it.
                            p.sendMessage("[§5BookEditor§r] §a" + plugin.getConfig().getString(plugin.getConfig().getString("lang") + ".text1") + " >> §l" + titleStr);
                        } else if(args[1].equalsIgnoreCase("author")) {
                            // The author must be a single word. A call such as create author with
                            // two words has four arguments and gets error.text5, which leaves the
                            // old author in place.
                            if(args.length == 3) {
                                authorStr = args[2];
                                p.sendMessage("[§5BookEditor§r] §a" + plugin.getConfig().getString(plugin.getConfig().getString("lang") + ".text2") + " >> §l" + authorStr);
                            } else {
                                p.sendMessage("[§5BookEditor§r] §c" + plugin.getConfig().getString(plugin.getConfig().getString("lang") + ".error.text5") + " !");
                            }
                        } else if(args[1].equalsIgnoreCase("type")) {
                            // Matched case-insensitively, but a fixed lowercase literal is stored,
                            // so CO and co both store co, which finish then compares with equals.
                            // Any arguments after args[2] are ignored.
                            if(args[2].equalsIgnoreCase("o")) {
                                typeStr = "o";
                                p.sendMessage("[§5BookEditor§r] §a" + plugin.getConfig().getString(plugin.getConfig().getString("lang") + ".text3") + " >> §l" + typeStr);
                            } else if(args[2].equalsIgnoreCase("co")) {
                                typeStr = "co";
                                p.sendMessage("[§5BookEditor§r] §a" + plugin.getConfig().getString(plugin.getConfig().getString("lang") + ".text3") + " >> §l" + typeStr);
                            } else if(args[2].equalsIgnoreCase("cc")) {
                                typeStr = "cc";
                                p.sendMessage("[§5BookEditor§r] §a" + plugin.getConfig().getString(plugin.getConfig().getString("lang") + ".text3") + " >> §l" + typeStr);
                            } else if(args[2].equalsIgnoreCase("t")) {
                                typeStr = "t";
                                p.sendMessage("[§5BookEditor§r] §a" + plugin.getConfig().getString(plugin.getConfig().getString("lang") + ".text3") + " >> §l" + typeStr);
                            } else {
                                // An unknown type letter leaves typeStr unchanged and shows the
                                // four allowed letters, with their descriptions from help.text2 to
                                // help.text5.
                                p.sendMessage("[§5BookEditor§r] §c/bookeditor create type [o|co|cc|t]\n[o = " + plugin.getConfig().getString(plugin.getConfig().getString("lang") + ".help.text2") + " | co = " + plugin.getConfig().getString(plugin.getConfig().getString("lang") + ".help.text3") + " | cc = " + plugin.getConfig().getString(plugin.getConfig().getString("lang") + ".help.text4") + " | t = " + plugin.getConfig().getString(plugin.getConfig().getString("lang") + ".help.text5") + "]");
                            }
                        } else if(args[1].equalsIgnoreCase("site")) {
                            // This is the page number argument; if it is an empty string, the
                            // usage line at the bottom of this branch is shown instead.
                            if(! args[2].equals("")) {
                                // Catches the missing-text case: with only create site N, args has
                                // three entries and reading args[3] throws. The catch below turns
                                // that into the usage line.
                                try {
                                    if(! args[3].equals("")) {
                                        // A non-numeric page such as abc throws
                                        // NumberFormatException, which the same outer catch
                                        // handles. A leading zero is accepted, so 07 means page 7.
                                        int siteNumber = Integer.parseInt(args[2]);
                                        // Only 1 to 50 are accepted, so each index below stays
                                        // within the 50-slot array. Example: create site 51 text
                                        // parses to 51, fails this test and reports error.text6.
                                        if(siteNumber > 0 && siteNumber < 51) {
                                            // Anything thrown from here to the confirmation is
                                            // caught by the inner handler, which shows the same
                                            // usage line as the outer one.
                                            try {
                                                // Fifty branches, one per page number, each joining
                                                // args[3] onward with single spaces and storing the
                                                // result at index siteNumber - 1.
                                                if(siteNumber == 1) {
                                                    StringBuilder site1_Inhalt;
                                                    site1_Inhalt = new StringBuilder();
                                                    for(int i = 3; i < args.length; i++) {
                                                        site1_Inhalt.append(args[i]).append(" ");
                                                    }
                                                    // Example: /bookeditor create site 1 Hello world
                                                    // stores Hello world at site[0], replacing any
                                                    // earlier text for page 1.
                                                    site[0] = (site1_Inhalt.substring(0, site1_Inhalt.length() - 1));
                                                } else if(siteNumber == 2) {
                                                    StringBuilder site2_Inhalt;
                                                    site2_Inhalt = new StringBuilder();
                                                    for(int i = 3; i < args.length; i++) {
                                                        site2_Inhalt.append(args[i]).append(" ");
                                                    }
                                                    // Page 2 goes to index 1; every branch keeps this
                                                    // offset of one.
                                                    site[1] = (site2_Inhalt.substring(0, site2_Inhalt.length() - 1));
                                                } else if(siteNumber == 3) {
                                                    StringBuilder site3_Inhalt;
                                                    site3_Inhalt = new StringBuilder();
                                                    for(int i = 3; i < args.length; i++) {
                                                        site3_Inhalt.append(args[i]).append(" ");
                                                    }
                                                    site[2] = (site3_Inhalt.substring(0, site3_Inhalt.length() - 1));
                                                } else if(siteNumber == 4) {
                                                    StringBuilder site4_Inhalt;
                                                    site4_Inhalt = new StringBuilder();
                                                    for(int i = 3; i < args.length; i++) {
                                                        site4_Inhalt.append(args[i]).append(" ");
                                                    }
                                                    site[3] = (site4_Inhalt.substring(0, site4_Inhalt.length() - 1));
                                                } else if(siteNumber == 5) {
                                                    StringBuilder site5_Inhalt;
                                                    site5_Inhalt = new StringBuilder();
                                                    for(int i = 3; i < args.length; i++) {
                                                        site5_Inhalt.append(args[i]).append(" ");
                                                    }
                                                    site[4] = (site5_Inhalt.substring(0, site5_Inhalt.length() - 1));
                                                } else if(siteNumber == 6) {
                                                    StringBuilder site6_Inhalt;
                                                    site6_Inhalt = new StringBuilder();
                                                    for(int i = 3; i < args.length; i++) {
                                                        site6_Inhalt.append(args[i]).append(" ");
                                                    }
                                                    site[5] = (site6_Inhalt.substring(0, site6_Inhalt.length() - 1));
                                                } else if(siteNumber == 7) {
                                                    StringBuilder site7_Inhalt;
                                                    site7_Inhalt = new StringBuilder();
                                                    for(int i = 3; i < args.length; i++) {
                                                        site7_Inhalt.append(args[i]).append(" ");
                                                    }
                                                    site[6] = (site7_Inhalt.substring(0, site7_Inhalt.length() - 1));
                                                } else if(siteNumber == 8) {
                                                    StringBuilder site8_Inhalt;
                                                    site8_Inhalt = new StringBuilder();
                                                    for(int i = 3; i < args.length; i++) {
                                                        site8_Inhalt.append(args[i]).append(" ");
                                                    }
                                                    site[7] = (site8_Inhalt.substring(0, site8_Inhalt.length() - 1));
                                                } else if(siteNumber == 9) {
                                                    StringBuilder site9_Inhalt;
                                                    site9_Inhalt = new StringBuilder();
                                                    for(int i = 3; i < args.length; i++) {
                                                        site9_Inhalt.append(args[i]).append(" ");
                                                    }
                                                    site[8] = (site9_Inhalt.substring(0, site9_Inhalt.length() - 1));
                                                } else if(siteNumber == 10) {
                                                    StringBuilder site10_Inhalt;
                                                    site10_Inhalt = new StringBuilder();
                                                    for(int i = 3; i < args.length; i++) {
                                                        site10_Inhalt.append(args[i]).append(" ");
                                                    }
                                                    site[9] = (site10_Inhalt.substring(0, site10_Inhalt.length() - 1));
                                                } else if(siteNumber == 11) {
                                                    StringBuilder site11_Inhalt;
                                                    site11_Inhalt = new StringBuilder();
                                                    for(int i = 3; i < args.length; i++) {
                                                        site11_Inhalt.append(args[i]).append(" ");
                                                    }
                                                    // Page 11 goes to index 10.
                                                    site[10] = (site11_Inhalt.substring(0, site11_Inhalt.length() - 1));
                                                } else if(siteNumber == 12) {
                                                    StringBuilder site12_Inhalt;
                                                    site12_Inhalt = new StringBuilder();
                                                    for(int i = 3; i < args.length; i++) {
                                                        site12_Inhalt.append(args[i]).append(" ");
                                                    }
                                                    site[11] = (site12_Inhalt.substring(0, site12_Inhalt.length() - 1));
                                                } else if(siteNumber == 13) {
                                                    StringBuilder site13_Inhalt;
                                                    site13_Inhalt = new StringBuilder();
                                                    for(int i = 3; i < args.length; i++) {
                                                        site13_Inhalt.append(args[i]).append(" ");
                                                    }
                                                    site[12] = (site13_Inhalt.substring(0, site13_Inhalt.length() - 1));
                                                } else if(siteNumber == 14) {
                                                    StringBuilder site14_Inhalt;
                                                    site14_Inhalt = new StringBuilder();
                                                    for(int i = 3; i < args.length; i++) {
                                                        site14_Inhalt.append(args[i]).append(" ");
                                                    }
                                                    site[13] = (site14_Inhalt.substring(0, site14_Inhalt.length() - 1));
                                                } else if(siteNumber == 15) {
                                                    StringBuilder site15_Inhalt;
                                                    site15_Inhalt = new StringBuilder();
                                                    for(int i = 3; i < args.length; i++) {
                                                        site15_Inhalt.append(args[i]).append(" ");
                                                    }
                                                    site[14] = (site15_Inhalt.substring(0, site15_Inhalt.length() - 1));
                                                } else if(siteNumber == 16) {
                                                    StringBuilder site16_Inhalt;
                                                    site16_Inhalt = new StringBuilder();
                                                    for(int i = 3; i < args.length; i++) {
                                                        site16_Inhalt.append(args[i]).append(" ");
                                                    }
                                                    site[15] = (site16_Inhalt.substring(0, site16_Inhalt.length() - 1));
                                                } else if(siteNumber == 17) {
                                                    StringBuilder site17_Inhalt;
                                                    site17_Inhalt = new StringBuilder();
                                                    for(int i = 3; i < args.length; i++) {
                                                        site17_Inhalt.append(args[i]).append(" ");
                                                    }
                                                    site[16] = (site17_Inhalt.substring(0, site17_Inhalt.length() - 1));
                                                } else if(siteNumber == 18) {
                                                    StringBuilder site18_Inhalt;
                                                    site18_Inhalt = new StringBuilder();
                                                    for(int i = 3; i < args.length; i++) {
                                                        site18_Inhalt.append(args[i]).append(" ");
                                                    }
                                                    site[17] = (site18_Inhalt.substring(0, site18_Inhalt.length() - 1));
                                                } else if(siteNumber == 19) {
                                                    StringBuilder site19_Inhalt;
                                                    site19_Inhalt = new StringBuilder();
                                                    for(int i = 3; i < args.length; i++) {
                                                        site19_Inhalt.append(args[i]).append(" ");
                                                    }
                                                    site[18] = (site19_Inhalt.substring(0, site19_Inhalt.length() - 1));
                                                } else if(siteNumber == 20) {
                                                    StringBuilder site20_Inhalt;
                                                    site20_Inhalt = new StringBuilder();
                                                    for(int i = 3; i < args.length; i++) {
                                                        site20_Inhalt.append(args[i]).append(" ");
                                                    }
                                                    site[19] = (site20_Inhalt.substring(0, site20_Inhalt.length() - 1));
                                                } else if(siteNumber == 21) {
                                                    StringBuilder site21_Inhalt;
                                                    site21_Inhalt = new StringBuilder();
                                                    for(int i = 3; i < args.length; i++) {
                                                        site21_Inhalt.append(args[i]).append(" ");
                                                    }
                                                    // Page 21 goes to index 20.
                                                    site[20] = (site21_Inhalt.substring(0, site21_Inhalt.length() - 1));
                                                } else if(siteNumber == 22) {
                                                    StringBuilder site22_Inhalt;
                                                    site22_Inhalt = new StringBuilder();
                                                    for(int i = 3; i < args.length; i++) {
                                                        site22_Inhalt.append(args[i]).append(" ");
                                                    }
                                                    site[21] = (site22_Inhalt.substring(0, site22_Inhalt.length() - 1));
                                                } else if(siteNumber == 23) {
                                                    StringBuilder site23_Inhalt;
                                                    site23_Inhalt = new StringBuilder();
                                                    for(int i = 3; i < args.length; i++) {
                                                        site23_Inhalt.append(args[i]).append(" ");
                                                    }
                                                    site[22] = (site23_Inhalt.substring(0, site23_Inhalt.length() - 1));
                                                } else if(siteNumber == 24) {
                                                    StringBuilder site24_Inhalt;
                                                    site24_Inhalt = new StringBuilder();
                                                    for(int i = 3; i < args.length; i++) {
                                                        site24_Inhalt.append(args[i]).append(" ");
                                                    }
                                                    site[23] = (site24_Inhalt.substring(0, site24_Inhalt.length() - 1));
                                                } else if(siteNumber == 25) {
                                                    StringBuilder site25_Inhalt;
                                                    site25_Inhalt = new StringBuilder();
                                                    for(int i = 3; i < args.length; i++) {
                                                        site25_Inhalt.append(args[i]).append(" ");
                                                    }
                                                    site[24] = (site25_Inhalt.substring(0, site25_Inhalt.length() - 1));
                                                } else if(siteNumber == 26) {
                                                    StringBuilder site26_Inhalt;
                                                    site26_Inhalt = new StringBuilder();
                                                    for(int i = 3; i < args.length; i++) {
                                                        site26_Inhalt.append(args[i]).append(" ");
                                                    }
                                                    site[25] = (site26_Inhalt.substring(0, site26_Inhalt.length() - 1));
                                                } else if(siteNumber == 27) {
                                                    StringBuilder site27_Inhalt;
                                                    site27_Inhalt = new StringBuilder();
                                                    for(int i = 3; i < args.length; i++) {
                                                        site27_Inhalt.append(args[i]).append(" ");
                                                    }
                                                    site[26] = (site27_Inhalt.substring(0, site27_Inhalt.length() - 1));
                                                } else if(siteNumber == 28) {
                                                    StringBuilder site28_Inhalt;
                                                    site28_Inhalt = new StringBuilder();
                                                    for(int i = 3; i < args.length; i++) {
                                                        site28_Inhalt.append(args[i]).append(" ");
                                                    }
                                                    site[27] = (site28_Inhalt.substring(0, site28_Inhalt.length() - 1));
                                                } else if(siteNumber == 29) {
                                                    StringBuilder site29_Inhalt;
                                                    site29_Inhalt = new StringBuilder();
                                                    for(int i = 3; i < args.length; i++) {
                                                        site29_Inhalt.append(args[i]).append(" ");
                                                    }
                                                    site[28] = (site29_Inhalt.substring(0, site29_Inhalt.length() - 1));
                                                } else if(siteNumber == 30) {
                                                    StringBuilder site30_Inhalt;
                                                    site30_Inhalt = new StringBuilder();
                                                    for(int i = 3; i < args.length; i++) {
                                                        site30_Inhalt.append(args[i]).append(" ");
                                                    }
                                                    site[29] = (site30_Inhalt.substring(0, site30_Inhalt.length() - 1));
                                                } else if(siteNumber == 31) {
                                                    StringBuilder site31_Inhalt;
                                                    site31_Inhalt = new StringBuilder();
                                                    for(int i = 3; i < args.length; i++) {
                                                        site31_Inhalt.append(args[i]).append(" ");
                                                    }
                                                    // Page 31 goes to index 30.
                                                    site[30] = (site31_Inhalt.substring(0, site31_Inhalt.length() - 1));
                                                } else if(siteNumber == 32) {
                                                    StringBuilder site32_Inhalt;
                                                    site32_Inhalt = new StringBuilder();
                                                    for(int i = 3; i < args.length; i++) {
                                                        site32_Inhalt.append(args[i]).append(" ");
                                                    }
                                                    site[31] = (site32_Inhalt.substring(0, site32_Inhalt.length() - 1));
                                                } else if(siteNumber == 33) {
                                                    StringBuilder site33_Inhalt;
                                                    site33_Inhalt = new StringBuilder();
                                                    for(int i = 3; i < args.length; i++) {
                                                        site33_Inhalt.append(args[i]).append(" ");
                                                    }
                                                    site[32] = (site33_Inhalt.substring(0, site33_Inhalt.length() - 1));
                                                } else if(siteNumber == 34) {
                                                    StringBuilder site34_Inhalt;
                                                    site34_Inhalt = new StringBuilder();
                                                    for(int i = 3; i < args.length; i++) {
                                                        site34_Inhalt.append(args[i]).append(" ");
                                                    }
                                                    site[33] = (site34_Inhalt.substring(0, site34_Inhalt.length() - 1));
                                                } else if(siteNumber == 35) {
                                                    StringBuilder site35_Inhalt;
                                                    site35_Inhalt = new StringBuilder();
                                                    for(int i = 3; i < args.length; i++) {
                                                        site35_Inhalt.append(args[i]).append(" ");
                                                    }
                                                    site[34] = (site35_Inhalt.substring(0, site35_Inhalt.length() - 1));
                                                } else if(siteNumber == 36) {
                                                    StringBuilder site36_Inhalt;
                                                    site36_Inhalt = new StringBuilder();
                                                    for(int i = 3; i < args.length; i++) {
                                                        site36_Inhalt.append(args[i]).append(" ");
                                                    }
                                                    site[35] = (site36_Inhalt.substring(0, site36_Inhalt.length() - 1));
                                                } else if(siteNumber == 37) {
                                                    StringBuilder site37_Inhalt;
                                                    site37_Inhalt = new StringBuilder();
                                                    for(int i = 3; i < args.length; i++) {
                                                        site37_Inhalt.append(args[i]).append(" ");
                                                    }
                                                    site[36] = (site37_Inhalt.substring(0, site37_Inhalt.length() - 1));
                                                } else if(siteNumber == 38) {
                                                    StringBuilder site38_Inhalt;
                                                    site38_Inhalt = new StringBuilder();
                                                    for(int i = 3; i < args.length; i++) {
                                                        site38_Inhalt.append(args[i]).append(" ");
                                                    }
                                                    site[37] = (site38_Inhalt.substring(0, site38_Inhalt.length() - 1));
                                                } else if(siteNumber == 39) {
                                                    StringBuilder site39_Inhalt;
                                                    site39_Inhalt = new StringBuilder();
                                                    for(int i = 3; i < args.length; i++) {
                                                        site39_Inhalt.append(args[i]).append(" ");
                                                    }
                                                    site[38] = (site39_Inhalt.substring(0, site39_Inhalt.length() - 1));
                                                } else if(siteNumber == 40) {
                                                    StringBuilder site40_Inhalt;
                                                    site40_Inhalt = new StringBuilder();
                                                    for(int i = 3; i < args.length; i++) {
                                                        site40_Inhalt.append(args[i]).append(" ");
                                                    }
                                                    site[39] = (site40_Inhalt.substring(0, site40_Inhalt.length() - 1));
                                                } else if(siteNumber == 41) {
                                                    StringBuilder site41_Inhalt;
                                                    site41_Inhalt = new StringBuilder();
                                                    for(int i = 3; i < args.length; i++) {
                                                        site41_Inhalt.append(args[i]).append(" ");
                                                    }
                                                    // Page 41 goes to index 40.
                                                    site[40] = (site41_Inhalt.substring(0, site41_Inhalt.length() - 1));
                                                } else if(siteNumber == 42) {
                                                    StringBuilder site42_Inhalt;
                                                    site42_Inhalt = new StringBuilder();
                                                    for(int i = 3; i < args.length; i++) {
                                                        site42_Inhalt.append(args[i]).append(" ");
                                                    }
                                                    site[41] = (site42_Inhalt.substring(0, site42_Inhalt.length() - 1));
                                                } else if(siteNumber == 43) {
                                                    StringBuilder site43_Inhalt;
                                                    site43_Inhalt = new StringBuilder();
                                                    for(int i = 3; i < args.length; i++) {
                                                        site43_Inhalt.append(args[i]).append(" ");
                                                    }
                                                    site[42] = (site43_Inhalt.substring(0, site43_Inhalt.length() - 1));
                                                } else if(siteNumber == 44) {
                                                    StringBuilder site44_Inhalt;
                                                    site44_Inhalt = new StringBuilder();
                                                    for(int i = 3; i < args.length; i++) {
                                                        site44_Inhalt.append(args[i]).append(" ");
                                                    }
                                                    site[43] = (site44_Inhalt.substring(0, site44_Inhalt.length() - 1));
                                                } else if(siteNumber == 45) {
                                                    StringBuilder site45_Inhalt;
                                                    site45_Inhalt = new StringBuilder();
                                                    for(int i = 3; i < args.length; i++) {
                                                        site45_Inhalt.append(args[i]).append(" ");
                                                    }
                                                    site[44] = (site45_Inhalt.substring(0, site45_Inhalt.length() - 1));
                                                } else if(siteNumber == 46) {
                                                    StringBuilder site46_Inhalt;
                                                    site46_Inhalt = new StringBuilder();
                                                    for(int i = 3; i < args.length; i++) {
                                                        site46_Inhalt.append(args[i]).append(" ");
                                                    }
                                                    site[45] = (site46_Inhalt.substring(0, site46_Inhalt.length() - 1));
                                                } else if(siteNumber == 47) {
                                                    StringBuilder site47_Inhalt;
                                                    site47_Inhalt = new StringBuilder();
                                                    for(int i = 3; i < args.length; i++) {
                                                        site47_Inhalt.append(args[i]).append(" ");
                                                    }
                                                    site[46] = (site47_Inhalt.substring(0, site47_Inhalt.length() - 1));
                                                } else if(siteNumber == 48) {
                                                    StringBuilder site48_Inhalt;
                                                    site48_Inhalt = new StringBuilder();
                                                    for(int i = 3; i < args.length; i++) {
                                                        site48_Inhalt.append(args[i]).append(" ");
                                                    }
                                                    site[47] = (site48_Inhalt.substring(0, site48_Inhalt.length() - 1));
                                                } else if(siteNumber == 49) {
                                                    StringBuilder site49_Inhalt;
                                                    site49_Inhalt = new StringBuilder();
                                                    for(int i = 3; i < args.length; i++) {
                                                        site49_Inhalt.append(args[i]).append(" ");
                                                    }
                                                    site[48] = (site49_Inhalt.substring(0, site49_Inhalt.length() - 1));
                                                } else {
                                                    StringBuilder site50_Inhalt;
                                                    site50_Inhalt = new StringBuilder();
                                                    for(int i = 3; i < args.length; i++) {
                                                        site50_Inhalt.append(args[i]).append(" ");
                                                    }
                                                    // Page 50 fills the last slot, index 49.
                                                    site[49] = (site50_Inhalt.substring(0, site50_Inhalt.length() - 1));
                                                }
                                                // Confirms with text4, whose {|dont-touch-me|}
                                                // placeholder is replaced by the page number, then
                                                // shows text5 and the stored text. The page is
                                                // already saved when this line runs, so if building
                                                // the message throws, the catch below shows the
                                                // usage line while the text stays stored.
                                                p.sendMessage("[§5BookEditor§r] §a" + plugin.getConfig().getString(plugin.getConfig().getString("lang") + ".text4").replace("{|dont-touch-me|}", "" + siteNumber) + ".\n" + plugin.getConfig().getString(plugin.getConfig().getString("lang") + ".text5") + ":\n" + site[siteNumber - 1]);

                                            } catch(Exception e) {
                                                // Reached only on an exception after the range
                                                // check, such as one raised while building the
                                                // confirmation.
                                                p.sendMessage("[§5BookEditor§r] §c/bookeditor create site [1-50] [text]");
                                            }
                                        } else {
                                            // Out-of-range page numbers such as 0 or 51 end here,
                                            // with the allowed range appended to error.text6.
                                            p.sendMessage("[§5BookEditor§r] §c" + plugin.getConfig().getString(plugin.getConfig().getString("lang") + ".error.text6") + ". (1-50)");
                                        }
                                    } else {
                                        // args[3] exists but is an empty string, so there is no
                                        // text to store.
                                        p.sendMessage("[§5BookEditor§r] §c/bookeditor create site [1-50] [text]");
                                    }
                                } catch(Exception e) {
                                    // Covers both a missing text argument and a page number that
                                    // is not an integer; nothing is stored in either case.
                                    p.sendMessage("[§5BookEditor§r] §c/bookeditor create site [1-50] [text]");
                                }
                            } else {
                                // args[2] is an empty string, so no page number was given.
                                p.sendMessage("[§5BookEditor§r] §c/bookeditor create site [1-50] [text]");
                            }
                        } else {
                            // The second argument is none of title, author, type or site.
                            p.sendMessage("[§5BookEditor§r] §c/bookeditor = " + plugin.getConfig().getString(plugin.getConfig().getString("lang") + ".help.text1"));
                        }
                    } else {
                        // Three or more arguments, but the first one is not create.
                        p.sendMessage("[§5BookEditor§r] §c/bookeditor = " + plugin.getConfig().getString(plugin.getConfig().getString("lang") + ".help.text1"));
                    }
                } else {
                    // Exactly two arguments, whatever they are, since no two-argument form is
                    // handled.
                    p.sendMessage("[§5BookEditor§r] §c/bookeditor = " + plugin.getConfig().getString(plugin.getConfig().getString("lang") + ".help.text1"));
                }
            } else {
                // Full help, shown only for a call with no arguments. Each line pairs a fixed
                // command syntax with a config text in the current language. The list of other
                // command names at the end is fixed text joined by extra.text4 and extra.text5.
                p.sendMessage("[§5BookEditor§r] \n§6§l/bookeditor§e = " + plugin.getConfig().getString(plugin.getConfig().getString("lang") + ".help.text1") + "\n§6§l/bookeditor create title [title]§e = " + plugin.getConfig().getString(plugin.getConfig().getString("lang") + ".text6") + ".\n§6§l/bookeditor create author [author]§e = " + plugin.getConfig().getString(plugin.getConfig().getString("lang") + ".text7") + ".\n§6§l/bookeditor create type [o|co|cc|t]§e = " + plugin.getConfig().getString(plugin.getConfig().getString("lang") + ".text8") + ".\n[o = " + plugin.getConfig().getString(plugin.getConfig().getString("lang") + ".help.text2") + " | co = " + plugin.getConfig().getString(plugin.getConfig().getString("lang") + ".help.text3") + " | cc = " + plugin.getConfig().getString(plugin.getConfig().getString("lang") + ".help.text4") + " | t = " + plugin.getConfig().getString(plugin.getConfig().getString("lang") + ".help.text5") + "]\n§6§l/bookeditor create site [1-50] [text]§e = " + plugin.getConfig().getString(plugin.getConfig().getString("lang") + ".text9") + ".\n§6§l/bookeditor finish§e = " + plugin.getConfig().getString(plugin.getConfig().getString("lang") + ".text10") + ".\n\n\n§9" + plugin.getConfig().getString(plugin.getConfig().getString("lang") + ".extra.text3") + ":\n/be, /bke, /editor, /beditor, /buch " + plugin.getConfig().getString(plugin.getConfig().getString("lang") + ".extra.text4") + " /libro " + plugin.getConfig().getString(plugin.getConfig().getString("lang") + ".extra.text5") + " /bucheditor");
            }
        } else {
            // Sender is no player or lacks bookeditor.use. No draft field is read or changed on this path.
            sender.sendMessage("[§5BookEditor§r] §c" + plugin.getConfig().getString(plugin.getConfig().getString("lang") + ".error.text7") + ".");
        }
        // Returns true on every path, including refusals and errors, so Bukkit never prints the
        // usage message from the plugin description for this command.
        return true;
    }
}
