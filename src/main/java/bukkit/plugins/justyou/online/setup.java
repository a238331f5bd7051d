/*
 * Collects the plugin's shared constants: its name, command label, chat prefix, a text mark, chat
 * formatting codes and file locations.
 */
package bukkit.plugins.justyou.online;

public class setup {

	public static final String plugin_Name = "BookEditor";
	/**
	 * Refers to fields declared further down. This works because every field here is a
	 * compile-time constant. If they stopped being constant expressions, prefix would contain
	 * "null".
	 */
	public static final String prefix = "["+setup.dark_purple+setup.plugin_Name+setup.reset+"] ";
	public static final String command = "bookeditor";
	public static final String wasserzeichen = " BookEditor {|lang-check|} ExampleDev";
	
	/**
	 * Each code is the section sign followed by one character, which Minecraft chat reads as a
	 * colour or format switch.
	 */
	public static final String black = "\u00a70";
	public static final String dark_blue = "\u00a71";
	public static final String dark_green = "\u00a72";
	public static final String dark_aqua = "\u00a73";
	public static final String dark_red = "\u00a74";
	public static final String dark_purple = "\u00a75";
	public static final String gold = "\u00a76";
	public static final String gray = "\u00a77";
	public static final String dark_gray = "\u00a78";
	public static final String blue = "\u00a79";
	public static final String green = "\u00a7a";
	public static final String aqua = "\u00a7b";
	public static final String red = "\u00a7c";
	public static final String light_purple = "\u00a7d";
	public static final String yellow = "\u00a7e";
	public static final String white = "\u00a7f";
	public static final String bold = "\u00a7l";
	public static final String italic = "\u00a7o";
	public static final String reset = "\u00a7r";
	
	/**
	 * Ends with a slash, so a folder or file name can be appended directly.
	 */
	public static final String path = "./plugins/BookEditor/";
	public static final String dirNameSprache = "lang";
	public static final String deutsch = "de.yml";
	public static final String englisch = "en.yml";
}
