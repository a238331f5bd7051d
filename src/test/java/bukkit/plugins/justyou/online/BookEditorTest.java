/*
 * Tests the book plug-in from the outside: each test builds a fresh StandInServer, types command
 * lines as players or the console, and compares everything printed to standard output and standard
 * error. The static remoteVersion is shared between the test thread and the HTTP handler thread,
 * and start sets it before the plug-in loads, because the update notice shows up in start's
 * output. Drafts outlive single commands, so the order of typed lines inside a test matters.
 * Finished books are checked through the give line that Server.dispatchCommand prints.
 */
package bukkit.plugins.justyou.online;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import com.sun.net.httpserver.HttpServer;

import standin.StandInServer;

/**
 * Starts the plug-in as the stand-in server does and drives it through the command that main
 * registers. The version file is served on loopback, reached through the JVM's proxy settings.
 */
class BookEditorTest {
    /**
     * Resolved against the working directory, which JavaPlugin also uses as the server folder, so
     * this is the same file the plug-in reads and saves.
     */
    private static final Path CONFIG = Path.of("plugins", "BookEditor", "config.yml");
    /**
     * Every plug-in reply begins with this; §5 and §r are how ChatColor.DARK_PURPLE and RESET
     * print.
     */
    private static final String PREFIX = "[§5BookEditor§r] ";
    /**
     * One line of the full help, used to tell the full help apart from the one-line help.
     */
    private static final String FULL_HELP = "§6§l/bookeditor create title [title]§e = Erstelle ein Buch-Titel.";
    /**
     * The trailing newline comes from println in the player's sendMessage.
     */
    private static final String SHORT_HELP = PREFIX + "§c/bookeditor = Hilfe\n";
    private static final String SITE_USAGE = PREFIX + "§c/bookeditor create site [1-50] [text]\n";
    /** The content of the remote version file; null answers 404. */
    private static volatile String remoteVersion;
    private static HttpServer updates;

    /**
     * Holds bookeditor.use, so the plug-in accepts the commands these tests type as Steve.
     */
    private final Player steve = StandInServer.player("Steve", Set.of("bookeditor.use"));
    private StandInServer server;

    /**
     * Like Runnable but allowed to throw checked exceptions, so capture can wrap both the server
     * constructor and typed commands.
     */
    private interface Action {
        void run() throws Exception;
    }

    @BeforeAll
    static void serveVersionFile() throws Exception {
        // Port 0 lets the OS pick a free port; the real port is read back for the proxy setting
        // below.
        updates = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        updates.createContext("/", exchange -> {
            // Because requests arrive through a proxy, the request line carries the absolute URL,
            // so getRequestURI returns the full address; any other address, or a null
            // remoteVersion, answers 404.
            boolean found = remoteVersion != null && exchange.getRequestURI().toString().equals("http://updates.example/version/BookEditor/v.txt");
            byte[] body = found ? remoteVersion.getBytes(UTF_8) : new byte[0];
            // A length of -1 sends no body; on a 404 the JVM's HTTP client throws
            // FileNotFoundException, which one test expects to see printed.
            exchange.sendResponseHeaders(found ? 200 : 404, found ? body.length : -1);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        updates.start();
        // These properties affect every plain http request made in this JVM, so they are set
        // before any test starts the plug-in.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(updates.getAddress().getPort()));
    }

    @AfterAll
    static void stopVersionFile() {
        updates.stop(0);
    }

    @BeforeEach
    void startWithEmptyDraft() throws Exception {
        // Every test begins with no config.yml and a remote version equal to the plug-in's 1.0, so
        // no update notice appears unless a test calls start again.
        start(null, "1.0");
    }

    /** Starts the plug-in over the given config.yml (null: none yet) and returns what it printed. */
    private String start(String config, String remote) throws Exception {
        // Removes the file the previous test's plug-in saved, so one test's config never carries
        // over into the next.
        Files.deleteIfExists(CONFIG);
        if (config != null) {
            Files.createDirectories(CONFIG.getParent());
            Files.writeString(CONFIG, config);
        }
        remoteVersion = remote;
        // The constructor runs onLoad and onEnable, so the returned text holds the load output,
        // including any update notice or fetch error.
        return capture(() -> server = new StandInServer());
    }

    private String type(CommandSender sender, String line) throws Exception {
        // Player messages and dispatched console lines both go to System.out, so the result holds
        // the reply or the give line.
        return capture(() -> server.type(sender, line));
    }

    /** Sets the parts of the draft that are not null. */
    private void draft(String title, String author, String type, String page1) throws Exception {
        // A null part becomes the text "null" through concatenation, and the check below skips it;
        // for example, draft("T", null, "o", "S") types the title, type and page 1 but no author.
        String[] lines = {"title " + title, "author " + author, "type " + type, "site 1 " + page1};
        for (int part = 0; part < lines.length; part++) {
            if (!lines[part].endsWith(" null")) {
                type(steve, "/be create " + lines[part]);
            }
        }
    }

    private static String capture(Action action) throws Exception {
        PrintStream out = System.out;
        PrintStream err = System.err;
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // Standard error goes into the same buffer, so exceptions the plug-in prints while loading
        // can be asserted on as well.
        PrintStream both = new PrintStream(bytes, true, UTF_8);
        System.setOut(both);
        System.setErr(both);
        try {
            action.run();
        } finally {
            System.setOut(out);
            System.setErr(err);
        }
        return bytes.toString(UTF_8);
    }

    @Test
    void loadWritesConfigWithHeaderAndAllLanguages() throws Exception {
        // The file was already written by the start in the setup method, with no config present
        // beforehand.
        String config = Files.readString(CONFIG);
        assertTrue(config.startsWith("# #####"), config);
        for (String expected : new String[] {"\nlang: de\n", "\nde:\n  text1: Der Titel lautet nun\n", "\nen:\n  text1: The title is now\n", "\nit:\n  text1: Il titolo è ora\n", "  error:\n    text1: You have to create"}) {
            assertTrue(config.contains(expected), expected);
        }
    }

    @Test
    void loadKeepsValuesAlreadyInConfigAndUsesThem() throws Exception {
        // A file value wins over its default, and the defaults it lacks are still added, so the
        // German text1 shows up next to the user's English one.
        start("lang: en\nen:\n  text1: My own title text\n", "1.0");
        String config = Files.readString(CONFIG);
        assertTrue(config.contains("\nlang: en\n") && config.contains("  text1: My own title text\n") && config.contains("  text1: Der Titel lautet nun\n"), config);
        assertEquals(PREFIX + "§aMy own title text >> §lBook\n", type(steve, "/be create title Book"));
        // This key is absent from the given file, so the reply uses the English default.
        assertEquals(PREFIX + "§aThe author is now >> §lSteve\n", type(steve, "/be create author Steve"));
    }

    @Test
    void langSwitchesRepliesHelpAndUpdateNotice() throws Exception {
        // "2.0" differs from the plug-in's 1.0, so a notice is printed in the language that lang
        // selects.
        String load = start("lang: it\n", "2.0");
        assertTrue(load.contains("########## IMPORTANTE ##########\nIl plugin (BookEditor) ha una nuova versione (2.0).\nLa tua versione attuale è (1.0)\n"), load);
        assertTrue(type(steve, "/be").contains("§6§l/bookeditor create title [title]§e = Crea un titolo di un libro."));
        assertEquals(PREFIX + "§aIl titolo è ora >> §lLibro\n", type(steve, "/be create title Libro"));
    }

    @Test
    void updateNoticeNamesLastLineOfRemoteFileWhenItDiffers() throws Exception {
        // Only the last line of the file, 2.0, is compared and named; 0.9 is ignored.
        String load = start(null, "0.9\n2.0\n");
        assertTrue(load.contains("§c########## WICHTIG ##########\nDas Plugin (BookEditor) hat eine neue Version (2.0).\nDeine Jetzige Version lautet (1.0)\nDu kannst das Plugin hier updaten / downloaden:\nhttps://dev.bukkit.org/projects/bookeditor\n########## WICHTIG ##########\n"), load);
    }

    @Test
    void noNoticeForEqualVersionAndFailedFetchStillEnables() throws Exception {
        assertFalse(start(null, "1.0").contains("WICHTIG"));
        // A null version answers 404; the exception is printed, yet the commands below still work.
        String load = start(null, null);
        assertTrue(load.contains("java.io.FileNotFoundException: http://updates.example/version/BookEditor/v.txt"), load);
        assertTrue(type(steve, "/bookeditor").contains(FULL_HELP));
    }

    @Test
    void commandAndEveryAliasReachTheExecutor() throws Exception {
        // StandInServer matches the label against the command name and each plugin.yml alias,
        // ignoring case.
        for (String label : new String[] {"bookeditor", "be", "bke", "editor", "beditor", "buch", "libro", "bucheditor"}) {
            assertTrue(type(steve, "/" + label).contains(FULL_HELP), label);
        }
    }

    @Test
    void bareCommandShowsFullHelpAndOtherShapesTheOneLineHelp() throws Exception {
        String help = type(steve, "/bookeditor");
        assertTrue(help.startsWith(PREFIX + "\n§6§l/bookeditor§e = Hilfe\n" + FULL_HELP), help);
        assertTrue(help.endsWith("/be, /bke, /editor, /beditor, /buch sowie /libro und /bucheditor\n"), help);
        for (String line : new String[] {"/be foo", "/be create title", "/be foo bar baz", "/be create foo bar"}) {
            assertEquals(SHORT_HELP, type(steve, line), line);
        }
    }

    @Test
    void titleKeepsItsSpaces() throws Exception {
        assertEquals(PREFIX + "§aDer Titel lautet nun >> §lMein langes Buch\n", type(steve, "/be create title Mein langes Buch"));
    }

    @Test
    void authorTakesOneWordAndKeepsTheOldOneOtherwise() throws Exception {
        assertEquals(PREFIX + "§aDer Autor lautet nun >> §lSteve\n", type(steve, "/be create author Steve"));
        assertEquals(PREFIX + "§cEin Autor darf keine Leerzeichen enthalten !\n", type(steve, "/be create author Max Muster"));
        // The two-word author was refused, so the finished book still carries Steve from the first
        // call.
        draft("T", null, "o", "S");
        assertTrue(type(steve, "/be finish").contains(",author:\"Steve\","));
    }

    @Test
    void typeStoresLowerCaseCodeAndListsCodesForAnUnknownOne() throws Exception {
        assertEquals(PREFIX + "§aType wurde gesetzt auf >> §lcc\n", type(steve, "/be create type CC"));
        assertEquals(PREFIX + "§c/bookeditor create type [o|co|cc|t]\n[o = Original | co = Kopie des Originals | cc = Kopie von Kopie | t = Zerfetzt]\n", type(steve, "/be create type x"));
        draft("T", "A", null, "S");
        // The stored cc becomes generation 2 in the give line.
        assertTrue(type(steve, "/be finish").contains(",generation:2,"));
    }

    @Test
    void pageIsStoredAndConfirmedWithNumberAndText() throws Exception {
        assertEquals(PREFIX + "§aSeite 7 wurde erstellt.\nInhalt:\nHallo Welt\n", type(steve, "/be create site 7 Hallo Welt"));
    }

    @Test
    void pageOutsideRangeOrMalformedIsRefused() throws Exception {
        assertEquals(PREFIX + "§cDu kannst nur 50 Seiten erstellen. (1-50)\n", type(steve, "/be create site 0 Text"));
        assertEquals(PREFIX + "§cDu kannst nur 50 Seiten erstellen. (1-50)\n", type(steve, "/be create site 51 Text"));
        assertEquals(SITE_USAGE, type(steve, "/be create site x Text"));
        assertEquals(SITE_USAGE, type(steve, "/be create site 5"));
        // Splitting on single spaces turns the double space into an empty word, so the text part
        // is empty and the usage line is shown.
        assertEquals(SITE_USAGE, type(steve, "/be create site 5  Text"));
    }

    @Test
    void finishGivesTheBookThroughTheConsoleAndEmptiesTheDraft() throws Exception {
        Player max = StandInServer.player("Max", Set.of("bookeditor.use"));
        draft("Mein Buch", "Steve", "o", "Hallo Welt");
        // Max's title goes into Max's own draft and does not touch Steve's.
        type(max, "/be create title Anderes Buch");
        // All 50 page slots are written; slots never set are empty strings.
        assertEquals("give Steve written_book 1 0 {pages:[\"{\\\"text\\\":\\\"Hallo Welt\\\"}\"" + ",\"\"".repeat(49) + "],title:\"Mein Buch\",author:\"Steve\",display:{Lore:[\"Erstellt mit BookEditor von ExampleAuthor\"]}}\n", type(steve, "/be finish"));
        // After a finish the draft is empty, so the first check, the title, fails again.
        assertEquals(PREFIX + "§cDu musst noch ein Titel festlegen.\n", type(steve, "/be finish"));
        assertEquals(PREFIX + "§cDu musst noch ein Autor festlegen.\n", type(max, "/be finish"));
    }

    @Test
    void finishRefusesMissingTitleAuthorTypeThenPagesInThatOrder() throws Exception {
        assertEquals(PREFIX + "§cDu musst noch ein Titel festlegen.\n", type(steve, "/be finish"));
        type(steve, "/be create title T");
        assertEquals(PREFIX + "§cDu musst noch ein Autor festlegen.\n", type(steve, "/be finish"));
        type(steve, "/be create author A");
        assertEquals(PREFIX + "§cDu musst noch ein Typ festlegen.\n", type(steve, "/be finish"));
        type(steve, "/be create type t");
        assertEquals(PREFIX + "§cDu musst mindestens eine Seite mit Inhalt erstellen.\n", type(steve, "/be finish"));
    }

    @Test
    void finishPutsEveryPageInItsOwnSlot() throws Exception {
        draft("T", "A", "o", "p1");
        for (int page = 2; page <= 50; page++) {
            type(steve, "/be create site " + page + " p" + page);
        }
        String give = type(steve, "/be finish");
        // 8 is the length of "{pages:[", so this cuts out exactly the list of pages.
        String pages = give.substring(give.indexOf("{pages:[") + 8, give.indexOf("],title:"));
        assertEquals(IntStream.rangeClosed(1, 50).mapToObj(page -> "\"{\\\"text\\\":\\\"p" + page + "\\\"}\"").collect(Collectors.joining(",")), pages);
    }

    @Test
    void finishSetsTheGenerationOfEachType() throws Exception {
        // An original gets no generation tag, so the author is followed directly by display.
        String[][] generations = {{"o", ",author:\"A\",display:"}, {"co", ",generation:1,"}, {"cc", ",generation:2,"}, {"t", ",generation:3,"}};
        for (String[] generation : generations) {
            // Each finish empties the draft, so every round sets all four parts again.
            draft("T", "A", generation[0], "S");
            assertTrue(type(steve, "/be finish").contains(generation[1]), generation[0]);
        }
    }

    @Test
    void finishEscapesQuotesAndBackslashes() throws Exception {
        // Page text sits in a JSON string inside an SNBT string, so its quotes and backslashes are
        // escaped twice; title and author are escaped once.
        draft("Ein \"Buch\" C:\\x", "A\"\\B", "o", "Er sagt \"Hi\" \\o/");
        String give = type(steve, "/be finish");
        assertTrue(give.contains("{pages:[\"{\\\"text\\\":\\\"Er sagt \\\\\\\"Hi\\\\\\\" \\\\\\\\o/\\\"}\","), give);
        assertTrue(give.contains("],title:\"Ein \\\"Buch\\\" C:\\\\x\",author:\"A\\\"\\\\B\","), give);
    }

    @Test
    void playerWithoutPermissionIsRefusedAndTheDraftStays() throws Exception {
        Player alex = StandInServer.player("Alex", Set.of());
        draft("Mein Buch", "Steve", "o", "S");
        assertEquals(PREFIX + "§cDu hast dazu keine Rechte.\n", type(alex, "/be create title Fremd"));
        assertEquals(PREFIX + "§cDu hast dazu keine Rechte.\n", type(alex, "/be finish"));
        // The console's hasPermission always returns true, yet it is refused, so the refusal does
        // not depend on hasPermission alone.
        assertEquals(PREFIX + "§cDu hast dazu keine Rechte.\n", type(Bukkit.getConsoleSender(), "/be finish"));
        assertTrue(type(steve, "/be finish").contains("],title:\"Mein Buch\",author:\"Steve\","));
    }

    @Test
    void olderCopyGivesEachPlayerTheirOwnBookWithEveryPageEscapedInItsOwnSlot() throws Exception {
        // Called directly with null arguments instead of through the server, so the command words
        // are passed without the label.
        cmd_bookeditor_kopie kopie = new cmd_bookeditor_kopie(null);
        Player max = StandInServer.player("Max", Set.of("bookeditor.use"));
        for (String line : new String[] {"create title Ein \"Buch\"", "create author A\\B", "create type co", "create site 1 Er sagt \"Hi\"", "create site 2 p2"}) {
            capture(() -> kopie.onCommand(steve, null, "be", line.split(" ")));
        }
        capture(() -> kopie.onCommand(max, null, "be", "create title Anderes Buch".split(" ")));
        String give = capture(() -> kopie.onCommand(steve, null, "be", new String[] {"finish"}));
        // Here an unset page slot is written as a component with empty text, unlike the plain ""
        // that the main executor writes.
        assertTrue(give.startsWith("give Steve written_book 1 0 {pages:[\"{\\\"text\\\":\\\"Er sagt \\\\\\\"Hi\\\\\\\"\\\"}\",\"{\\\"text\\\":\\\"p2\\\"}\",\"{\\\"text\\\":\\\"\\\"}\","), give);
        assertTrue(give.contains("],title:\"Ein \\\"Buch\\\"\",author:\"A\\\\B\",generation:1,"), give);
        // The spelling "Author" follows this executor's own message, not the main executor's
        // "Autor".
        assertEquals(PREFIX + "§cDu musst noch ein Author festlegen.\n", capture(() -> kopie.onCommand(max, null, "be", new String[] {"finish"})));
    }
}
