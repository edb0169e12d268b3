package me.torvetix.hug;

import static org.bukkit.ServerRun.has;
import static org.bukkit.ServerRun.type;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * Types lines on the stand-in server with this part loaded and reads what is printed.
 */
class HugTest {

	/**
	 * Relative to the working folder; its config.yml is the untouched copy the part ships.
	 */
	private static final Path CLASSES = Path.of("../classes");

	/** Writes plugins/Hug/config.yml as shipped, with one text changed. */
	private static void configure(String shipped, String changed) throws IOException {
		Path config = Path.of("plugins/Hug/config.yml");
		Files.createDirectories(config.getParent());
		// Each call starts again from the shipped copy, so an earlier change is dropped.
		// String.replace swaps every occurrence, and a text that is absent leaves the file as
		// shipped.
		Files.writeString(config, Files.readString(CLASSES.resolve("config.yml")).replace(shipped, changed));
	}

	@BeforeEach
	void emptyDataFolder() throws IOException {
		// listFiles gives null while plugins/Hug does not exist yet, and the loop then treats it
		// as empty.
		File[] files = new File("plugins/Hug").listFiles();
		for (File file : files == null ? new File[0] : files) {
			Files.delete(file.toPath());
		}
	}

	@Test
	void enableWritesTheFilesAndEveryCommandRefusesWrongArguments() throws Exception {
		String printed = type("join alice", "alice /hug", "alice /rehug a b", "alice /kiss", "alice /slap", "alice /reslap",
				"alice /hugall bob");
		has(printed, "[Hug] v1.0 is Enabled, Letter: ü is Available", "[Hug] is Disabled");
		// Each of the six commands prints this once although alice holds no node, so wrong
		// arguments are caught before permissions.
		assertEquals(6, printed.lines().filter("[alice] §cWrong arguments!"::equals).count(), printed);
		for (String name : List.of("config.yml", "en_US.yml", "de_DE.yml")) {
			assertTrue(new File("plugins/Hug", name).isFile(), name);
		}
	}

	@Test
	void hug() throws Exception {
		String printed = type("join alice Hug.hug", "join bob", "alice /hug bob", "alice /hug alice", "alice /hug carol",
				"bob /hug alice");
		has(printed, "[bob] You was hugged by alice :3", "[alice] You hugged bob :3", "[alice] You was hugged by alice :3",
				"[alice] §cThe player is Offline!", "[bob] §cPermission denied!");
		assertFalse(printed.contains("You hugged alice"), printed);
	}

	@Test
	void rehugNeedsItsOwnNode() throws Exception {
		String printed = type("join alice hug.rehug", "join bob Hug.hug", "alice /rehug bob", "alice /rehug carol",
				"bob /rehug alice");
		// bob's Hug.hug is refused here, so rehug needs hug.rehug itself.
		has(printed, "[bob] You was rehugged by alice :3", "[alice] You rehugged bob :3", "[alice] §cThe player is Offline!",
				"[bob] §cPermission denied!");
	}

	@Test
	void kissHasNoSelfCheck() throws Exception {
		String printed = type("join alice hug.kiss", "join bob", "alice /kiss bob", "alice /kiss alice", "bob /kiss alice");
		// A self-kiss prints both lines to alice.
		has(printed, "[bob] You was kissed by alice <3", "[alice] You kissed bob <3", "[alice] You was kissed by alice <3",
				"[alice] You kissed alice <3", "[bob] §cPermission denied!");
	}

	@Test
	void hugallBroadcasts() throws Exception {
		String printed = type("join alice Hug.hugall", "join bob", "alice /hugall", "bob /hugall");
		has(printed, "[alice] You was hugged by alice :3", "[bob] You was hugged by alice :3", "[bob] §cPermission denied!");
	}

	@Test
	void slapDamagesUntilTheTargetIsBelow15() throws Exception {
		String printed = type("join alice hug.slap hug.slapdamage", "join bob hug.slap", "join carol", "alice /slap bob",
				"alice /slap bob", "alice /slap bob", "bob /slap alice", "alice /slap dave", "carol /slap bob");
		// bob starts at 20 health. Two slaps of 4 leave 16, then 12, and the third is refused at
		// 12. bob lacks hug.slapdamage, so his slap leaves alice unhurt.
		has(printed, "[bob] You was slapped by alice", "[alice] You slapped bob", "bob takes 4.0 damage, health left: 16.0",
				"bob takes 4.0 damage, health left: 12.0", "[alice] bob is too weak to be hurt by a slap",
				"[alice] You was slapped by bob", "[alice] §cThe player is Offline!", "[carol] §cPermission denied!");
		assertFalse(printed.contains("alice takes"), printed);
	}

	@Test
	void reslap() throws Exception {
		String printed = type("join alice hug.reslap hug.slapdamage", "join bob hug.slap", "alice /reslap bob",
				"bob /reslap alice", "alice /reslap carol");
		has(printed, "[bob] You was reslapped by alice", "[alice] You reslapped bob", "bob takes 4.0 damage, health left: 16.0",
				"[bob] §cPermission denied!", "[alice] §cThe player is Offline!");
	}

	@Test
	void slapAndReslapAreSwitchedOffByTheirOwnKeys() throws Exception {
		// The two-space key just above slapdamage switches off only /slap: alice gets an empty
		// line and the usage, while /reslap still works.
		configure("  useslapcommand: true\n  slapdamage", "  useslapcommand: false\n  slapdamage");
		String printed = type("join alice hug.slap hug.reslap", "join bob", "alice /slap bob", "alice /reslap bob");
		has(printed, "[alice] ", "[alice] /slap <player>", "[alice] You reslapped bob");
		// The four-space key switches off /reslap, and /slap is on again.
		configure("    useslapcommand: true", "    useslapcommand: false");
		printed = type("join alice hug.slap hug.reslap", "join bob", "alice /slap bob", "alice /reslap bob");
		has(printed, "[alice] ", "[alice] /reslap <player>", "[alice] You slapped bob");
		assertFalse(printed.contains("null"), printed);
	}

	@Test
	void germanTexts() throws Exception {
		// Every en_US becomes de_DE, so the German file's texts print.
		configure("en_US", "de_DE");
		String printed = type("join alice Hug.hug", "join bob", "alice /hug bob", "bob /hug alice");
		has(printed, "[bob] Du wurdest von alice geknuddelt :3", "[alice] Du hast bob geknuddelt :3",
				"[bob] §cDu hast keinen Zugriff auf diesen Befehl!");
	}

	@Test
	void withoutPermsOnlyDamageNeedsANode() throws Exception {
		// With useperms false, alice needs no node for any command, but damage still needs
		// hug.slapdamage: bob's reslap takes alice from 20 to 16, while alice's slap leaves bob
		// unhurt.
		configure("useperms: true", "useperms: false");
		String printed = type("join alice", "join bob hug.slapdamage", "alice /hug bob", "alice /rehug bob", "alice /kiss carol",
				"alice /hugall", "alice /slap bob", "bob /reslap alice");
		has(printed, "[alice] You hugged bob :3", "[alice] You rehugged bob :3", "[alice] §cThe player is Offline!",
				"[alice] You was hugged by alice :3", "[alice] You slapped bob", "[bob] You reslapped alice",
				"alice takes 4.0 damage, health left: 16.0");
		assertFalse(printed.contains("bob takes"), printed);
	}
}
