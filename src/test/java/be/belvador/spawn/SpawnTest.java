/*
 * Checks the plug-in end to end through the Console. Each test types lines into it, collects what
 * is printed, and then inspects that text, the YAML files in the data folder and player locations.
 * Options changed with set() live only in memory and carry over between tests, so each test sets
 * the ones it depends on. @Order runs the enable check first and Alice's join second, and runs the
 * reload test, which rewrites the files on disk, no earlier than any other test.
 */
package be.belvador.spawn;

import static org.junit.jupiter.api.Assertions.*;

import be.belvador.spawn.Files.Files;
import be.belvador.spawn.Utils.Locations;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.jupiter.api.*;

import console.Console;

// The plug-in's state is static: the server loads it once, in a new folder, for all the tests
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class SpawnTest {

	static File folder;
	static Console console;

	@BeforeAll
	static void load() throws Exception {
		console = new Console(java.nio.file.Files.createTempDirectory("server").toFile());
		folder = Spawn.instance.getDataFolder();
	}

	// Runs the console's lines and returns what they printed
	static String run(String... lines) {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		PrintStream standard = System.out;
		// The Console and its Player report messages, teleports and events by printing, so
		// swapping System.out captures every effect of the lines. Autoflush sends each println
		// straight to the buffer.
		System.setOut(new PrintStream(out, true));
		for (String line : lines) {
			console.run(line);
		}
		System.setOut(standard);
		return out.toString();
	}

	static String read(String file) throws IOException {
		return new String(java.nio.file.Files.readAllBytes(new File(folder, file).toPath()), "UTF-8");
	}

	static String where(String player) {
		// Bukkit.getPlayer searches online players only, so the player must have joined and not
		// quit. The text comes from Location.toString, for example "world 10.0 70.0 -5.0".
		return Bukkit.getPlayer(player).getLocation().toString();
	}

	static void set(String option, Object value) {
		// Changes the in-memory config without saving, e.g. set("UseDelay", false) sets
		// Options.UseDelay. Both listeners read Files.config on each event, so the next lines see
		// the change.
		Files.config.set("Options." + option, value);
	}

	@Test
	@Order(1)
	void enableWritesDefaultsAndCommands() throws IOException {
		// (?s) lets .* cross line breaks, so both lines are found anywhere in the file, with
		// UseDelay first.
		assertTrue(read("Config.yml").matches("(?s).*  UseDelay: false\n.*  TeleportCancelled: '&a>> &7Your teleportation .*"));
		assertTrue(read("Locations.yml").contains("Spawn:\n  WORLD: world\n  X: 0.0\n  Y: 64.0\n  Z: 0.0\n"));
		for (String command : new String[] {"setspawn", "spawn", "methumsspawn", "ms"}) {
			assertNotNull(Spawn.instance.getCommand(command).getExecutor());
		}
	}

	@Test
	@Order(2)
	void firstPlayerIsWelcomedAtTheMainWorldsSpawn() throws IOException {
		// Running second, before any other test joins a player, Alice is #1 and lands on the
		// default spawn at 0 64 0.
		String out = run("join Alice");
		assertTrue(out.contains("Alice is at world 0.0 64.0 0.0"), out);
		assertTrue(out.contains("§7Welcome on §a§lServerName§a, §7Alice! §8(§a#1§8)"));
		assertTrue(read("Players.yml").contains("  Name: Alice"));
	}

	@Test
	void returningPlayerGetsTheJoinOptions() {
		for (String option : new String[] {"SpawnOnJoin", "HealOnJoin", "FeedOnJoin", "ChangeGamemodeOnJoin", "ClearInventoryOnJoin", "RemoveArmorOnJoin"}) {
			set(option, true);
		}
		set("Gamemode (0,1,2,3)", 3);
		run("join Carl", "move Carl 7 64 7", "quit Carl");
		String out = run("join Carl");
		for (String done : new String[] {"§7Carl has joined", "has health 20.0", "has food 20", "is in SPECTATOR", "has an empty inventory", "wears no armour"}) {
			assertTrue(out.contains(done), out);
		}
		// Compared with the current Locations.Spawn, since other tests move the spawn with
		// /setspawn in no fixed order.
		assertEquals(Locations.Spawn.toString(), where("Carl"));
	}

	@Test
	void quitMessage() {
		assertTrue(run("join Dave", "quit Dave").contains("§c<< §7Dave has left the game."));
	}

	@Test
	void setSpawnStoresTheSpawnAndUsesItAtOnce() throws IOException {
		set("UseDelay", false);
		// The Console creates a player on first mention, so op before join still holds. With
		// UseDelay off, /spawn must return Erin to 10 70 -5 at once.
		String out = run("op Erin", "join Erin", "move Erin 10 70 -5", "Erin /setspawn", "move Erin 1 64 1", "Erin /spawn");
		assertTrue(out.contains("Erin <- §8 - §7X: §a10.0"));
		assertTrue(read("Locations.yml").contains("  WORLD: world\n  X: 10.0\n  Y: 70.0\n  Z: -5.0\n"));
		assertEquals("world 10.0 70.0 -5.0", where("Erin"));

		assertTrue(run("join Finn", "Finn /setspawn").contains("Finn <- §a>> §7You do not have enough permissions"));
		assertTrue(read("Locations.yml").contains("  X: 10.0\n"));
	}

	@Test
	void spawnTeleportsAfterTheDelay() {
		set("UseDelay", true);
		set("DelayInSeconds", 2);
		// wait advances 20 ticks a second, so after wait 1 only 20 of the 40 delay ticks have
		// passed. Gail is still at 30 64 30, and her second /spawn is refused as already pending.
		String out = run("op Gail", "join Gail", "move Gail 30 64 30", "Gail /spawn", "Gail /spawn", "wait 1");
		assertTrue(out.contains("You will be teleported in §a2 §7seconds."));
		assertTrue(out.contains("You are already teleporting."));
		assertEquals("world 30.0 64.0 30.0", where("Gail"));
		run("wait 1");
		assertEquals(Locations.Spawn.toString(), where("Gail"));
	}

	@Test
	void spawnOtherPlayer() {
		set("UseDelay", false);
		// "ivan" finds Ivan because the Console's server matches names ignoring case. Nobody never
		// joined, and Ivan, who is not op, is refused.
		String out = run("op Hana", "join Hana", "join Ivan", "move Ivan 9 64 9", "Hana /spawn ivan", "Hana /spawn Nobody", "Ivan /spawn");
		assertEquals(Locations.Spawn.toString(), where("Ivan"));
		assertTrue(out.contains("Hana <- §a>> §7Successfully teleported §aIvan §7to spawn."));
		assertTrue(out.contains("Hana <- §a>> §7Couldn't find player §aNobody§7."));
		assertTrue(out.contains("Ivan <- §a>> §7You do not have enough permissions"));
		assertFalse(run("grant Ivan kestrel.spawn.command.spawn", "Ivan /spawn Hana").contains("Hana is at"));
	}

	@Test
	void methumsSpawnInfoHelpAndErrors() {
		String out = run("join Jo", "Jo /ms", "Jo /ms help", "op Jo", "Jo /methumsspawn Help", "Jo /ms what");
		assertTrue(out.contains("Jo <- §8 - §7Version: §a1.0"));
		assertTrue(out.contains("Jo <- §a>> §7You do not have enough permissions"));
		assertTrue(out.contains("Jo <- §aKestrelsSpawn §8» §7Help Page 1/1."));
		assertTrue(out.contains("Jo <- §aError §8» §7This is not a valid argument."));
	}

	@Test
	@Order(Integer.MAX_VALUE)
	void reloadReadsTheEditedFiles() throws Exception {
		// A separate YamlConfiguration edits the files on disk, so only the reload can bring the
		// new quit message, the -3 delay and spawn X 42 into the plug-in.
		YamlConfiguration edit = new YamlConfiguration();
		edit.load(new File(folder, "Config.yml"));
		edit.set("Messages.Quit", "&cBye %Player%");
		edit.set("Options.DelayInSeconds", -3);
		edit.save(new File(folder, "Config.yml"));
		edit.load(new File(folder, "Locations.yml"));
		edit.set("Spawn.X", 42D);
		edit.save(new File(folder, "Locations.yml"));

		assertTrue(run("op Kai", "join Kai", "Kai /ms reload", "Kai /spawn").contains("Successfully reloaded all the files."));
		assertEquals(42, Bukkit.getPlayer("Kai").getLocation().getX());
		assertTrue(run("quit Kai").contains("§cBye Kai"));
		// The -3 delay is on disk as 0 after the reload.
		assertTrue(read("Config.yml").contains("  DelayInSeconds: 0\n"));
	}

	@Test
	void consoleCommandsDoNothing() {
		// These lines come from the console, which would print "Unknown command" or a "console <-
		// " reply. Empty output therefore means each command exists and sends nothing.
		assertEquals("", run("/spawn", "/setspawn", "/ms reload"));
	}

	@Test
	void respawnIsAtSpawn() {
		// The Console teleports to the respawn location after the listeners run. Ending at 4 66 4
		// rather than the world spawn shows the plug-in set that location to the stored spawn.
		run("op Lea", "join Lea", "move Lea 4 66 4", "Lea /setspawn", "move Lea 8 64 8", "respawn Lea");
		assertEquals("world 4.0 66.0 4.0", where("Lea"));
	}

	@Test
	void voidDamageSendsToSpawnWhenOn() {
		run("join Max", "move Max 5 -70 5");
		set("SpawnOnVoidDamage", false);
		assertTrue(run("damage Max VOID").contains("Max takes VOID damage"));
		set("SpawnOnVoidDamage", true);
		assertTrue(run("damage Max FALL").contains("Max takes FALL damage"));
		assertEquals("world 5.0 -70.0 5.0", where("Max"));
		assertFalse(run("damage Max VOID").contains("takes"));
		assertEquals(Locations.Spawn.toString(), where("Max"));
	}

	@Test
	void movingCancelsTheDelayedSpawnButTurningDoesNot() {
		set("UseDelay", true);
		set("DelayInSeconds", 2);
		set("CancelTeleportOnMove", true);
		run("op Ned", "join Ned", "move Ned 6 64 6", "Ned /spawn");
		// Moving X from 6 to 7 cancels the pending teleport, so after the full 40 ticks Ned is
		// still where he walked.
		assertTrue(run("move Ned 7 64 6", "wait 2").contains("Ned <- §a>> §7Your teleportation has been cancelled."));
		assertEquals("world 7.0 64.0 6.0", where("Ned"));

		// A move to where the player stands only turns the head
		run("Ned /spawn", "move Ned 7 64 6", "wait 2");
		assertEquals(Locations.Spawn.toString(), where("Ned"));
	}

}
