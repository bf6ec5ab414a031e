/*
 * Runs RensEssentials end to end through the Server class. Each test gets a fresh server over a
 * temporary folder, sends console lines through type, and checks the printed text. Loading the
 * plug-in writes config.yml. switchOff edits that file on disk and then reloads it, so every
 * disabled-feature test also depends on /rensreload working. Expected strings include the "[name]
 * " prefix that CommandSender.sendMessage adds and the § colour codes.
 */
package me.rens4000.essentials;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.io.StringReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.bukkit.Server;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Each job as the server runs it: the plug-in loaded into the stand-in server, lines typed into its
 * console. Steve is an operator, Alex is not until made one.
 */
class RensEssentialsTest {

	@TempDir
	Path dir;

	/**
	 * Collects everything the server, console and players print. type clears it first, so tests
	 * that read it directly also see what was printed while the plug-in enabled or disabled.
	 */
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();
	private Server server;
	private Path config;

	@BeforeEach
	void start() throws Exception {
		// The Server constructor also sets Bukkit.server, so each test's server replaces the
		// previous one for static broadcasts.
		server = new Server(dir.toFile(), new PrintStream(out, true, StandardCharsets.UTF_8));
		server.load(getClass().getClassLoader());
		// The data folder is plugins/ plus the name in plugin.yml, so this path assumes that name
		// is RensEssentials.
		config = dir.resolve("plugins/RensEssentials/config.yml");
	}

	/** Types the lines into the console and returns what they printed. */
	private String type(String... lines) {
		// Clearing first makes the returned text hold only these lines' output.
		out.reset();
		for (String line : lines) {
			server.handle(line);
		}
		return out.toString(StandardCharsets.UTF_8);
	}

	/** Edits config.yml on disk, then reloads it as an operator would. */
	private void switchOff(String key) throws Exception {
		// A plain text replace: if the key is absent or not written exactly as "key: true", the
		// file stays unchanged and only the later assertion of the test notices.
		Files.writeString(config, Files.readString(config).replace(key + ": true", key + ": false"));
		// Sent from the console, which holds every permission.
		assertTrue(type("/rensreload").contains("RensEssentials Config reloaded!"));
	}

	@Test
	void startWritesConfigAndRegistersEveryCommand() {
		assertTrue(Files.exists(config));
		assertTrue(out.toString(StandardCharsets.UTF_8).contains("RensEssentials V1.0 !"));
		for (String command : new String[] { "tp", "heal", "message", "spawn", "setspawn", "nick", "vanish", "fly" }) {
			// Each command is expected to refuse the console with an error starting "You". An
			// unregistered name would print "Unknown command" instead, so this also checks that
			// each one is declared.
			assertTrue(type("/" + command).startsWith("[console] §cERROR >> §fYou "), command);
		}
	}

	@Test
	void stopSavesConfig() throws Exception {
		// Deleting the file first means any config.yml found after stop was written during
		// shutdown.
		Files.delete(config);
		server.run(new BufferedReader(new StringReader("stop")));
		assertTrue(Files.readString(config).contains("enable-heal: true"));
		assertTrue(out.toString(StandardCharsets.UTF_8).contains("RensEssentials has been disabled!"));
	}

	@Test
	void reloadReadsEditedConfigAndNeedsPermission() throws Exception {
		// op only records a name, so it works whether or not that player is online; Alex stays
		// without permissions.
		type("join Steve", "op Steve", "join Alex");
		switchOff("enable-heal");
		assertTrue(type("Steve /heal").contains("This feature is disabled by the Operators!"));
		assertTrue(type("Alex /rensreload").contains("You don't have permission for that command!"));
	}

	@Test
	void teleportMovesAndTellsTheMovedPlayer() {
		// Bob stands at 5 70 5; the others stay at the world spawn, 0 64 0.
		type("join Steve", "op Steve", "join Alex", "join Bob", "move Bob 5 70 5");
		assertTrue(type("Steve /tp Alex Bob").contains("[Alex] §aCommand >> §fYou have been teleported to: Bob"));
		// info prints Player.toString, so coordinates appear as doubles such as 5.0.
		assertTrue(type("info Alex").startsWith("Alex at 5.0 70.0 5.0"));
		type("Steve /tp Bob");
		assertTrue(type("info Steve").startsWith("Steve at 5.0 70.0 5.0"));
		assertTrue(type("Steve /tp Nobody").contains("User is not online or doesn't exists!"));
		assertTrue(type("Alex /tp Steve").contains("Sorry, you don't have permissions for that!"));
	}

	@Test
	void healRestoresTheNamedPlayer() {
		// hurt sets health 5, food 5 and fire 100; a heal must bring back 20, 20 and 0.
		type("join Steve", "op Steve", "join Alex", "hurt Alex");
		assertTrue(type("Steve /heal Alex").contains("[Alex] §aCommand >> §fYou have been healed!"));
		assertTrue(type("info Alex").contains("health 20.0, food 20, fire 0,"));
		type("hurt Steve", "Steve /heal");
		assertTrue(type("info Steve").contains("health 20.0, food 20, fire 0,"));
	}

	@Test
	void messageArrivesColoured() {
		type("join Steve", "op Steve", "join Alex");
		// &c becomes §c through translateAlternateColorCodes.
		String said = type("Steve /message Alex hi &cthere");
		assertTrue(said.contains("[Alex] §eMessage >> §fSteve has sent you the message: hi §cthere"));
		assertTrue(said.contains("[Steve] §aCommand >> §fMessage sented!"));
		assertTrue(type("Steve /message Alex").contains("Usage: /message <Player> <Text>"));
	}

	@Test
	void spawnTeleportsToTheWorldSpawn() {
		type("join Steve", "op Steve", "move Steve 5 70 5", "Steve /spawn");
		// The default world spawn is 0 64 0.
		assertTrue(type("info Steve").startsWith("Steve at 0.0 64.0 0.0"));
	}

	@Test
	void setSpawnUsesAndReportsTheBlockStoodIn() {
		type("join Steve", "op Steve", "move Steve 10.7 64 -3.2");
		// Each axis is floored to a block: 10.7 gives 10, 64 stays 64, and -3.2 gives -4 rather
		// than the -3 a cast would give.
		assertTrue(type("Steve /setspawn").contains("Spawn Set at: x, 10 y, 64 z, -4"));
		type("move Steve 0 70 0", "Steve /spawn");
		// The spawn is stored as whole blocks, so the player lands on 10.0 64.0 -4.0, not on the
		// fractional point.
		assertTrue(type("info Steve").startsWith("Steve at 10.0 64.0 -4.0"));
	}

	@Test
	void nickColoursOwnAndOtherNames() {
		type("join Steve", "op Steve", "join Alex");
		assertTrue(type("Steve /nick").contains("Usage: /nick <Player> <NickName>"));
		// With one argument the sender gets the nickname; with two, the named player does.
		type("Steve /nick &aBob", "Steve /nick Alex &cAl");
		assertTrue(type("info Steve").contains("display name §aBob"));
		assertTrue(type("info Alex").contains("display name §cAl"));
	}

	@Test
	void vanishTogglesPerPlayer() {
		// Alex vanishes first, so Steve's toggles must keep their own state and leave Alex hidden.
		type("join Steve", "op Steve", "join Alex", "op Alex", "Alex /vanish");
		type("Steve /vanish");
		// info lists the online players who cannot see Steve; hidePlayer skips self, so Steve
		// never appears in his own list.
		assertTrue(type("info Steve").endsWith("unseen by [Alex]\n"));
		type("Steve /vanish");
		assertTrue(type("info Steve").endsWith("unseen by []\n"));
		assertTrue(type("info Alex").endsWith("unseen by [Steve]\n"));
	}

	@Test
	void flyTogglesPerPlayer() {
		type("join Steve", "op Steve", "join Alex", "op Alex", "Steve /fly");
		assertTrue(type("info Steve").contains("flying true"));
		type("Alex /fly");
		assertTrue(type("info Alex").contains("flying true"));
		type("Steve /fly");
		assertTrue(type("info Steve").contains("flying false"));
	}

	@Test
	void flyMessagesBelongToTheirChecks() throws Exception {
		type("join Steve", "op Steve");
		// An extra argument makes /fly print nothing at all.
		assertEquals("", type("Steve /fly x"));
		switchOff("enable-fly");
		// assertEquals pins exactly one line, so no permission or success message may follow the
		// disabled notice.
		assertEquals("[Steve] §cERROR >> §fThis feature is disabled by the Operators!\n", type("Steve /fly"));
		assertEquals("[console] §cERROR >> §fYou need to be a Player!\n", type("/fly"));
	}

	@Test
	void motdGreetsEachJoin() throws Exception {
		assertTrue(type("join Steve").contains("[Steve] §aWelcome >> §f§aWelcome to the server!"));
		switchOff("enabled-MOTD");
		assertFalse(type("join Alex").contains("Welcome to the server!"));
	}

	@Test
	void firstJoinIsWelcomedOnce() {
		// Alex must be online to receive the broadcast.
		type("join Alex", "op Steve");
		String first = type("join Steve");
		assertTrue(first.contains("[Alex] §aWelcome >> §fSteve Has joined the server for the first time!"));
		// The broadcast reaches every online player and the console.
		assertTrue(first.contains("[console] §aWelcome >> §fSteve Has joined"));
		type("leave Steve");
		// A second join raises the join count to 2, so hasPlayedBefore is now true.
		assertFalse(type("join Steve").contains("for the first time"));
	}
}
