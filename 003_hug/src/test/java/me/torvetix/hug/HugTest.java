package me.torvetix.hug;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.io.StringReader;
import java.nio.charset.StandardCharsets;
import java.util.List;

import org.bukkit.Server;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

/**
 * Loads the part from its classes folder through the stand-in server, as its start does, types
 * the lines there and reads what is printed.
 */
class HugTest {

	private static String type(String... lines) throws Exception {
		PrintStream console = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed, true, StandardCharsets.UTF_8));
		try {
			Server.run(new File[] { new File("../classes") }, new StringReader(String.join("\n", lines)));
		} finally {
			System.setOut(console);
		}
		return printed.toString(StandardCharsets.UTF_8);
	}

	private static void has(String printed, String... lines) {
		assertTrue(printed.lines().toList().containsAll(List.of(lines)), printed);
	}

	@ParameterizedTest
	@CsvSource(delimiter = '|', quoteCharacter = '"', value = {
			"hug | §5Du hast §dbob§5 geknuddelt :3 | §5Du wurdest von §dalice§5 geknuddelt :3 | §cDu kannst dich nicht selbst Knuddeln!",
			"rehug | §5Du hast §dbob§5 zurück geknuddelt :3 | §5Du wurdest von §dalice§5 zurück geknuddelt :3 | §cDu kannst dich nicht selbst Zurück Knuddeln!",
			"kiss | §5Du hast §dbob§5 geküsst <3 | §5Du wurdest von §dalice§5 geküsst <3 | §cDu kannst dich nicht selbst Küssen!" })
	void command(String label, String senderText, String targetText, String selfText) throws Exception {
		String printed = type("join alice hug." + label, "join bob", "alice /" + label + " bob", "alice /" + label + " alice",
				"alice /" + label + " carol", "bob /" + label + " alice", "alice /" + label);
		has(printed, "[alice] " + senderText, "[bob] " + targetText, "[alice] " + selfText, "[alice] Der Spieler ist Offline ",
				"[bob] Du hast keinen Zugriff auf diesen Befehl!", "[alice] /" + label + " <player>");
	}

	@Test
	void hugallBetweenEnableAndDisable() throws Exception {
		String printed = type("join alice hug.hugall", "join bob", "alice /hugall", "bob /hugall");
		has(printed, "Hug v 1.0 ist Aktiv!", "[alice] §5Du hast alle geknuddelt :3", "[alice] §5Du wurdest von §dalice§5 geknuddelt :3",
				"[bob] §5Du wurdest von §dalice§5 geknuddelt :3", "[bob] Du hast keinen Zugriff auf diesen Befehl!", "Hug ist Inaktiv!");
	}
}
