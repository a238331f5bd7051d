/*
 * Builds a multilingual config file, checks a remote text file for a newer release, and binds the
 * book editor command. onLoad first writes every default message into config.yml, then fetches the
 * remote version into the static versionLatest. onEnable later compares that value with the
 * version from the plugin description and prints a console banner when they differ. All banner
 * text is looked up as "<lang>.<key>", where lang is itself read from the config, so the three
 * built-in languages share one key layout.
 */
package bukkit.plugins.justyou.online;

import java.io.IOException;
import java.net.URL;
import java.util.Scanner;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Bukkit calls onLoad before onEnable, and the update notice relies on that order because onEnable
 * reads what onLoad fetched.
 */
public class main extends JavaPlugin{
	
	/**
	 * Starts empty, which onEnable treats as "no known remote version". Only versionScanner
	 * assigns it, and because it is static it is shared rather than held per instance.
	 */
	private static String versionLatest = "";
	/**
	 * Read once, when the instance is built, from the version declared in the plugin description.
	 * It is compared as an exact string, so "1.0" and "1.0.0" count as different versions.
	 */
	private String versionNow = getDescription().getVersion();
	
	/**
	 * initConfig runs first so the config file holds every default before anything reads it. The
	 * version fetch then runs synchronously, so loading waits until the connection succeeds or
	 * fails.
	 */
	@Override
	public void onLoad() {
		initConfig();
		versionScanner();
	}
	
	/**
	 * The command named by setup.command must be declared in the plugin description; otherwise
	 * getCommand returns null and binding the executor throws.
	 */
	@Override
	public void onEnable() {
		getCommand(setup.command).setExecutor(new cmd_bookeditor(this));
		// An empty remote version (failed fetch or empty file) names no version, so it gives no
		// notice. Otherwise plain string inequality, so any difference at all triggers the notice.
		if(!versionLatest.equals("") && !versionNow.equals(versionLatest)) {
			// Each label is found by joining the chosen language with a fixed suffix. With lang
			// "en", "en.version.text1" yields "IMPORTANT", which frames the banner at its top and
			// bottom. A lang value with no such entries makes getString return null, and string
			// concatenation then prints the word "null".
			Bukkit.getConsoleSender().sendMessage(
					"\n"
					+setup.red
					+"########## "
					+getConfig().getString(getConfig().getString("lang")+".version.text1")
					+" ##########\n"
					+getConfig().getString(getConfig().getString("lang")+".version.text2")
					+" ("
					+setup.plugin_Name
					+") "
					+getConfig().getString(getConfig().getString("lang")+".version.text3") 
					+ " ("
					+versionLatest
					+").\n"
					+getConfig().getString(getConfig().getString("lang")+".version.text4") 
					+ " ("
					+ versionNow 
					+ ")\n" 
					+getConfig().getString(getConfig().getString("lang")+".version.text5") 
					+ ":\nhttps://dev.bukkit.org/projects/bookeditor\n########## "
					+getConfig().getString(getConfig().getString("lang")+".version.text1")
					+" ##########");
		}
	}
	
	/**
	 * reloadConfig comes first so values already in config.yml are loaded and take precedence over
	 * the defaults registered below. copyDefaults then adds only the keys still missing, and
	 * saveConfig writes the merged result back, so a user's edits survive every load.
	 */
	private void initConfig() {
		reloadConfig();
		// Set before saveConfig, so the written file opens with this block.
		getConfig().options().header(
				"#########################################################\n"
				+"Deutsch: Dieses Plugin ist ein Projekt von ExampleDev    #\n"
				+"English: This plugin is a project from ExampleDev        #\n"
				+"#########################################################\n"
				+"Sprachen / Languages:                                   #\n"
				+"de = Deutsch / German | en = English / English |        #\n"
				+"it = Italienisch / Italian |                            #\n"
				+"#########################################################\n"
				+"Deutsch:                                                #\n"
				+"Du benötigst mehr Sprachen ?                            #\n"
				+"Dann schreib mir eine E-Mail mit der neuen Sprachdatei. #\n"
				+"Einfach diesen Inhalt Kopieren und austauschen mit der  #\n"
				+"neuen Sprache. E-Mail: support@mail.example             #\n"
				+"#########################################################\n"
				+"English:                                                #\n"
				+"You need more languages?                                #\n"
				+"Then write me an e-mail with the new language file.     #\n"
				+"Just copy and exchange this content with the            #\n"
				+"new language. E-Mail: support@mail.example              #\n"
				+"#########################################################");
		
		// Must name one of the top-level sections registered below (de, en or it) for the lookups
		// in onEnable to find text.
		getConfig().addDefault("lang", "de");
		
		// Each language defines the same 32 keys: text1 to text10, extra.text1 to 5, error.text1
		// to 7, help.text1 to 5 and version.text1 to 5. A new language needs the full set under
		// its own prefix, or the missing lookups come back null.
		getConfig().addDefault("de.text1", "Der Titel lautet nun");
		getConfig().addDefault("de.text2", "Der Autor lautet nun");
		getConfig().addDefault("de.text3", "Type wurde gesetzt auf");
		getConfig().addDefault("de.text4", "Seite {|dont-touch-me|} wurde erstellt");
		getConfig().addDefault("de.text5", "Inhalt");
		getConfig().addDefault("de.text6", "Erstelle ein Buch-Titel");
		getConfig().addDefault("de.text7", "Erstelle ein Buch-Autor");
		getConfig().addDefault("de.text8", "Erstelle ein Buch-Type");
		getConfig().addDefault("de.text9", "Erstelle eine Buch-Seite mit Text");
		getConfig().addDefault("de.text10", "Gibt dir das fertige Buch");
		
		getConfig().addDefault("de.extra.text1", "Erstellt mit");
		getConfig().addDefault("de.extra.text2", "von");
		getConfig().addDefault("de.extra.text3", "Alle Commands funktionieren auch mit");
		getConfig().addDefault("de.extra.text4", "sowie");
		getConfig().addDefault("de.extra.text5", "und");
		
		getConfig().addDefault("de.error.text1", "Du musst mindestens eine Seite mit Inhalt erstellen");
		getConfig().addDefault("de.error.text2", "Du musst noch ein Titel festlegen");
		getConfig().addDefault("de.error.text3", "Du musst noch ein Autor festlegen");
		getConfig().addDefault("de.error.text4", "Du musst noch ein Typ festlegen");
		getConfig().addDefault("de.error.text5", "Ein Autor darf keine Leerzeichen enthalten");
		getConfig().addDefault("de.error.text6", "Du kannst nur 50 Seiten erstellen");
		getConfig().addDefault("de.error.text7", "Du hast dazu keine Rechte");
		
		getConfig().addDefault("de.help.text1", "Hilfe");
		getConfig().addDefault("de.help.text2", "Original");
		getConfig().addDefault("de.help.text3", "Kopie des Originals");
		getConfig().addDefault("de.help.text4", "Kopie von Kopie");
		getConfig().addDefault("de.help.text5", "Zerfetzt");
		
		getConfig().addDefault("de.version.text1", "WICHTIG");
		getConfig().addDefault("de.version.text2", "Das Plugin");
		getConfig().addDefault("de.version.text3", "hat eine neue Version");
		getConfig().addDefault("de.version.text4", "Deine Jetzige Version lautet");
		getConfig().addDefault("de.version.text5", "Du kannst das Plugin hier updaten / downloaden");
		
		getConfig().addDefault("en.text1", "The title is now");
		getConfig().addDefault("en.text2", "The author is now");
		getConfig().addDefault("en.text3", "Type was set to");
		getConfig().addDefault("en.text4", "Page {|dont-touch-me|} has been created");
		getConfig().addDefault("en.text5", "Content");
		getConfig().addDefault("en.text6", "Create a book title");
		getConfig().addDefault("en.text7", "Create a book author");
		getConfig().addDefault("en.text8", "Create a book type");
		getConfig().addDefault("en.text9", "Create a book page with text");
		getConfig().addDefault("en.text10", "Gives you the finished book");

		getConfig().addDefault("en.extra.text1", "Created with");
		getConfig().addDefault("en.extra.text2", "from");
		getConfig().addDefault("en.extra.text3", "All commands also work with");
		getConfig().addDefault("en.extra.text4", "as");
		getConfig().addDefault("en.extra.text5", "and");
		
		getConfig().addDefault("en.error.text1", "You have to create at least one page with content");
		getConfig().addDefault("en.error.text2", "You still need to set a title");
		getConfig().addDefault("en.error.text3", "You still need to set an author");
		getConfig().addDefault("en.error.text4", "You still need to set a type");
		getConfig().addDefault("en.error.text5", "An author can not contain spaces");
		getConfig().addDefault("en.error.text6", "You can only create 50 pages");
		getConfig().addDefault("en.error.text7", "You have no rights");

		getConfig().addDefault("en.help.text1", "Help");
		getConfig().addDefault("en.help.text2", "Original");
		getConfig().addDefault("en.help.text3", "Copy of the original");
		getConfig().addDefault("en.help.text4", "Copy of copy");
		getConfig().addDefault("en.help.text5", "tattered");

		getConfig().addDefault("en.version.text1", "IMPORTANT");
		getConfig().addDefault("en.version.text2", "The plugin");
		getConfig().addDefault("en.version.text3", "has a new version");
		getConfig().addDefault("en.version.text4", "Your current version is");
		getConfig().addDefault("en.version.text5", "You can update / download the plugin here");
		
		// The Italian keys match the de and en blocks one for one, so any key resolves whichever
		// of the three codes lang holds.
		getConfig().addDefault("it.text1", "Il titolo è ora");
		getConfig().addDefault("it.text2", "L'autore è ora");
		getConfig().addDefault("it.text3", "Tipo era impostato su");
		getConfig().addDefault("it.text4", "La pagina {|dont-touch-me|} è stata creata");
		getConfig().addDefault("it.text5", "contenuti");
		getConfig().addDefault("it.text6", "Crea un titolo di un libro");
		getConfig().addDefault("it.text7", "Crea un autore di libri");
		getConfig().addDefault("it.text8", "Crea un tipo di libro");
		getConfig().addDefault("it.text9", "Crea una pagina di un libro con il testo");
		getConfig().addDefault("it.text10", "Ti dà il libro finito");

		getConfig().addDefault("it.extra.text1", "Creato con");
		getConfig().addDefault("it.extra.text2", "di");
		getConfig().addDefault("it.extra.text3", "Anche tutti i comandi funzionano");
		getConfig().addDefault("it.extra.text4", "oltre");
		getConfig().addDefault("it.extra.text5", "é");
		
		getConfig().addDefault("it.error.text1", "Devi creare almeno una pagina di contenuti");
		getConfig().addDefault("it.error.text2", "Devi ancora impostare un titolo");
		getConfig().addDefault("it.error.text3", "Devi ancora specificare un autore");
		getConfig().addDefault("it.error.text4", "Devi ancora impostare un tipo");
		getConfig().addDefault("it.error.text5", "Un autore non può contenere spazi");
		getConfig().addDefault("it.error.text6", "Puoi creare solo 50 pagine");
		getConfig().addDefault("it.error.text7", "Non hai diritti");

		getConfig().addDefault("it.help.text1", "Aiuto");
		getConfig().addDefault("it.help.text2", "Originale");
		getConfig().addDefault("it.help.text3", "Copia dell'originale");
		getConfig().addDefault("it.help.text4", "Copia di copia");
		getConfig().addDefault("it.help.text5", "lacerate");
		
		getConfig().addDefault("it.version.text1", "IMPORTANTE");
		getConfig().addDefault("it.version.text2", "Il plugin");
		getConfig().addDefault("it.version.text3", "ha una nuova versione");
		getConfig().addDefault("it.version.text4", "La tua versione attuale è");
		getConfig().addDefault("it.version.text5", "Puoi aggiornare / scaricare il plugin qui");

		// Without copyDefaults(true), the defaults would only answer reads, and saveConfig would
		// not write them. The file would then lack the language text for users to edit.
		getConfig().options().copyDefaults(true);
		saveConfig();
	}
	
	// The last line of the remote file is taken as the newest version.
	private void versionScanner() {
		// Stays null when opening fails, which is how the code below tells a failed fetch from a
		// successful one.
		Scanner scanner = null;
		try {
			// The plugin name becomes a path segment, so the file is looked up under a folder
			// named BookEditor. A malformed address raises MalformedURLException, a subclass of
			// IOException, and so lands in the same catch.
			scanner = new Scanner(new URL("http://updates.example/version/"
					+setup.plugin_Name+"/v.txt").openStream());
		} catch (IOException e) {
			// A failure is only printed. Loading continues and versionLatest keeps its previous
			// value.
			e.printStackTrace();
		}
		// Returning here leaves versionLatest as it was. Trace: a body "1.2\n1.3\n" leaves "1.3".
		// A body ending in an extra blank line, "1.3\n\n", leaves "", which onEnable treats as no
		// version.
		if (scanner == null)
			return;
		// Each line overwrites the previous one, and a file with no lines leaves versionLatest
		// unchanged.
		while (scanner.hasNextLine())
			versionLatest = scanner.nextLine();
		// Closing the scanner also closes the URL stream it wraps.
		scanner.close();
	}
}
