/*
 * Drives the lin plug-in through Host, which takes text lines and writes everything sent,
 * broadcast or kicked into one captured stream, each line tagged with its receiver such as
 * [console], [broadcast] or [kick Steve]. Before each test a new Host is built over a temporary
 * folder and loads the plug-in, and then Steve and Alex join with Alex made operator. Each test
 * feeds lines through run and then checks the output, the online players or the files under
 * plugins/Lingo. run empties the capture on every call, so each result holds only what its own
 * lines caused.
 */
package me.ayush.lingo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.potion.PotionEffectType;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import standin.Host;

/** The plug-in's commands and listeners, loaded by the stand-in host from plugin.yml as the start loads it. */
public class LingoTest {
	/**
	 * The default prefix after its &-codes become §: config.yml holds it as '&8[&cL.A.S&8]', as
	 * anEditedConfigurationShowsAfterRestart relies on.
	 */
	private static final String PREFIX = "\u00A78[\u00A7cL.A.S\u00A78]";
	/**
	 * Both freeze tests loop over this one list: freeze must add each effect and unfreeze must
	 * remove each.
	 */
	private static final PotionEffectType[] FROZEN = {PotionEffectType.SLOW, PotionEffectType.BLINDNESS,
			PotionEffectType.JUMP, PotionEffectType.SLOW_DIGGING};

	/**
	 * JUnit makes a new folder before each test and deletes it after, so config.yml and bans.yml
	 * never carry over between tests.
	 */
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	/**
	 * Host prints into this; run reads it and then empties it.
	 */
	private final ByteArrayOutputStream printed = new ByteArrayOutputStream();
	private Host host;
	/**
	 * Kept because the output of loading would otherwise be lost at the next run.
	 */
	private String enabling;

	@Before
	public void start() throws Exception {
		startHost();
		// The empty run must come before the joins, so that enabling holds only the load output
		// and not the join broadcasts.
		enabling = run();
		// Making Alex operator lets the "Alex: /" lines pass permission checks, while Steve stays
		// without them for the refusal test.
		run("join Steve", "join Alex", "op Alex");
	}

	private void startHost() throws Exception {
		// UTF-8 on both the print and the read side keeps the § (U+00A7) in the expected strings
		// intact.
		host = new Host(folder.getRoot(), new PrintStream(printed, true, "UTF-8"));
		// The test class loader lets the plug-in find plugin.yml and its bundled config.yml as
		// resources, which getConfig uses for defaults.
		host.load(getClass().getClassLoader());
	}

	/** Handles the console lines and gives what was printed since the last call. */
	private String run(String... lines) throws Exception {
		for (String line : lines) {
			host.handle(line);
		}
		// Reading and then resetting means that a call with no lines returns only what happened
		// since the previous call, as used for the enable and disable messages.
		String out = printed.toString("UTF-8");
		printed.reset();
		return out;
	}

	private File data(String name) {
		return new File(folder.getRoot(), "plugins/Lingo/" + name);
	}

	private String storedBan(String name) {
		// Bans are stored under the UUID and then the name, for example <uuid>.Steve. Reading the
		// file rather than memory checks that the ban was saved.
		String uuid = Bukkit.getOfflinePlayer(name).getUniqueId().toString();
		return YamlConfiguration.loadConfiguration(data("bans.yml")).getString(uuid + "." + name);
	}

	private static Player player(String name) {
		// An exact lookup that gives null once the player is offline, which the kick and ban tests
		// use.
		return Bukkit.getPlayerExact(name);
	}

	@Test
	public void startWritesTheFilesAndAnnouncesStartAndStop() throws Exception {
		assertTrue(data("bans.yml").exists());
		// The file is loaded without defaults, so contains only passes for keys actually written
		// to disk.
		FileConfiguration config = YamlConfiguration.loadConfiguration(data("config.yml"));
		for (String key : new String[] {"prefix", "server", "joinmessage", "quitmessage", "deathmessage",
				"banmessage", "kickmessage", "website"}) {
			assertTrue(key, config.contains(key));
		}
		assertTrue(enabling.contains("[console] \u00A7c        (i) The Plugin L.A.S. Is Enabled"));
		assertTrue(enabling.contains("[broadcast] \u00A70\u00A7k\u00A7l|\u00A7r\u00A7cL.A.S"));
		host.stop();
		// stop disables the plug-in, and the empty run then collects the disable message.
		assertTrue(run().contains("[console] \u00A7c          (i) The Plugin Lingo Is Now Disabled"));
	}

	@Test
	public void everyCommandAndAliasReachesItsExecutor() throws Exception {
		for (String label : ("las kick ban b unban ub freeze f unfreeze uf broadcast bc sayas sa heal chatclear cc"
				+ " vanish v unvanish uv feed iclear ic punish p fly").split(" ")) {
			// Uppercase labels check that names and aliases are found regardless of case; any
			// reply must be a tagged line with no unknown-command or error text.
			String out = run("Alex: /" + label.toUpperCase());
			assertTrue(label, out.startsWith("[") && !out.contains("Unknown command") && !out.contains("internal error"));
		}
	}

	@Test
	public void commandListIsFramedByTheServerName() throws Exception {
		String out = run("las");
		// The frame shows the server key, whose default '&aMy Server' turns into §aMy Server.
		assertTrue(out.startsWith("[console] \u00A76=============+[ \u00A7aMy Server\u00A76 ]+============="));
		assertTrue(out.contains(PREFIX + "\u00A72 /sayas <playername> <message>"));
	}

	@Test
	public void kickUsesTheKickMessage() throws Exception {
		String out = run("kick Steve");
		assertTrue(out.contains("[kick Steve] \u00A7cYou were kicked from this server"));
		assertTrue(out.contains("[console] " + PREFIX + "\u00A7a Player Steve has been kicked!"));
		assertNull(player("Steve"));
	}

	@Test
	public void banKicksWithTheReasonAndStoresIt() throws Exception {
		// b is an alias of ban, and the words after the name are joined into the reason.
		String out = run("b Steve griefing a lot");
		assertTrue(out.contains("[kick Steve] \u00A7cYou Are Banned On The Server \nBan Reason:- griefing a lot\n"
				+ "\u00A7aApply At:- www.example.com"));
		assertEquals("griefing a lot", storedBan("Steve"));
		assertTrue(Bukkit.getOfflinePlayer("Steve").isBanned());
		assertNull(player("Steve"));
	}

	@Test
	public void bannedLoginIsRefusedWithTheStoredReason() throws Exception {
		run("ban Steve griefing");
		// The stored ban is checked at login, so Steve is refused with his reason, while Bob,
		// never banned, gets in.
		String out = run("join Steve");
		assertTrue(out.contains("[kick Steve] \u00A7cYou Are Banned On The Server \nBan Reason:- griefing\n"));
		assertTrue(out.contains("[console] \u00A7c The Player Steve Is Banned From Server!"));
		assertNull(player("Steve"));
		assertTrue(run("join Bob").contains("Hence Player is Not Banned"));
		assertTrue(player("Bob").isOnline());
	}

	@Test
	public void unbanLetsThePlayerJoinAgain() throws Exception {
		run("ban Steve griefing");
		assertTrue(run("ub Steve").contains(PREFIX + "\u00A7a Player Steve Was UnBanned Successfully"));
		assertNull(storedBan("Steve"));
		assertFalse(Bukkit.getOfflinePlayer("Steve").isBanned());
		// After unban both the file entry and the server ban are gone, so the login succeeds.
		run("join Steve");
		assertTrue(player("Steve").isOnline());
	}

	@Test
	public void freezeClearsTheInventoryAndAppliesTheEffects() throws Exception {
		// Steve first gets an item and flight, so the assertions show that freeze takes both away.
		run("give Steve dirt", "Alex: /fly Steve", "f Steve");
		Player steve = player("Steve");
		assertTrue(steve.getInventory().isEmpty());
		for (PotionEffectType type : FROZEN) {
			assertTrue(type.name(), steve.hasPotionEffect(type));
		}
		// Flight must be disallowed, not just stopped.
		assertFalse(steve.getAllowFlight() || steve.isFlying());
	}

	@Test
	public void unfreezeRemovesTheEffectsAndAllowsFlight() throws Exception {
		run("freeze Steve", "uf Steve");
		Player steve = player("Steve");
		for (PotionEffectType type : FROZEN) {
			assertFalse(type.name(), steve.hasPotionEffect(type));
		}
		assertTrue(steve.getAllowFlight());
		// Unfreeze allows flight again but does not start flying.
		assertFalse(steve.isFlying());
	}

	@Test
	public void broadcastTranslatesColourCodes() throws Exception {
		// The whole output is compared, so apart from &a becoming §a nothing else may be printed.
		assertEquals("[broadcast] " + PREFIX + "\u00A7c |BroadCast|\u00A7r  hello \u00A7aall\n", run("bc hello &aall"));
	}

	@Test
	public void sayasMakesThePlayerChat() throws Exception {
		// The text goes out as Steve's own chat, hence <Steve> and no prefix.
		assertEquals("[broadcast] <Steve> hello there\n", run("sa Steve hello there"));
	}

	@Test
	public void healRestoresFullHealth() throws Exception {
		// Covers the console naming a target and Alex healing himself with no argument.
		run("damage Steve 5", "damage Alex 7", "heal Steve", "Alex: /heal");
		assertEquals(20, player("Steve").getHealth(), 0);
		assertEquals(20, player("Alex").getHealth(), 0);
	}

	@Test
	public void chatClearSendsFortyNineBlankLines() throws Exception {
		String out = run("cc");
		// split drops the empty piece after the final newline, so 49 pieces means 49 lines, and
		// the regex requires each of them to hold only spaces after the tag.
		assertEquals(49, out.split("\n").length);
		assertTrue(out.matches("(\\[broadcast\\] +\n)+"));
	}

	@Test
	public void vanishMakesInvisible() throws Exception {
		// Three forms: a player naming a target, a player with no argument meaning himself, and
		// the console naming a player.
		run("Alex: /vanish Steve", "Alex: /v", "join Bob", "vanish Bob");
		assertTrue(player("Steve").hasPotionEffect(PotionEffectType.INVISIBILITY));
		assertTrue(player("Alex").hasPotionEffect(PotionEffectType.INVISIBILITY));
		assertTrue(player("Bob").hasPotionEffect(PotionEffectType.INVISIBILITY));
	}

	@Test
	public void unvanishMakesVisible() throws Exception {
		run("Alex: /vanish Steve", "Alex: /uv Steve", "Alex: /v", "uv Alex");
		assertFalse(player("Steve").hasPotionEffect(PotionEffectType.INVISIBILITY));
		assertFalse(player("Alex").hasPotionEffect(PotionEffectType.INVISIBILITY));
	}

	@Test
	public void feedFillsTheFoodBar() throws Exception {
		run("hunger Steve 10", "feed Steve");
		assertEquals(20, player("Steve").getFoodLevel());
	}

	@Test
	public void iclearEmptiesAnInventory() throws Exception {
		// Covers a player naming a target and a player with no argument, then the console path
		// after a new item.
		run("give Steve dirt", "give Alex stone", "Alex: /ic Steve", "Alex: /iclear");
		assertTrue(player("Steve").getInventory().isEmpty());
		assertTrue(player("Alex").getInventory().isEmpty());
		run("give Steve dirt", "ic Steve");
		assertTrue(player("Steve").getInventory().isEmpty());
	}

	@Test
	public void punishStrikesLightningAtThePlayer() throws Exception {
		// Ste is a name prefix that punish resolves to Steve. The strike is printed first, before
		// the reply to the sender.
		assertTrue(run("Alex: /p Ste").startsWith("[world] lightning at 0.0, 64.0, 0.0\n[Alex] "));
		assertTrue(run("p Steve").startsWith("[world] lightning at 0.0, 64.0, 0.0\n[console] "));
	}

	@Test
	public void flyEnablesFlightOnce() throws Exception {
		assertTrue(run("Alex: /fly Steve").contains("[Steve] " + PREFIX + "\u00A7d Flying Has Been Enabled For You"));
		assertTrue(player("Steve").isFlying());
		// A second /fly on a player already flying is refused rather than repeated.
		assertTrue(run("Alex: /fly Steve").contains("Flying Has Already Been Enabled For Target"));
		run("fly Alex");
		assertTrue(player("Alex").isFlying());
	}

	@Test
	public void joinMessageReplacesTheBuiltInOne() throws Exception {
		assertEquals("[broadcast] " + PREFIX + " \u00A7aBob \u00A7r\u00A7ejoined the server\n",
				run("join Bob").replaceAll("\\[console\\].*\n", ""));
	}

	@Test
	public void quitMessageReplacesTheBuiltInOne() throws Exception {
		assertEquals("[broadcast] " + PREFIX + " \u00A7aSteve \u00A7r\u00A7eleft the server\n", run("quit Steve"));
	}

	@Test
	public void deathMessageReplacesTheBuiltInOne() throws Exception {
		// Twenty damage from full health kills Steve, and the configured message is the only
		// broadcast.
		assertEquals("[broadcast] " + PREFIX + " \u00A7cSteve \u00A77died\n", run("damage Steve 20"));
	}

	@Test
	public void anEditedConfigurationShowsAfterRestart() throws Exception {
		String config = new String(Files.readAllBytes(data("config.yml").toPath()), StandardCharsets.UTF_8);
		// Hub has no colour code, so the frame shows it bare before §6.
		Files.write(data("config.yml").toPath(), config.replace("'&8[&cL.A.S&8]'", "'&9Admins'")
				.replace("'&aMy Server'", "Hub").getBytes(StandardCharsets.UTF_8));
		host.stop();
		// A new Host reloads the plug-in, so the edited values must come from disk.
		startHost();
		String out = run("las");
		assertTrue(out.contains("[ Hub\u00A76 ]"));
		assertTrue(out.contains("[console] \u00A79Admins\u00A72 /las"));
	}

	@Test
	public void commandsWithTooFewArgumentsShowTheirUsage() throws Exception {
		// Each pair is a line to run and part of its expected reply. "sayas Steve" has a name but
		// no message, which sayas counts as too few.
		String[][] cases = {{"kick", "Usage: /kick"}, {"ban", "Usage: /ban"}, {"unban", "Usage: /unban"},
				{"freeze", "/freeze <playername>"}, {"unfreeze", "/unfreeze <playername>"}, {"bc", "Usage: /bc"},
				{"sayas Steve", "Usage: /sayas"}, {"Alex: /punish", "Use /punish <playername>"}};
		for (String[] c : cases) {
			assertTrue(c[0], run(c[0]).contains(c[1]));
		}
	}

	@Test
	public void unknownOrOfflinePlayersAreReported() throws Exception {
		// kick does not take the prefix Ste, unlike punish.
		assertTrue(run("kick Ste").contains("That player is not found."));
		assertTrue(run("ban Nobody").contains("The Player Was Not Found On Server"));
		run("quit Steve");
		assertTrue(run("Alex: /punish Steve").contains("The Player Is Not Online"));
		// After Steve quits, each command must report him offline. The trailing hi supplies the
		// message that sayas needs and is extra for the others.
		for (String command : "heal,feed,freeze,unfreeze,sayas,iclear,vanish,unvanish,fly".split(",")) {
			assertTrue(command, run(command + " Steve hi").contains("The Player Is Not Online"));
		}
	}

	@Test
	public void playersWithoutTheNodeAreRefused() throws Exception {
		run("give Alex dirt");
		for (String command : ("kick Alex,ban Alex,unban Alex,freeze Alex,unfreeze Alex,bc hi,sayas Alex hi,heal Alex,"
				+ "cc,vanish Alex,feed Alex,iclear Alex,punish Alex").split(",")) {
			String out = run("Steve: /" + command);
			// The regex demands exactly one line to Steve carrying a refusal, in either of the two
			// wordings the commands use.
			assertTrue(command, out.matches("\\[Steve\\] [^\n]*(Own Required Permission|sufficient permissions)[^\n]*\n"));
		}
		// The refused iclear left Alex's item in place.
		assertFalse(player("Alex").getInventory().isEmpty());
		run("Alex: /v");
		// uv from Steve prints nothing and still leaves Alex invisible.
		assertEquals("", run("Steve: /uv Alex"));
		assertTrue(player("Alex").hasPotionEffect(PotionEffectType.INVISIBILITY));
	}

	@Test
	public void banRefusesAnAlreadyBannedPlayerAndHasADefaultReason() throws Exception {
		// The entry set here is only in memory through getPlugin, yet ban must still treat Steve
		// as already banned.
		FileConfiguration bans = lin.getPlugin(lin.class).cfgm.getPlayers();
		String path = player("Steve").getUniqueId() + ".Steve";
		bans.set(path, "earlier");
		assertTrue(run("ban Steve").contains("The Player is Already Banned"));
		assertTrue(run("ban Steve spam").contains("The Player is Already Banned"));
		// Neither attempt overwrote the earlier reason or kicked Steve.
		assertEquals("earlier", bans.getString(path));
		assertTrue(player("Steve").isOnline());
		assertTrue(run("ban Alex").contains("[kick Alex] \u00A7cYou are banned from this server"));
		// With no reason, the kick uses the plain text and the stored reason is a fixed text with
		// a leading space.
		assertEquals(" You Were Banned WithOut Any Reason", storedBan("Alex"));
	}

	@Test
	public void kickTakesATypedReason() throws Exception {
		// A typed reason switches to the reason form of the kick text.
		assertTrue(run("kick Steve afk too long").contains("[kick Steve] \u00A7c You Were Kicked From Server\nReason:- afk too long"));
	}
}
