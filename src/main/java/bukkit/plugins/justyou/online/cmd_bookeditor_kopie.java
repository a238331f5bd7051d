/*
 * Implements a chat command that lets a player assemble a written book step by step and then
 * receive it. The player sets a title, an author, a type that picks the book's generation, and the
 * text of up to 50 pages. State is kept per sender name: the registered executor keeps a shared
 * map of draft instances, creates one on a sender's first call and forwards every call to it, so
 * one player's fields never change another's draft. The steps can come in any order, and each one
 * can be repeated to overwrite a value. The finish step only goes through once title, author and
 * type are set and at least one page exists; it then gives the book through a console give command
 * and clears the draft.
 */
package bukkit.plugins.justyou.online;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * One class plays two roles. The instance built with the public constructor only routes calls. The
 * instances built with the private constructor each hold one sender's draft, and all of them share
 * that router's map.
 */
public class cmd_bookeditor_kopie implements CommandExecutor {
	
	/**
	 * Handed on unchanged to every draft instance this one creates, so all of them carry the same
	 * plugin reference.
	 */
	private JavaPlugin plugin;
	// The instance that holds each player's draft, by player name; the registered instance creates them and shares this map with them
	private final Map<String, cmd_bookeditor_kopie> drafts;
	  
	/**
	 * Entry point used when the executor is registered; it starts with an empty draft map, which
	 * it then shares with every draft it creates.
	 */
	public cmd_bookeditor_kopie(JavaPlugin plugin)
	{
	   this(plugin, new HashMap<>());
	}
	
	/**
	 * Used only from the computeIfAbsent call in onCommand, so every draft instance gets the same
	 * map as the router that made it, and a draft can find itself in that map.
	 */
	private cmd_bookeditor_kopie(JavaPlugin plugin, Map<String, cmd_bookeditor_kopie> drafts)
	{
	   this.plugin = plugin;
	   this.drafts = drafts;
	}
	
	/**
	 * Empty means not yet set, and finish refuses to run while it is empty. It can hold several
	 * words joined by single spaces.
	 */
	private String titleStr = "";
	/**
	 * Always a single word, because the author step rejects input with more than one word after
	 * the keyword.
	 */
	private String authorStr = "";
	/**
	 * Holds only "", "o", "co", "cc" or "t", because the type step writes nothing else. This lets
	 * the finish step rely on exactly one of its four branches matching.
	 */
	private String typeStr = "";
	/**
	 * One flag per page slot, set to true when that page is written. Finish reads only these
	 * flags, not the texts, to decide whether at least one page exists.
	 */
	private Boolean site1_bol = false;
	private Boolean site2_bol = false;
	private Boolean site3_bol = false;
	private Boolean site4_bol = false;
	private Boolean site5_bol = false;
	private Boolean site6_bol = false;
	private Boolean site7_bol = false;
	private Boolean site8_bol = false;
	private Boolean site9_bol = false;
	private Boolean site10_bol = false;
	private Boolean site11_bol = false;
	private Boolean site12_bol = false;
	private Boolean site13_bol = false;
	private Boolean site14_bol = false;
	private Boolean site15_bol = false;
	private Boolean site16_bol = false;
	private Boolean site17_bol = false;
	private Boolean site18_bol = false;
	private Boolean site19_bol = false;
	private Boolean site20_bol = false;
	private Boolean site21_bol = false;
	private Boolean site22_bol = false;
	private Boolean site23_bol = false;
	private Boolean site24_bol = false;
	private Boolean site25_bol = false;
	private Boolean site26_bol = false;
	private Boolean site27_bol = false;
	private Boolean site28_bol = false;
	private Boolean site29_bol = false;
	private Boolean site30_bol = false;
	private Boolean site31_bol = false;
	private Boolean site32_bol = false;
	private Boolean site33_bol = false;
	private Boolean site34_bol = false;
	private Boolean site35_bol = false;
	private Boolean site36_bol = false;
	private Boolean site37_bol = false;
	private Boolean site38_bol = false;
	private Boolean site39_bol = false;
	private Boolean site40_bol = false;
	private Boolean site41_bol = false;
	private Boolean site42_bol = false;
	private Boolean site43_bol = false;
	private Boolean site44_bol = false;
	private Boolean site45_bol = false;
	private Boolean site46_bol = false;
	private Boolean site47_bol = false;
	private Boolean site48_bol = false;
	private Boolean site49_bol = false;
	private Boolean site50_bol = false;
	/**
	 * Text of each page slot, at the same index as its flag. Slots that are never written keep
	 * their initial value but still take their place in the finished book, so the book always
	 * lists all 50 entries in slot order.
	 */
	private String site1 = "";
	private String site2 = "";
	private String site3 = "";
	private String site4 = "";
	private String site5 = "";
	private String site6 = "";
	private String site7 = "";
	private String site8 = "";
	private String site9 = "";
	private String site10 = "";
	private String site11 = "";
	private String site12 = "";
	private String site13 = "";
	private String site14 = "";
	private String site15 = "";
	private String site16 = "";
	private String site17 = "";
	private String site18 = "";
	private String site19 = "";
	private String site20 = "";
	private String site21 = "";
	private String site22 = "";
	private String site23 = "";
	private String site24 = "";
	private String site25 = "";
	private String site26 = "";
	private String site27 = "";
	private String site28 = "";
	private String site29 = "";
	private String site30 = "";
	private String site31 = "";
	private String site32 = "";
	private String site33 = "";
	private String site34 = "";
	private String site35 = "";
	private String site36 = "";
	private String site37 = "";
	private String site38 = "";
	private String site39 = "";
	private String site40 = "";
	private String site41 = "";
	private String site42 = "";
	private String site43 = "";
	private String site44 = "";
	private String site45 = "";
	private String site46 = "";
	private String site47 = "";
	private String site48 = "";
	private String site49 = "";
	private String site50 = "";
	
	/**
	 * Handles every form of the command and always returns true, so Bukkit never prints the
	 * command's usage line. Any bad input is answered with a message of its own instead. Each
	 * branch below either changes one draft field and confirms it, or sends an error or help line
	 * without changing anything.
	 */
	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		
		// Looks up the draft for this sender's name, creating and storing one on first use. The
		// entry is made before the player and permission check, so even a sender that is then
		// refused gets an entry. The same name always maps to the same draft for as long as the
		// map lives.
		cmd_bookeditor_kopie own = drafts.computeIfAbsent(sender.getName(), name -> new cmd_bookeditor_kopie(plugin, drafts));
		// The router never stores itself in the map, so it always forwards. The forwarded call
		// then finds its own instance and falls through, so the recursion is one level deep. For
		// example, a first call from a player named Alex creates draft D; the router sees D !=
		// this and calls D.onCommand; D finds D and handles the command.
		if(own != this) {
			return own.onCommand(sender, command, label, args);
		}
		// Only a player can be given the book, so any other sender is refused
		if(sender instanceof Player p && p.hasPermission("bookeditor.use")) {
			// With no arguments the player gets the help listing, and the draft is left as it is.
			if(!(args.length > 0)) {
				p.sendMessage("["+ChatColor.DARK_PURPLE+"BookEditor"+ChatColor.RESET+"] "+ChatColor.YELLOW+"Hilfe:"+"\n"+"/bookeditor = Hilfe"+"\n"+"/bookeditor create title [title] = Erstelle ein Buch-Titel."+"\n"+"/bookeditor create author [author] = Erstelle ein Buch-Author."+"\n"+"/bookeditor create type [o|co|cc|t] = Erstelle ein Buch-Type. [o = Original | co = Kopie des Originals | cc = Kopie von Kopie | t = Zerfetzt]"+"\n"+"/bookeditor create site [1-50] [text] = Erstelle eine Buch-Seite mit Text."+"/bookeditor finish = Gibt dir das fertige Buch.");
			} else if (args.length > 0) {
				if(args.length == 1) {
					// Finish is recognised only as the sole argument. Two words such as "finish
					// now" have length 2 and end at the help hint at the bottom.
					if(args[0].equalsIgnoreCase("finish")) {
						// All three header fields must be set first. If any is missing, the
						// else-if chain below reports only the first missing one, checked in the
						// order title, author, type.
						if(!(titleStr.equals("")) && !(authorStr.equals("")) && !(typeStr.equals(""))) {
							try {
								// True only when no page flag is set. For example, a draft with
								// only page 7 written passes this test and builds a book whose 50
								// entries include page 7's text in seventh place.
								if(!(site1_bol) && !(site2_bol) && !(site3_bol) && !(site4_bol) && !(site5_bol) && !(site6_bol) && !(site7_bol) && !(site8_bol) && !(site9_bol) && !(site10_bol) && !(site11_bol) && !(site12_bol) && !(site13_bol) && !(site14_bol) && !(site15_bol) && !(site16_bol) && !(site17_bol) && !(site18_bol) && !(site19_bol) && !(site20_bol) && !(site21_bol) && !(site22_bol) && !(site23_bol) && !(site24_bol) && !(site25_bol) && !(site26_bol) && !(site27_bol) && !(site28_bol) && !(site29_bol) && !(site30_bol) && !(site31_bol) && !(site32_bol) && !(site33_bol) && !(site34_bol) && !(site35_bol) && !(site36_bol) && !(site37_bol) && !(site38_bol) && !(site39_bol) && !(site40_bol) && !(site41_bol) && !(site42_bol) && !(site43_bol) && !(site44_bol) && !(site45_bol) && !(site46_bol) && !(site47_bol) && !(site48_bol) && !(site49_bol) && !(site50_bol)) {
									p.sendMessage("["+ChatColor.DARK_PURPLE+"BookEditor"+ChatColor.RESET+"] "+ChatColor.RED+"Du musst mindestens eine Seite mit Inhalt erstellen.");
								} else {
									// Builds the NBT data for the written book, one string a page with the text escaped for JSON inside NBT; the type decides the generation tag
								    StringBuilder cmd_creator = new StringBuilder();
								    // Only the four codes the type step writes can reach here, so
								    // exactly one branch appends. The four strings differ only in
								    // the generation entry.
								    if(typeStr.equals("o")) {
										// Original: no generation entry is written, so the book
										// keeps the game's default generation of 0. Each page is
										// nested inside two quoted layers, a JSON text object
										// inside an NBT string, and so goes through escapeQuoted
										// twice. Title and author sit in one quoted layer and go
										// through it once.
										cmd_creator.append("{pages:[\"{\\\"text\\\":\\\""+cmd_bookeditor.escapeQuoted(cmd_bookeditor.escapeQuoted(site1))+"\\\"}\",\"{\\\"text\\\":\\\""+cmd_bookeditor.escapeQuoted(cmd_bookeditor.escapeQuoted(site2))+"\\\"}\",\"{\\\"text\\\":\\\""+cmd_bookeditor.escapeQuoted(cmd_bookeditor.escapeQuoted(site3))+"\\\"}\",\"{\\\"text\\\":\\\""+cmd_bookeditor.escapeQuoted(cmd_bookeditor.escapeQuoted(site4))+"\\\"}\",\"{\\\"text\\\":\\\""+cmd_bookeditor.escapeQuoted(cmd_bookeditor.escapeQuoted(site5))+"\\\"}\",\"{\\\"text\\\":\\\""+cmd_bookeditor.escapeQuoted(cmd_bookeditor.escapeQuoted(site6))+"\\\"}\",\"{\\\"text\\\":\\\""+cmd_bookeditor.escapeQuoted(cmd_bookeditor.escapeQuoted(site7))+"\\\"}\",\"{\\\"text\\\":\\\""+cmd_bookeditor.escapeQuoted(cmd_bookeditor.escapeQuoted(site8))+"\\\"}\",\"{\\\"text\\\":\\\""+cmd_bookeditor.escapeQuoted(cmd_bookeditor.escapeQuoted(site9))+"\\\"}\",\"{\\\"text\\\":\\\""+cmd_bookeditor.escapeQuoted(cmd_bookeditor.escapeQuoted(site10))+"\\\"}\",\"{\\\"text\\\":\\\""+cmd_bookeditor.escapeQuoted(cmd_bookeditor.escapeQuoted(site11))+"\\\"}\",\"{\\\"text\\\":\\\""+cmd_bookeditor.escapeQuoted(cmd_bookeditor.escapeQuoted(site12))+"\\\"}\",\"{\\\"text\\\":\\\""+cmd_bookeditor.escapeQuoted(cmd_bookeditor.escapeQuoted(site13))+"\\\"}\",\"{\\\"text\\\":\\\""+cmd_bookeditor.escapeQuoted(cmd_bookeditor.escapeQuoted(site14))+"\\\"}\",\"{\\\"text\\\":\\\""+cmd_bookeditor.escapeQuoted(cmd_bookeditor.escapeQuoted(site15))+"\\\"}\",\"{\\\"text\\\":\\\""+cmd_bookeditor.escapeQuoted(cmd_bookeditor.escapeQuoted(site16))+"\\\"}\",\"{\\\"text\\\":\\\""+cmd_bookeditor.escapeQuoted(cmd_bookeditor.escapeQuoted(site17))+"\\\"}\",\"{\\\"text\\\":\\\""+cmd_bookeditor.escapeQuoted(cmd_bookeditor.escapeQuoted(site18))+"\\\"}\",\"{\\\"text\\\":\\\""+cmd_bookeditor.escapeQuoted(cmd_bookeditor.escapeQuoted(site19))+"\\\"}\",\"{\\\"text\\\":\\\""+cmd_bookeditor.escapeQuoted(cmd_bookeditor.escapeQuoted(site20))+"\\\"}\",\"{\\\"text\\\":\\\""+cmd_bookeditor.escapeQuoted(cmd_bookeditor.escapeQuoted(site21))+"\\\"}\",\"{\\\"text\\\":\\\""+cmd_bookeditor.escapeQuoted(cmd_bookeditor.escapeQuoted(site22))+"\\\"}\",\"{\\\"text\\\":\\\""+cmd_bookeditor.escapeQuoted(cmd_bookeditor.escapeQuoted(site23))+"\\\"}\",\"{\\\"text\\\":\\\""+cmd_bookeditor.escapeQuoted(cmd_bookeditor.escapeQuoted(site24))+"\\\"}\",\"{\\\"text\\\":\\\""+cmd_bookeditor.escapeQuoted(cmd_bookeditor.escapeQuoted(site25))+"\\\"}\",\"{\\\"text\\\":\\\""+cmd_bookeditor.escapeQuoted(cmd_bookeditor.escapeQuoted(site26))+"\\\"}\",\"{\\\"text\\\":\\\""+cmd_bookeditor.escapeQuoted(cmd_bookeditor.escapeQuoted(site27))+"\\\"}\",\"{\\\"text\\\":\\\""+cmd_bookeditor.escapeQuoted(cmd_bookeditor.escapeQuoted(site28))+"\\\"}\",\"{\\\"text\\\":\\\""+cmd_bookeditor.escapeQuoted(cmd_bookeditor.escapeQuoted(site29))+"\\\"}\",\"{\\\"text\\\":\\\""+cmd_bookeditor.escapeQuoted(cmd_bookeditor.escapeQuoted(site30))+"\\\"}\",\"{\\\"text\\\":\\\""+cmd_bookeditor.escapeQuoted(cmd_bookeditor.escapeQuoted(site31))+"\\\"}\",\"{\\\"text\\\":\\\""+cmd_bookeditor.escapeQuoted(cmd_bookeditor.escapeQuoted(site32))+"\\\"}\",\"{\\\"text\\\":\\\""+cmd_bookeditor.escapeQuoted(cmd_bookeditor.escapeQuoted(site33))+"\\\"}\",\"{\\\"text\\\":\\\""+cmd_bookeditor.escapeQuoted(cmd_bookeditor.escapeQuoted(site34))+"\\\"}\",\"{\\\"text\\\":\\\""+cmd_bookeditor.escapeQuoted(cmd_bookeditor.escapeQuoted(site35))+"\\\"}\",\"{\\\"text\\\":\\\""+cmd_bookeditor.escapeQuoted(cmd_bookeditor.escapeQuoted(site36))+"\\\"}\",\"{\\\"text\\\":\\\""+cmd_bookeditor.escapeQuoted(cmd_bookeditor.escapeQuoted(site37))+"\\\"}\",\"{\\\"text\\\":\\\""+cmd_bookeditor.escapeQuoted(cmd_bookeditor.escapeQuoted(site38))+"\\\"}\",\"{\\\"text\\\":\\\""+cmd_bookeditor.escapeQuoted(cmd_bookeditor.escapeQuoted(site39))+"\\\"}\",\"{\\\"text\\\":\\\""+cmd_bookeditor.escapeQuoted(cmd_bookeditor.escapeQuoted(site40))+"\\\"}\",\"{\\\"text\\\":\\\""+cmd_bookeditor.escapeQuoted(cmd_bookeditor.escapeQuoted(site41))+"\\\"}\",\"{\\\"text\\\":\\\""+cmd_bookeditor.escapeQuoted(cmd_bookeditor.escapeQuoted(site42))+"\\\"}\",\"{\\\"text\\\":\\\""+cmd_bookeditor.escapeQuoted(cmd_bookeditor.escapeQuoted(site43))+"\\\"}\",\"{\\\"text\\\":\\\""+cmd_bookeditor.escapeQuoted(cmd_bookeditor.escapeQuoted(site44))+"\\\"}\",\"{\\\"text\\\":\\\""+cmd_bookeditor.escapeQuoted(cmd_bookeditor.escapeQuoted(site45))+"\\\"}\",\"{\\\"text\\\":\\\""+cmd_bookeditor.escapeQuoted(cmd_bookeditor.escapeQuoted(site46))+"\\\"}\",\"{\\\"text\\\":\\\""+cmd_bookeditor.escapeQuoted(cmd_bookeditor.escapeQuoted(site47))+"\\\"}\",\"{\\\"text\\\":\\\""+cmd_bookeditor.escapeQuoted(cmd_bookeditor.escapeQuoted(site48))+"\\\"}\",\"{\\\"text\\\":\\\""+cmd_bookeditor.escapeQuoted(cmd_bookeditor.escapeQuoted(site49))+"\\\"}\",\"{\\\"text\\\":\\\""+cmd_bookeditor.escapeQuoted(cmd_bookeditor.escapeQuoted(site50))+"\\\"}\"],title:\""+cmd_bookeditor.escapeQuoted(titleStr)+"\",author:\""+cmd_bookeditor.escapeQuoted(authorStr)+"\",display:{Lore:[\" BookEditor {|lang-check|} SampleQuill7\"]}}");
								    } else if(typeStr.equals("co")) {
								    	// Copy of the original: the same structure as the original
								    	// branch plus generation:1.
								    	cmd_creator.append("{pages:[\"{\\\"text\\\":\\\""+cmd_bookeditor.escapeQuoted(cmd_bookeditor.escapeQuoted(site1))+"\\\"}\",\"{\\\"text\\\":\\\""+cmd_bookeditor.escapeQuoted(cmd_bookeditor.escapeQuoted(site2))+"\\\"}\",\"{\\\"text\\\":\\\""+cmd_bookeditor.escapeQuoted(cmd_bookeditor.escapeQuoted(site3))+"\\\"}\",\"{\\\"text\\\":\\\""+cmd_bookeditor.escapeQuoted(cmd_bookeditor.escapeQuoted(site4))+"\\\"}\",\"{\\\"text\\\":\\\""+cmd_bookeditor.escapeQuoted(cmd_bookeditor.escapeQuoted(site5))+"\\\"}\",\"{\\\"text\\\":\\\""+cmd_bookeditor.escapeQuoted(cmd_bookeditor.escapeQuoted(site6))+"\\\"}\",\"{\\\"text\\\":\\\""+cmd_bookeditor.escapeQuoted(cmd_bookeditor.escapeQuoted(site7))+"\\\"}\",\"{\\\"text\\\":\\\""+cmd_bookeditor.escapeQuoted(cmd_bookeditor.escapeQuoted(site8))+"\\\"}\",\"{\\\"text\\\":\\\""+cmd_bookeditor.escapeQuoted(cmd_bookeditor.escapeQuoted(site9))+"\\\"}\",\"{\\\"text\\\":\\\""+cmd_bookeditor.escapeQuoted(cmd_bookeditor.escapeQuoted(site10))+"\\\"}\",\"{\\\"text\\\":\\\""+cmd_bookeditor.escapeQuoted(cmd_bookeditor.escapeQuoted(site11))+"\\\"}\",\"{\\\"text\\\":\\\""+cmd_bookeditor.escapeQuoted(cmd_bookeditor.escapeQuoted(site12))+"\\\"}\",\"{\\\"text\\\":\\\""+cmd_bookeditor.escapeQuoted(cmd_bookeditor.escapeQuoted(site13))+"\\\"}\",\"{\\\"text\\\":\\\""+cmd_bookeditor.escapeQuoted(cmd_bookeditor.escapeQuoted(site14))+"\\\"}\",\"{\\\"text\\\":\\\""+cmd_bookeditor.escapeQuoted(cmd_bookeditor.escapeQuoted(site15))+"\\\"}\",\"{\\\"text\\\":\\\""+cmd_bookeditor.escapeQuoted(cmd_bookeditor.escapeQuoted(site16))+"\\\"}\",\"{\\\"text\\\":\\\""+cmd_bookeditor.escapeQuoted(cmd_bookeditor.escapeQuoted(site17))+"\\\"}\",\"{\\\"text\\\":\\\""+cmd_bookeditor.escapeQuoted(cmd_bookeditor.escapeQuoted(site18))+"\\\"}\",\"{\\\"text\\\":\\\""+cmd_bookeditor.escapeQuoted(cmd_bookeditor.escapeQuoted(site19))+"\\\"}\",\"{\\\"text\\\":\\\""+cmd_bookeditor.escapeQuoted(cmd_bookeditor.escapeQuoted(site20))+"\\\"}\",\"{\\\"text\\\":\\\""+cmd_bookeditor.escapeQuoted(cmd_bookeditor.escapeQuoted(site21))+"\\\"}\",\"{\\\"text\\\":\\\""+cmd_bookeditor.escapeQuoted(cmd_bookeditor.escapeQuoted(site22))+"\\\"}\",\"{\\\"text\\\":\\\""+cmd_bookeditor.escapeQuoted(cmd_bookeditor.escapeQuoted(site23))+"\\\"}\",\"{\\\"text\\\":\\\""+cmd_bookeditor.escapeQuoted(cmd_bookeditor.escapeQuoted(site24))+"\\\"}\",\"{\\\"text\\\":\\\""+cmd_bookeditor.escapeQuoted(cmd_bookeditor.escapeQuoted(site25))+"\\\"}\",\"{\\\"text\\\":\\\""+cmd_bookeditor.escapeQuoted(cmd_bookeditor.escapeQuoted(site26))+"\\\"}\",\"{\\\"text\\\":\\\""+cmd_bookeditor.escapeQuoted(cmd_bookeditor.escapeQuoted(site27))+"\\\"}\",\"{\\\"text\\\":\\\""+cmd_bookeditor.escapeQuoted(cmd_bookeditor.escapeQuoted(site28))+"\\\"}\",\"{\\\"text\\\":\\\""+cmd_bookeditor.escapeQuoted(cmd_bookeditor.escapeQuoted(site29))+"\\\"}\",\"{\\\"text\\\":\\\""+cmd_bookeditor.escapeQuoted(cmd_bookeditor.escapeQuoted(site30))+"\\\"}\",\"{\\\"text\\\":\\\""+cmd_bookeditor.escapeQuoted(cmd_bookeditor.escapeQuoted(site31))+"\\\"}\",\"{\\\"text\\\":\\\""+cmd_bookeditor.escapeQuoted(cmd_bookeditor.escapeQuoted(site32))+"\\\"}\",\"{\\\"text\\\":\\\""+cmd_bookeditor.escapeQuoted(cmd_bookeditor.escapeQuoted(site33))+"\\\"}\",\"{\\\"text\\\":\\\""+cmd_bookeditor.escapeQuoted(cmd_bookeditor.escapeQuoted(site34))+"\\\"}\",\"{\\\"text\\\":\\\""+cmd_bookeditor.escapeQuoted(cmd_bookeditor.escapeQuoted(site35))+"\\\"}\",\"{\\\"text\\\":\\\""+cmd_bookeditor.escapeQuoted(cmd_bookeditor.escapeQuoted(site36))+"\\\"}\",\"{\\\"text\\\":\\\""+cmd_bookeditor.escapeQuoted(cmd_bookeditor.escapeQuoted(site37))+"\\\"}\",\"{\\\"text\\\":\\\""+cmd_bookeditor.escapeQuoted(cmd_bookeditor.escapeQuoted(site38))+"\\\"}\",\"{\\\"text\\\":\\\""+cmd_bookeditor.escapeQuoted(cmd_bookeditor.escapeQuoted(site39))+"\\\"}\",\"{\\\"text\\\":\\\""+cmd_bookeditor.escapeQuoted(cmd_bookeditor.escapeQuoted(site40))+"\\\"}\",\"{\\\"text\\\":\\\""+cmd_bookeditor.escapeQuoted(cmd_bookeditor.escapeQuoted(site41))+"\\\"}\",\"{\\\"text\\\":\\\""+cmd_bookeditor.escapeQuoted(cmd_bookeditor.escapeQuoted(site42))+"\\\"}\",\"{\\\"text\\\":\\\""+cmd_bookeditor.escapeQuoted(cmd_bookeditor.escapeQuoted(site43))+"\\\"}\",\"{\\\"text\\\":\\\""+cmd_bookeditor.escapeQuoted(cmd_bookeditor.escapeQuoted(site44))+"\\\"}\",\"{\\\"text\\\":\\\""+cmd_bookeditor.escapeQuoted(cmd_bookeditor.escapeQuoted(site45))+"\\\"}\",\"{\\\"text\\\":\\\""+cmd_bookeditor.escapeQuoted(cmd_bookeditor.escapeQuoted(site46))+"\\\"}\",\"{\\\"text\\\":\\\""+cmd_bookeditor.escapeQuoted(cmd_bookeditor.escapeQuoted(site47))+"\\\"}\",\"{\\\"text\\\":\\\""+cmd_bookeditor.escapeQuoted(cmd_bookeditor.escapeQuoted(site48))+"\\\"}\",\"{\\\"text\\\":\\\""+cmd_bookeditor.escapeQuoted(cmd_bookeditor.escapeQuoted(site49))+"\\\"}\",\"{\\\"text\\\":\\\""+cmd_bookeditor.escapeQuoted(cmd_bookeditor.escapeQuoted(site50))+"\\\"}\"],title:\""+cmd_bookeditor.escapeQuoted(titleStr)+"\",author:\""+cmd_bookeditor.escapeQuoted(authorStr)+"\",generation:1,display:{Lore:[\" BookEditor {|lang-check|} SampleQuill7\"]}}");
								    } else if(typeStr.equals("cc")) {
								    	// Copy of a copy: the same structure with generation:2.
								    	cmd_creator.append("{pages:[\"{\\\"text\\\":\\\""+cmd_bookeditor.escapeQuoted(cmd_bookeditor.escapeQuoted(site1))+"\\\"}\",\"{\\\"text\\\":\\\""+cmd_bookeditor.escapeQuoted(cmd_bookeditor.escapeQuoted(site2))+"\\\"}\",\"{\\\"text\\\":\\\""+cmd_bookeditor.escapeQuoted(cmd_bookeditor.escapeQuoted(site3))+"\\\"}\",\"{\\\"text\\\":\\\""+cmd_bookeditor.escapeQuoted(cmd_bookeditor.escapeQuoted(site4))+"\\\"}\",\"{\\\"text\\\":\\\""+cmd_bookeditor.escapeQuoted(cmd_bookeditor.escapeQuoted(site5))+"\\\"}\",\"{\\\"text\\\":\\\""+cmd_bookeditor.escapeQuoted(cmd_bookeditor.escapeQuoted(site6))+"\\\"}\",\"{\\\"text\\\":\\\""+cmd_bookeditor.escapeQuoted(cmd_bookeditor.escapeQuoted(site7))+"\\\"}\",\"{\\\"text\\\":\\\""+cmd_bookeditor.escapeQuoted(cmd_bookeditor.escapeQuoted(site8))+"\\\"}\",\"{\\\"text\\\":\\\""+cmd_bookeditor.escapeQuoted(cmd_bookeditor.escapeQuoted(site9))+"\\\"}\",\"{\\\"text\\\":\\\""+cmd_bookeditor.escapeQuoted(cmd_bookeditor.escapeQuoted(site10))+"\\\"}\",\"{\\\"text\\\":\\\""+cmd_bookeditor.escapeQuoted(cmd_bookeditor.escapeQuoted(site11))+"\\\"}\",\"{\\\"text\\\":\\\""+cmd_bookeditor.escapeQuoted(cmd_bookeditor.escapeQuoted(site12))+"\\\"}\",\"{\\\"text\\\":\\\""+cmd_bookeditor.escapeQuoted(cmd_bookeditor.escapeQuoted(site13))+"\\\"}\",\"{\\\"text\\\":\\\""+cmd_bookeditor.escapeQuoted(cmd_bookeditor.escapeQuoted(site14))+"\\\"}\",\"{\\\"text\\\":\\\""+cmd_bookeditor.escapeQuoted(cmd_bookeditor.escapeQuoted(site15))+"\\\"}\",\"{\\\"text\\\":\\\""+cmd_bookeditor.escapeQuoted(cmd_bookeditor.escapeQuoted(site16))+"\\\"}\",\"{\\\"text\\\":\\\""+cmd_bookeditor.escapeQuoted(cmd_bookeditor.escapeQuoted(site17))+"\\\"}\",\"{\\\"text\\\":\\\""+cmd_bookeditor.escapeQuoted(cmd_bookeditor.escapeQuoted(site18))+"\\\"}\",\"{\\\"text\\\":\\\""+cmd_bookeditor.escapeQuoted(cmd_bookeditor.escapeQuoted(site19))+"\\\"}\",\"{\\\"text\\\":\\\""+cmd_bookeditor.escapeQuoted(cmd_bookeditor.escapeQuoted(site20))+"\\\"}\",\"{\\\"text\\\":\\\""+cmd_bookeditor.escapeQuoted(cmd_bookeditor.escapeQuoted(site21))+"\\\"}\",\"{\\\"text\\\":\\\""+cmd_bookeditor.escapeQuoted(cmd_bookeditor.escapeQuoted(site22))+"\\\"}\",\"{\\\"text\\\":\\\""+cmd_bookeditor.escapeQuoted(cmd_bookeditor.escapeQuoted(site23))+"\\\"}\",\"{\\\"text\\\":\\\""+cmd_bookeditor.escapeQuoted(cmd_bookeditor.escapeQuoted(site24))+"\\\"}\",\"{\\\"text\\\":\\\""+cmd_bookeditor.escapeQuoted(cmd_bookeditor.escapeQuoted(site25))+"\\\"}\",\"{\\\"text\\\":\\\""+cmd_bookeditor.escapeQuoted(cmd_bookeditor.escapeQuoted(site26))+"\\\"}\",\"{\\\"text\\\":\\\""+cmd_bookeditor.escapeQuoted(cmd_bookeditor.escapeQuoted(site27))+"\\\"}\",\"{\\\"text\\\":\\\""+cmd_bookeditor.escapeQuoted(cmd_bookeditor.escapeQuoted(site28))+"\\\"}\",\"{\\\"text\\\":\\\""+cmd_bookeditor.escapeQuoted(cmd_bookeditor.escapeQuoted(site29))+"\\\"}\",\"{\\\"text\\\":\\\""+cmd_bookeditor.escapeQuoted(cmd_bookeditor.escapeQuoted(site30))+"\\\"}\",\"{\\\"text\\\":\\\""+cmd_bookeditor.escapeQuoted(cmd_bookeditor.escapeQuoted(site31))+"\\\"}\",\"{\\\"text\\\":\\\""+cmd_bookeditor.escapeQuoted(cmd_bookeditor.escapeQuoted(site32))+"\\\"}\",\"{\\\"text\\\":\\\""+cmd_bookeditor.escapeQuoted(cmd_bookeditor.escapeQuoted(site33))+"\\\"}\",\"{\\\"text\\\":\\\""+cmd_bookeditor.escapeQuoted(cmd_bookeditor.escapeQuoted(site34))+"\\\"}\",\"{\\\"text\\\":\\\""+cmd_bookeditor.escapeQuoted(cmd_bookeditor.escapeQuoted(site35))+"\\\"}\",\"{\\\"text\\\":\\\""+cmd_bookeditor.escapeQuoted(cmd_bookeditor.escapeQuoted(site36))+"\\\"}\",\"{\\\"text\\\":\\\""+cmd_bookeditor.escapeQuoted(cmd_bookeditor.escapeQuoted(site37))+"\\\"}\",\"{\\\"text\\\":\\\""+cmd_bookeditor.escapeQuoted(cmd_bookeditor.escapeQuoted(site38))+"\\\"}\",\"{\\\"text\\\":\\\""+cmd_bookeditor.escapeQuoted(cmd_bookeditor.escapeQuoted(site39))+"\\\"}\",\"{\\\"text\\\":\\\""+cmd_bookeditor.escapeQuoted(cmd_bookeditor.escapeQuoted(site40))+"\\\"}\",\"{\\\"text\\\":\\\""+cmd_bookeditor.escapeQuoted(cmd_bookeditor.escapeQuoted(site41))+"\\\"}\",\"{\\\"text\\\":\\\""+cmd_bookeditor.escapeQuoted(cmd_bookeditor.escapeQuoted(site42))+"\\\"}\",\"{\\\"text\\\":\\\""+cmd_bookeditor.escapeQuoted(cmd_bookeditor.escapeQuoted(site43))+"\\\"}\",\"{\\\"text\\\":\\\""+cmd_bookeditor.escapeQuoted(cmd_bookeditor.escapeQuoted(site44))+"\\\"}\",\"{\\\"text\\\":\\\""+cmd_bookeditor.escapeQuoted(cmd_bookeditor.escapeQuoted(site45))+"\\\"}\",\"{\\\"text\\\":\\\""+cmd_bookeditor.escapeQuoted(cmd_bookeditor.escapeQuoted(site46))+"\\\"}\",\"{\\\"text\\\":\\\""+cmd_bookeditor.escapeQuoted(cmd_bookeditor.escapeQuoted(site47))+"\\\"}\",\"{\\\"text\\\":\\\""+cmd_bookeditor.escapeQuoted(cmd_bookeditor.escapeQuoted(site48))+"\\\"}\",\"{\\\"text\\\":\\\""+cmd_bookeditor.escapeQuoted(cmd_bookeditor.escapeQuoted(site49))+"\\\"}\",\"{\\\"text\\\":\\\""+cmd_bookeditor.escapeQuoted(cmd_bookeditor.escapeQuoted(site50))+"\\\"}\"],title:\""+cmd_bookeditor.escapeQuoted(titleStr)+"\",author:\""+cmd_bookeditor.escapeQuoted(authorStr)+"\",generation:2,display:{Lore:[\" BookEditor {|lang-check|} SampleQuill7\"]}}");
								    } else if(typeStr.equals("t")) {
								    	// Tattered: the same structure with generation:3.
								    	cmd_creator.append("{pages:[\"{\\\"text\\\":\\\""+cmd_bookeditor.escapeQuoted(cmd_bookeditor.escapeQuoted(site1))+"\\\"}\",\"{\\\"text\\\":\\\""+cmd_bookeditor.escapeQuoted(cmd_bookeditor.escapeQuoted(site2))+"\\\"}\",\"{\\\"text\\\":\\\""+cmd_bookeditor.escapeQuoted(cmd_bookeditor.escapeQuoted(site3))+"\\\"}\",\"{\\\"text\\\":\\\""+cmd_bookeditor.escapeQuoted(cmd_bookeditor.escapeQuoted(site4))+"\\\"}\",\"{\\\"text\\\":\\\""+cmd_bookeditor.escapeQuoted(cmd_bookeditor.escapeQuoted(site5))+"\\\"}\",\"{\\\"text\\\":\\\""+cmd_bookeditor.escapeQuoted(cmd_bookeditor.escapeQuoted(site6))+"\\\"}\",\"{\\\"text\\\":\\\""+cmd_bookeditor.escapeQuoted(cmd_bookeditor.escapeQuoted(site7))+"\\\"}\",\"{\\\"text\\\":\\\""+cmd_bookeditor.escapeQuoted(cmd_bookeditor.escapeQuoted(site8))+"\\\"}\",\"{\\\"text\\\":\\\""+cmd_bookeditor.escapeQuoted(cmd_bookeditor.escapeQuoted(site9))+"\\\"}\",\"{\\\"text\\\":\\\""+cmd_bookeditor.escapeQuoted(cmd_bookeditor.escapeQuoted(site10))+"\\\"}\",\"{\\\"text\\\":\\\""+cmd_bookeditor.escapeQuoted(cmd_bookeditor.escapeQuoted(site11))+"\\\"}\",\"{\\\"text\\\":\\\""+cmd_bookeditor.escapeQuoted(cmd_bookeditor.escapeQuoted(site12))+"\\\"}\",\"{\\\"text\\\":\\\""+cmd_bookeditor.escapeQuoted(cmd_bookeditor.escapeQuoted(site13))+"\\\"}\",\"{\\\"text\\\":\\\""+cmd_bookeditor.escapeQuoted(cmd_bookeditor.escapeQuoted(site14))+"\\\"}\",\"{\\\"text\\\":\\\""+cmd_bookeditor.escapeQuoted(cmd_bookeditor.escapeQuoted(site15))+"\\\"}\",\"{\\\"text\\\":\\\""+cmd_bookeditor.escapeQuoted(cmd_bookeditor.escapeQuoted(site16))+"\\\"}\",\"{\\\"text\\\":\\\""+cmd_bookeditor.escapeQuoted(cmd_bookeditor.escapeQuoted(site17))+"\\\"}\",\"{\\\"text\\\":\\\""+cmd_bookeditor.escapeQuoted(cmd_bookeditor.escapeQuoted(site18))+"\\\"}\",\"{\\\"text\\\":\\\""+cmd_bookeditor.escapeQuoted(cmd_bookeditor.escapeQuoted(site19))+"\\\"}\",\"{\\\"text\\\":\\\""+cmd_bookeditor.escapeQuoted(cmd_bookeditor.escapeQuoted(site20))+"\\\"}\",\"{\\\"text\\\":\\\""+cmd_bookeditor.escapeQuoted(cmd_bookeditor.escapeQuoted(site21))+"\\\"}\",\"{\\\"text\\\":\\\""+cmd_bookeditor.escapeQuoted(cmd_bookeditor.escapeQuoted(site22))+"\\\"}\",\"{\\\"text\\\":\\\""+cmd_bookeditor.escapeQuoted(cmd_bookeditor.escapeQuoted(site23))+"\\\"}\",\"{\\\"text\\\":\\\""+cmd_bookeditor.escapeQuoted(cmd_bookeditor.escapeQuoted(site24))+"\\\"}\",\"{\\\"text\\\":\\\""+cmd_bookeditor.escapeQuoted(cmd_bookeditor.escapeQuoted(site25))+"\\\"}\",\"{\\\"text\\\":\\\""+cmd_bookeditor.escapeQuoted(cmd_bookeditor.escapeQuoted(site26))+"\\\"}\",\"{\\\"text\\\":\\\""+cmd_bookeditor.escapeQuoted(cmd_bookeditor.escapeQuoted(site27))+"\\\"}\",\"{\\\"text\\\":\\\""+cmd_bookeditor.escapeQuoted(cmd_bookeditor.escapeQuoted(site28))+"\\\"}\",\"{\\\"text\\\":\\\""+cmd_bookeditor.escapeQuoted(cmd_bookeditor.escapeQuoted(site29))+"\\\"}\",\"{\\\"text\\\":\\\""+cmd_bookeditor.escapeQuoted(cmd_bookeditor.escapeQuoted(site30))+"\\\"}\",\"{\\\"text\\\":\\\""+cmd_bookeditor.escapeQuoted(cmd_bookeditor.escapeQuoted(site31))+"\\\"}\",\"{\\\"text\\\":\\\""+cmd_bookeditor.escapeQuoted(cmd_bookeditor.escapeQuoted(site32))+"\\\"}\",\"{\\\"text\\\":\\\""+cmd_bookeditor.escapeQuoted(cmd_bookeditor.escapeQuoted(site33))+"\\\"}\",\"{\\\"text\\\":\\\""+cmd_bookeditor.escapeQuoted(cmd_bookeditor.escapeQuoted(site34))+"\\\"}\",\"{\\\"text\\\":\\\""+cmd_bookeditor.escapeQuoted(cmd_bookeditor.escapeQuoted(site35))+"\\\"}\",\"{\\\"text\\\":\\\""+cmd_bookeditor.escapeQuoted(cmd_bookeditor.escapeQuoted(site36))+"\\\"}\",\"{\\\"text\\\":\\\""+cmd_bookeditor.escapeQuoted(cmd_bookeditor.escapeQuoted(site37))+"\\\"}\",\"{\\\"text\\\":\\\""+cmd_bookeditor.escapeQuoted(cmd_bookeditor.escapeQuoted(site38))+"\\\"}\",\"{\\\"text\\\":\\\""+cmd_bookeditor.escapeQuoted(cmd_bookeditor.escapeQuoted(site39))+"\\\"}\",\"{\\\"text\\\":\\\""+cmd_bookeditor.escapeQuoted(cmd_bookeditor.escapeQuoted(site40))+"\\\"}\",\"{\\\"text\\\":\\\""+cmd_bookeditor.escapeQuoted(cmd_bookeditor.escapeQuoted(site41))+"\\\"}\",\"{\\\"text\\\":\\\""+cmd_bookeditor.escapeQuoted(cmd_bookeditor.escapeQuoted(site42))+"\\\"}\",\"{\\\"text\\\":\\\""+cmd_bookeditor.escapeQuoted(cmd_bookeditor.escapeQuoted(site43))+"\\\"}\",\"{\\\"text\\\":\\\""+cmd_bookeditor.escapeQuoted(cmd_bookeditor.escapeQuoted(site44))+"\\\"}\",\"{\\\"text\\\":\\\""+cmd_bookeditor.escapeQuoted(cmd_bookeditor.escapeQuoted(site45))+"\\\"}\",\"{\\\"text\\\":\\\""+cmd_bookeditor.escapeQuoted(cmd_bookeditor.escapeQuoted(site46))+"\\\"}\",\"{\\\"text\\\":\\\""+cmd_bookeditor.escapeQuoted(cmd_bookeditor.escapeQuoted(site47))+"\\\"}\",\"{\\\"text\\\":\\\""+cmd_bookeditor.escapeQuoted(cmd_bookeditor.escapeQuoted(site48))+"\\\"}\",\"{\\\"text\\\":\\\""+cmd_bookeditor.escapeQuoted(cmd_bookeditor.escapeQuoted(site49))+"\\\"}\",\"{\\\"text\\\":\\\""+cmd_bookeditor.escapeQuoted(cmd_bookeditor.escapeQuoted(site50))+"\\\"}\"],title:\""+cmd_bookeditor.escapeQuoted(titleStr)+"\",author:\""+cmd_bookeditor.escapeQuoted(authorStr)+"\",generation:3,display:{Lore:[\" BookEditor {|lang-check|} SampleQuill7\"]}}");
								    }
									// Runs the give as the console sender, so the player needs no
									// permission for the give command itself. The command names
									// the player, the item, count 1, data value 0 and then the
									// data tag built above.
									Bukkit.getServer().dispatchCommand(Bukkit.getServer().getConsoleSender(), "give "+p.getName()+" written_book 1 0 "+cmd_creator);
									// Clears the whole draft only after the dispatch line, so one
									// finished draft can't be given twice without entering its
									// data again. The draft object stays in the map and is reused
									// for the next book.
									titleStr = "";
									authorStr = "";
									typeStr = "";
									// Resetting every flag makes a later finish on this draft
									// report missing pages again until a new page is written.
									site1_bol = false;
									site2_bol = false;
									site3_bol = false;
									site4_bol = false;
									site5_bol = false;
									site6_bol = false;
									site7_bol = false;
									site8_bol = false;
									site9_bol = false;
									site10_bol = false;
									site11_bol = false;
									site12_bol = false;
									site13_bol = false;
									site14_bol = false;
									site15_bol = false;
									site16_bol = false;
									site17_bol = false;
									site18_bol = false;
									site19_bol = false;
									site20_bol = false;
									site21_bol = false;
									site22_bol = false;
									site23_bol = false;
									site24_bol = false;
									site25_bol = false;
									site26_bol = false;
									site27_bol = false;
									site28_bol = false;
									site29_bol = false;
									site30_bol = false;
									site31_bol = false;
									site32_bol = false;
									site33_bol = false;
									site34_bol = false;
									site35_bol = false;
									site36_bol = false;
									site37_bol = false;
									site38_bol = false;
									site39_bol = false;
									site40_bol = false;
									site41_bol = false;
									site42_bol = false;
									site43_bol = false;
									site44_bol = false;
									site45_bol = false;
									site46_bol = false;
									site47_bol = false;
									site48_bol = false;
									site49_bol = false;
									site50_bol = false;
									// Page texts go back to their initial value, so a page left
									// out of the next book does not carry over text from this one.
									site1 = "";
									site2 = "";
									site3 = "";
									site4 = "";
									site5 = "";
									site6 = "";
									site7 = "";
									site8 = "";
									site9 = "";
									site10 = "";
									site11 = "";
									site12 = "";
									site13 = "";
									site14 = "";
									site15 = "";
									site16 = "";
									site17 = "";
									site18 = "";
									site19 = "";
									site20 = "";
									site21 = "";
									site22 = "";
									site23 = "";
									site24 = "";
									site25 = "";
									site26 = "";
									site27 = "";
									site28 = "";
									site29 = "";
									site30 = "";
									site31 = "";
									site32 = "";
									site33 = "";
									site34 = "";
									site35 = "";
									site36 = "";
									site37 = "";
									site38 = "";
									site39 = "";
									site40 = "";
									site41 = "";
									site42 = "";
									site43 = "";
									site44 = "";
									site45 = "";
									site46 = "";
									site47 = "";
									site48 = "";
									site49 = "";
									site50 = "";
								}
							}catch(Exception e) {
								// Any exception thrown while building or dispatching lands here
								// and sends the same message as the empty-book case. The reset
								// lines come after the dispatch inside the same try, so in this
								// case the draft keeps all its data and finish can be tried again.
								p.sendMessage("["+ChatColor.DARK_PURPLE+"BookEditor"+ChatColor.RESET+"] "+ChatColor.RED+"Du musst mindestens eine Seite mit Inhalt erstellen.");
							}
						} else if (titleStr.equals("")) {
							// Title is checked first, so a draft missing all three header fields
							// is told only about the title.
							p.sendMessage("["+ChatColor.DARK_PURPLE+"BookEditor"+ChatColor.RESET+"] "+ChatColor.RED+"Du musst noch ein Titel festlegen.");
						} else if (authorStr.equals("")) {
							// Reached only when a title is set.
							p.sendMessage("["+ChatColor.DARK_PURPLE+"BookEditor"+ChatColor.RESET+"] "+ChatColor.RED+"Du musst noch ein Author festlegen.");
						} else if (typeStr.equals("")) {
							// Reached only when title and author are both set.
							p.sendMessage("["+ChatColor.DARK_PURPLE+"BookEditor"+ChatColor.RESET+"] "+ChatColor.RED+"Du musst noch ein Typ festlegen.");
						}
					} else {
						// Any single word other than finish gets only the help hint.
						p.sendMessage("["+ChatColor.DARK_PURPLE+"BookEditor"+ChatColor.RESET+"] "+ChatColor.RED+"/bookeditor = Hilfe");
					}
				} else if (args.length > 2) {
					// Every create step needs at least three words: create, the field, and a
					// value. A call like "create title" has two and falls to the help hint at the
					// bottom.
					if(args[0].equalsIgnoreCase("create")) {
				   		// Sub-command keywords are matched without regard to case, so "Create
				   		// TITLE" works the same as "create title".
				   		if(args[1].equalsIgnoreCase("title")) {
				   			// Joins every word after the keyword with one trailing space each. For
				   			// example, "create title My First Book" gives args [create, title, My,
				   			// First, Book] and builds "My First Book ".
				   			StringBuilder titleInhalt = new StringBuilder();
				   			for (int i = 2; i < args.length; i++) {
				   				titleInhalt.append(args[i]).append(" ");
				   			}
				   			// At least one word was appended, so the builder is never empty here;
				   			// cutting the last character removes only the final space, which turns
				   			// "My First Book " into "My First Book".
				   			titleStr = titleInhalt.substring(0, titleInhalt.length() - 1);
				   			p.sendMessage("["+ChatColor.DARK_PURPLE+"BookEditor"+ChatColor.RESET+"] "+ChatColor.GREEN+"Der Titel lautet nun >> "+ChatColor.BOLD+titleStr);
				   		} else if (args[1].equalsIgnoreCase("author")) {
				   			// The author must be exactly one word. "create author Foo" gives
				   			// length 3 and is stored, while "create author Foo Bar" gives length 4
				   			// and is rejected, leaving any earlier author in place.
				   			if(args.length == 3) {
					   			authorStr = args[2];
					   			p.sendMessage("["+ChatColor.DARK_PURPLE+"BookEditor"+ChatColor.RESET+"] "+ChatColor.GREEN+"Der Author lautet nun >> "+ChatColor.BOLD+authorStr);
				   			} else {
				   				p.sendMessage("["+ChatColor.DARK_PURPLE+"BookEditor"+ChatColor.RESET+"] "+ChatColor.RED+"Ein Author darf keine Leerzeichen enthalten !");
				   			}
				   		} else if (args[1].equalsIgnoreCase("type")) {
				   			// The code is matched without regard to case but stored in lower case,
				   			// because the finish branches compare with equals. For example, "CO"
				   			// is stored as "co". Words after the code are ignored.
				   			if(args[2].equalsIgnoreCase("o")) {
				   				typeStr = "o";
				   				p.sendMessage("["+ChatColor.DARK_PURPLE+"BookEditor"+ChatColor.RESET+"] "+ChatColor.GREEN+"Type wurde gesetzt auf >> "+ChatColor.BOLD+typeStr);
				   			} else if (args[2].equalsIgnoreCase("co")) {
				   				typeStr = "co";
				   				p.sendMessage("["+ChatColor.DARK_PURPLE+"BookEditor"+ChatColor.RESET+"] "+ChatColor.GREEN+"Type wurde gesetzt auf >> "+ChatColor.BOLD+typeStr);
				   			} else if (args[2].equalsIgnoreCase("cc")) {
				   				typeStr = "cc";
				   				p.sendMessage("["+ChatColor.DARK_PURPLE+"BookEditor"+ChatColor.RESET+"] "+ChatColor.GREEN+"Type wurde gesetzt auf >> "+ChatColor.BOLD+typeStr);
				   			} else if (args[2].equalsIgnoreCase("t")) {
				   				typeStr = "t";
				   				p.sendMessage("["+ChatColor.DARK_PURPLE+"BookEditor"+ChatColor.RESET+"] "+ChatColor.GREEN+"Type wurde gesetzt auf >> "+ChatColor.BOLD+typeStr);
				   			} else {
				   				// Any other code gets the usage line, and the earlier type stays
				   				// as it was.
				   				p.sendMessage("["+ChatColor.DARK_PURPLE+"BookEditor"+ChatColor.RESET+"] "+ChatColor.RED+"/bookeditor create type [o|co|cc|t]");
				   			}
				   		} else if (args[1].equalsIgnoreCase("site")) {
				   			// Needs at least one word of text after the number. The pattern allows
				   			// an optional minus sign and at most nine digits, so parseInt below
				   			// always fits in an int (999999999 is below 2147483647) and can't
				   			// throw. Negative numbers get through here and are rejected by the
				   			// range check.
				   			if(args.length > 3 && args[2].matches("-?\\d{1,9}") && !(args[3].equals(""))) {
				   				// Leading zeros are accepted, so "07" selects page 7.
				   				int i = Integer.parseInt(args[2]);
				   				// Only 1 to 50 are stored. For example, 0, -5 and 51 all get the
				   				// page-limit message and change nothing.
				   				if(i > 0 && i < 51) {
				   					// Each numbered branch does the same thing for its own slot:
				   					// join args[3] onward with single spaces, drop the trailing
				   					// space, store the text, and set the flag. For example,
				   					// "create site 2 Once upon a time" stores "Once upon a time"
				   					// as page 2. Writing the same page again overwrites it.
				   					if(i == 1) {
				   						StringBuilder site1_Inhalt = new StringBuilder();
					   					for (int t = 3; t < args.length; t++) {
					   						site1_Inhalt.append(args[t]).append(" ");
					   					}
					   					site1 = site1_Inhalt.substring(0, site1_Inhalt.length() - 1);
				   						site1_bol = true;
				   					} else if (i == 2) {
				   						StringBuilder site2_Inhalt = new StringBuilder();
					   					for (int t = 3; t < args.length; t++) {
					   						site2_Inhalt.append(args[t]).append(" ");
					   					}
					   					site2 = site2_Inhalt.substring(0, site2_Inhalt.length() - 1);
				   						site2_bol = true;
				   					} else if (i == 3) {
				   						StringBuilder site3_Inhalt = new StringBuilder();
					   					for (int t = 3; t < args.length; t++) {
					   						site3_Inhalt.append(args[t]).append(" ");
					   					}
					   					site3 = site3_Inhalt.substring(0, site3_Inhalt.length() - 1);
				   						site3_bol = true;
				   					} else if (i == 4) {
				   						StringBuilder site4_Inhalt = new StringBuilder();
					   					for (int t = 3; t < args.length; t++) {
					   						site4_Inhalt.append(args[t]).append(" ");
					   					}
					   					site4 = site4_Inhalt.substring(0, site4_Inhalt.length() - 1);
				   						site4_bol = true;
				   					} else if (i == 5) {
				   						StringBuilder site5_Inhalt = new StringBuilder();
					   					for (int t = 3; t < args.length; t++) {
					   						site5_Inhalt.append(args[t]).append(" ");
					   					}
					   					site5 = site5_Inhalt.substring(0, site5_Inhalt.length() - 1);
				   						site5_bol = true;
				   					} else if (i == 6) {
				   						StringBuilder site6_Inhalt = new StringBuilder();
					   					for (int t = 3; t < args.length; t++) {
					   						site6_Inhalt.append(args[t]).append(" ");
					   					}
					   					site6 = site6_Inhalt.substring(0, site6_Inhalt.length() - 1);
				   						site6_bol = true;
				   					} else if (i == 7) {
				   						StringBuilder site7_Inhalt = new StringBuilder();
					   					for (int t = 3; t < args.length; t++) {
					   						site7_Inhalt.append(args[t]).append(" ");
					   					}
					   					site7 = site7_Inhalt.substring(0, site7_Inhalt.length() - 1);
				   						site7_bol = true;
				   					} else if (i == 8) {
				   						StringBuilder site8_Inhalt = new StringBuilder();
					   					for (int t = 3; t < args.length; t++) {
					   						site8_Inhalt.append(args[t]).append(" ");
					   					}
					   					site8 = site8_Inhalt.substring(0, site8_Inhalt.length() - 1);
				   						site8_bol = true;
				   					} else if (i == 9) {
				   						StringBuilder site9_Inhalt = new StringBuilder();
					   					for (int t = 3; t < args.length; t++) {
					   						site9_Inhalt.append(args[t]).append(" ");
					   					}
					   					site9 = site9_Inhalt.substring(0, site9_Inhalt.length() - 1);
				   						site9_bol = true;
				   					} else if (i == 10) {
				   						StringBuilder site10_Inhalt = new StringBuilder();
					   					for (int t = 3; t < args.length; t++) {
					   						site10_Inhalt.append(args[t]).append(" ");
					   					}
					   					site10 = site10_Inhalt.substring(0, site10_Inhalt.length() - 1);
				   						site10_bol = true;
				   					} else if (i == 11) {
				   						StringBuilder site11_Inhalt = new StringBuilder();
					   					for (int t = 3; t < args.length; t++) {
					   						site11_Inhalt.append(args[t]).append(" ");
					   					}
					   					site11 = site11_Inhalt.substring(0, site11_Inhalt.length() - 1);
				   						site11_bol = true;
				   					} else if (i == 12) {
				   						StringBuilder site12_Inhalt = new StringBuilder();
					   					for (int t = 3; t < args.length; t++) {
					   						site12_Inhalt.append(args[t]).append(" ");
					   					}
					   					site12 = site12_Inhalt.substring(0, site12_Inhalt.length() - 1);
				   						site12_bol = true;
				   					} else if (i == 13) {
				   						StringBuilder site13_Inhalt = new StringBuilder();
					   					for (int t = 3; t < args.length; t++) {
					   						site13_Inhalt.append(args[t]).append(" ");
					   					}
					   					site13 = site13_Inhalt.substring(0, site13_Inhalt.length() - 1);
				   						site13_bol = true;
				   					} else if (i == 14) {
				   						StringBuilder site14_Inhalt = new StringBuilder();
					   					for (int t = 3; t < args.length; t++) {
					   						site14_Inhalt.append(args[t]).append(" ");
					   					}
					   					site14 = site14_Inhalt.substring(0, site14_Inhalt.length() - 1);
				   						site14_bol = true;
				   					} else if (i == 15) {
				   						StringBuilder site15_Inhalt = new StringBuilder();
					   					for (int t = 3; t < args.length; t++) {
					   						site15_Inhalt.append(args[t]).append(" ");
					   					}
					   					site15 = site15_Inhalt.substring(0, site15_Inhalt.length() - 1);
				   						site15_bol = true;
				   					} else if (i == 16) {
				   						StringBuilder site16_Inhalt = new StringBuilder();
					   					for (int t = 3; t < args.length; t++) {
					   						site16_Inhalt.append(args[t]).append(" ");
					   					}
					   					site16 = site16_Inhalt.substring(0, site16_Inhalt.length() - 1);
				   						site16_bol = true;
				   					} else if (i == 17) {
				   						StringBuilder site17_Inhalt = new StringBuilder();
					   					for (int t = 3; t < args.length; t++) {
					   						site17_Inhalt.append(args[t]).append(" ");
					   					}
					   					site17 = site17_Inhalt.substring(0, site17_Inhalt.length() - 1);
				   						site17_bol = true;
				   					} else if (i == 18) {
				   						StringBuilder site18_Inhalt = new StringBuilder();
					   					for (int t = 3; t < args.length; t++) {
					   						site18_Inhalt.append(args[t]).append(" ");
					   					}
					   					site18 = site18_Inhalt.substring(0, site18_Inhalt.length() - 1);
				   						site18_bol = true;
				   					} else if (i == 19) {
				   						StringBuilder site19_Inhalt = new StringBuilder();
					   					for (int t = 3; t < args.length; t++) {
					   						site19_Inhalt.append(args[t]).append(" ");
					   					}
					   					site19 = site19_Inhalt.substring(0, site19_Inhalt.length() - 1);
				   						site19_bol = true;
				   					} else if (i == 20) {
				   						StringBuilder site20_Inhalt = new StringBuilder();
					   					for (int t = 3; t < args.length; t++) {
					   						site20_Inhalt.append(args[t]).append(" ");
					   					}
					   					site20 = site20_Inhalt.substring(0, site20_Inhalt.length() - 1);
				   						site20_bol = true;
				   					} else if (i == 21) {
				   						StringBuilder site21_Inhalt = new StringBuilder();
					   					for (int t = 3; t < args.length; t++) {
					   						site21_Inhalt.append(args[t]).append(" ");
					   					}
					   					site21 = site21_Inhalt.substring(0, site21_Inhalt.length() - 1);
				   						site21_bol = true;
				   					} else if (i == 22) {
				   						StringBuilder site22_Inhalt = new StringBuilder();
					   					for (int t = 3; t < args.length; t++) {
					   						site22_Inhalt.append(args[t]).append(" ");
					   					}
					   					site22 = site22_Inhalt.substring(0, site22_Inhalt.length() - 1);
				   						site22_bol = true;
				   					} else if (i == 23) {
				   						StringBuilder site23_Inhalt = new StringBuilder();
					   					for (int t = 3; t < args.length; t++) {
					   						site23_Inhalt.append(args[t]).append(" ");
					   					}
					   					site23 = site23_Inhalt.substring(0, site23_Inhalt.length() - 1);
				   						site23_bol = true;
				   					} else if (i == 24) {
				   						StringBuilder site24_Inhalt = new StringBuilder();
					   					for (int t = 3; t < args.length; t++) {
					   						site24_Inhalt.append(args[t]).append(" ");
					   					}
					   					site24 = site24_Inhalt.substring(0, site24_Inhalt.length() - 1);
				   						site24_bol = true;
				   					} else if (i == 25) {
				   						StringBuilder site25_Inhalt = new StringBuilder();
					   					for (int t = 3; t < args.length; t++) {
					   						site25_Inhalt.append(args[t]).append(" ");
					   					}
					   					site25 = site25_Inhalt.substring(0, site25_Inhalt.length() - 1);
				   						site25_bol = true;
				   					} else if (i == 26) {
				   						StringBuilder site26_Inhalt = new StringBuilder();
					   					for (int t = 3; t < args.length; t++) {
					   						site26_Inhalt.append(args[t]).append(" ");
					   					}
					   					site26 = site26_Inhalt.substring(0, site26_Inhalt.length() - 1);
				   						site26_bol = true;
				   					} else if (i == 27) {
				   						StringBuilder site27_Inhalt = new StringBuilder();
					   					for (int t = 3; t < args.length; t++) {
					   						site27_Inhalt.append(args[t]).append(" ");
					   					}
					   					site27 = site27_Inhalt.substring(0, site27_Inhalt.length() - 1);
				   						site27_bol = true;
				   					} else if (i == 28) {
				   						StringBuilder site28_Inhalt = new StringBuilder();
					   					for (int t = 3; t < args.length; t++) {
					   						site28_Inhalt.append(args[t]).append(" ");
					   					}
					   					site28 = site28_Inhalt.substring(0, site28_Inhalt.length() - 1);
				   						site28_bol = true;
				   					} else if (i == 29) {
				   						StringBuilder site29_Inhalt = new StringBuilder();
					   					for (int t = 3; t < args.length; t++) {
					   						site29_Inhalt.append(args[t]).append(" ");
					   					}
					   					site29 = site29_Inhalt.substring(0, site29_Inhalt.length() - 1);
				   						site29_bol = true;
				   					} else if (i == 30) {
				   						StringBuilder site30_Inhalt = new StringBuilder();
					   					for (int t = 3; t < args.length; t++) {
					   						site30_Inhalt.append(args[t]).append(" ");
					   					}
					   					site30 = site30_Inhalt.substring(0, site30_Inhalt.length() - 1);
				   						site30_bol = true;
				   					} else if (i == 31) {
				   						StringBuilder site31_Inhalt = new StringBuilder();
					   					for (int t = 3; t < args.length; t++) {
					   						site31_Inhalt.append(args[t]).append(" ");
					   					}
					   					site31 = site31_Inhalt.substring(0, site31_Inhalt.length() - 1);
				   						site31_bol = true;
				   					} else if (i == 32) {
				   						StringBuilder site32_Inhalt = new StringBuilder();
					   					for (int t = 3; t < args.length; t++) {
					   						site32_Inhalt.append(args[t]).append(" ");
					   					}
					   					site32 = site32_Inhalt.substring(0, site32_Inhalt.length() - 1);
				   						site32_bol = true;
				   					} else if (i == 33) {
				   						StringBuilder site33_Inhalt = new StringBuilder();
					   					for (int t = 3; t < args.length; t++) {
					   						site33_Inhalt.append(args[t]).append(" ");
					   					}
					   					site33 = site33_Inhalt.substring(0, site33_Inhalt.length() - 1);
				   						site33_bol = true;
				   					} else if (i == 34) {
				   						StringBuilder site34_Inhalt = new StringBuilder();
					   					for (int t = 3; t < args.length; t++) {
					   						site34_Inhalt.append(args[t]).append(" ");
					   					}
					   					site34 = site34_Inhalt.substring(0, site34_Inhalt.length() - 1);
				   						site34_bol = true;
				   					} else if (i == 35) {
				   						StringBuilder site35_Inhalt = new StringBuilder();
					   					for (int t = 3; t < args.length; t++) {
					   						site35_Inhalt.append(args[t]).append(" ");
					   					}
					   					site35 = site35_Inhalt.substring(0, site35_Inhalt.length() - 1);
				   						site35_bol = true;
				   					} else if (i == 36) {
				   						StringBuilder site36_Inhalt = new StringBuilder();
					   					for (int t = 3; t < args.length; t++) {
					   						site36_Inhalt.append(args[t]).append(" ");
					   					}
					   					site36 = site36_Inhalt.substring(0, site36_Inhalt.length() - 1);
				   						site36_bol = true;
				   					} else if (i == 37) {
				   						StringBuilder site37_Inhalt = new StringBuilder();
					   					for (int t = 3; t < args.length; t++) {
					   						site37_Inhalt.append(args[t]).append(" ");
					   					}
					   					site37 = site37_Inhalt.substring(0, site37_Inhalt.length() - 1);
				   						site37_bol = true;
				   					} else if (i == 38) {
				   						StringBuilder site38_Inhalt = new StringBuilder();
					   					for (int t = 3; t < args.length; t++) {
					   						site38_Inhalt.append(args[t]).append(" ");
					   					}
					   					site38 = site38_Inhalt.substring(0, site38_Inhalt.length() - 1);
				   						site38_bol = true;
				   					} else if (i == 39) {
				   						StringBuilder site39_Inhalt = new StringBuilder();
					   					for (int t = 3; t < args.length; t++) {
					   						site39_Inhalt.append(args[t]).append(" ");
					   					}
					   					site39 = site39_Inhalt.substring(0, site39_Inhalt.length() - 1);
				   						site39_bol = true;
				   					} else if (i == 40) {
				   						StringBuilder site40_Inhalt = new StringBuilder();
					   					for (int t = 3; t < args.length; t++) {
					   						site40_Inhalt.append(args[t]).append(" ");
					   					}
					   					site40 = site40_Inhalt.substring(0, site40_Inhalt.length() - 1);
				   						site40_bol = true;
				   					} else if (i == 41) {
				   						StringBuilder site41_Inhalt = new StringBuilder();
					   					for (int t = 3; t < args.length; t++) {
					   						site41_Inhalt.append(args[t]).append(" ");
					   					}
					   					site41 = site41_Inhalt.substring(0, site41_Inhalt.length() - 1);
				   						site41_bol = true;
				   					} else if (i == 42) {
				   						StringBuilder site42_Inhalt = new StringBuilder();
					   					for (int t = 3; t < args.length; t++) {
					   						site42_Inhalt.append(args[t]).append(" ");
					   					}
					   					site42 = site42_Inhalt.substring(0, site42_Inhalt.length() - 1);
				   						site42_bol = true;
				   					} else if (i == 43) {
				   						StringBuilder site43_Inhalt = new StringBuilder();
					   					for (int t = 3; t < args.length; t++) {
					   						site43_Inhalt.append(args[t]).append(" ");
					   					}
					   					site43 = site43_Inhalt.substring(0, site43_Inhalt.length() - 1);
				   						site43_bol = true;
				   					} else if (i == 44) {
				   						StringBuilder site44_Inhalt = new StringBuilder();
					   					for (int t = 3; t < args.length; t++) {
					   						site44_Inhalt.append(args[t]).append(" ");
					   					}
					   					site44 = site44_Inhalt.substring(0, site44_Inhalt.length() - 1);
				   						site44_bol = true;
				   					} else if (i == 45) {
				   						StringBuilder site45_Inhalt = new StringBuilder();
					   					for (int t = 3; t < args.length; t++) {
					   						site45_Inhalt.append(args[t]).append(" ");
					   					}
					   					site45 = site45_Inhalt.substring(0, site45_Inhalt.length() - 1);
				   						site45_bol = true;
				   					} else if (i == 46) {
				   						StringBuilder site46_Inhalt = new StringBuilder();
					   					for (int t = 3; t < args.length; t++) {
					   						site46_Inhalt.append(args[t]).append(" ");
					   					}
					   					site46 = site46_Inhalt.substring(0, site46_Inhalt.length() - 1);
				   						site46_bol = true;
				   					} else if (i == 47) {
				   						StringBuilder site47_Inhalt = new StringBuilder();
					   					for (int t = 3; t < args.length; t++) {
					   						site47_Inhalt.append(args[t]).append(" ");
					   					}
					   					site47 = site47_Inhalt.substring(0, site47_Inhalt.length() - 1);
				   						site47_bol = true;
				   					} else if (i == 48) {
				   						StringBuilder site48_Inhalt = new StringBuilder();
					   					for (int t = 3; t < args.length; t++) {
					   						site48_Inhalt.append(args[t]).append(" ");
					   					}
					   					site48 = site48_Inhalt.substring(0, site48_Inhalt.length() - 1);
				   						site48_bol = true;
				   					} else if (i == 49) {
				   						StringBuilder site49_Inhalt = new StringBuilder();
					   					for (int t = 3; t < args.length; t++) {
					   						site49_Inhalt.append(args[t]).append(" ");
					   					}
					   					site49 = site49_Inhalt.substring(0, site49_Inhalt.length() - 1);
				   						site49_bol = true;
				   					} else {
				   						StringBuilder site50_Inhalt = new StringBuilder();
					   					for (int t = 3; t < args.length; t++) {
					   						site50_Inhalt.append(args[t]).append(" ");
					   					}
					   					site50 = site50_Inhalt.substring(0, site50_Inhalt.length() - 1);
				   						site50_bol = true;
				   					}
				   				} else {
				   					// Reached for zero, negative numbers and numbers above 50; no
				   					// page field is touched.
				   					p.sendMessage("["+ChatColor.DARK_PURPLE+"BookEditor"+ChatColor.RESET+"] "+ChatColor.RED+"Du kannst nur 50 Seiten erstellen. (1-50)");
				   				}
				   				// Repeats the range test so that the success message follows only
				   				// a stored page. An out-of-range number gets only the error above.
				   				if(i > 0 && i < 51) {
					   				p.sendMessage("["+ChatColor.DARK_PURPLE+"BookEditor"+ChatColor.RESET+"] "+ChatColor.GREEN+"Seite "+i+" wurde erstellt / geändert.");
				   				}
				   			} else {
				   				// Reached when the text is missing, the page number is not
				   				// numeric, or the number has ten or more digits. For example,
				   				// "create site x Hello" and "create site 5" both land here.
				   				p.sendMessage("["+ChatColor.DARK_PURPLE+"BookEditor"+ChatColor.RESET+"] "+ChatColor.RED+"/bookeditor create site [1-50] [text]");
				   			}
					   	} else {
					   		// The field after create is none of title, author, type or site.
					   		p.sendMessage("["+ChatColor.DARK_PURPLE+"BookEditor"+ChatColor.RESET+"] "+ChatColor.RED+"/bookeditor = Hilfe");
					   	}
					} else {
						// Three or more words whose first word is not create.
						p.sendMessage("["+ChatColor.DARK_PURPLE+"BookEditor"+ChatColor.RESET+"] "+ChatColor.RED+"/bookeditor = Hilfe");
					}
				} else {
					// Exactly two words, a length that no branch above handles.
					p.sendMessage("["+ChatColor.DARK_PURPLE+"BookEditor"+ChatColor.RESET+"] "+ChatColor.RED+"/bookeditor = Hilfe");
				}
			}
		} else {
			// Reached by non-player senders and by players without bookeditor.use. Both get the
			// same no-permission message, even though the console is refused for being a
			// non-player.
			sender.sendMessage("["+ChatColor.DARK_PURPLE+"BookEditor"+ChatColor.RESET+"] "+ChatColor.RED+"Du hast dazu keine Rechte.");
		}
		// Returning true in every case keeps Bukkit from adding its own usage text after the
		// messages above.
		return true;
	}
}
