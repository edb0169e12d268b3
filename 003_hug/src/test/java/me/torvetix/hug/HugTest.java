/*
 * Checks the German texts of this part the same way: hug, rehug and kiss are run with a target,
 * the sender themself, an offline name, a player without the node and no argument, and then hugall
 * is checked between the enable and disable lines.
 */
package me.torvetix.hug;

import static org.bukkit.ServerRun.has;
import static org.bukkit.ServerRun.type;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

/**
 * Types lines on the stand-in server with this part loaded and reads what is printed.
 */
class HugTest {

	@ParameterizedTest
	@CsvSource(delimiter = '|', quoteCharacter = '"', value = {
			"hug | §5Du hast §dbob§5 geknuddelt :3 | §5Du wurdest von §dalice§5 geknuddelt :3 | §cDu kannst dich nicht selbst Knuddeln!",
			"rehug | §5Du hast §dbob§5 zurück geknuddelt :3 | §5Du wurdest von §dalice§5 zurück geknuddelt :3 | §cDu kannst dich nicht selbst Zurück Knuddeln!",
			"kiss | §5Du hast §dbob§5 geküsst <3 | §5Du wurdest von §dalice§5 geküsst <3 | §cDu kannst dich nicht selbst Küssen!" })
	void command(String label, String senderText, String targetText, String selfText) throws Exception {
		String printed = type("join alice hug." + label, "join bob", "alice /" + label + " bob", "alice /" + label + " alice",
				"alice /" + label + " carol", "bob /" + label + " alice", "alice /" + label);
		// The offline line ends in a space, and has compares whole lines, so the space must be
		// printed too.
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
