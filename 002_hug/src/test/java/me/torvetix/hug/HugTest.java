/*
 * Checks the English texts of this part. One parameterized test runs hug, rehug and kiss through a
 * target, the sender themself, an offline name, a player without the node and no argument. A
 * second test checks hugall together with the enable and disable lines.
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
			"hug | §5You hugged §dbob§5 :3 | §5You was hugged by §dalice§5 :3 | §cYou can't hug yourself | The player is Offline!",
			"rehug | §5You rehugged §dbob§5 :3 | §5You was rehugged by §dalice§5 :3 | §cYou can't rehug yourself! | The player is Offline",
			"kiss | §5You kissed §dbob§5 <3 | §5You was kissed by §dalice§5 <3 | §cYou can't kiss yourself | The player is Offline" })
	void command(String label, String senderText, String targetText, String selfText, String offlineText) throws Exception {
		String printed = type("join alice hug." + label, "join bob", "alice /" + label + " bob", "alice /" + label + " alice",
				"alice /" + label + " carol", "bob /" + label + " alice", "alice /" + label);
		has(printed, "[alice] " + senderText, "[bob] " + targetText, "[alice] " + selfText, "[alice] " + offlineText,
				"[bob] Permission denied!", "[alice] /" + label + " <player>");
	}

	@Test
	void hugallBetweenEnableAndDisable() throws Exception {
		String printed = type("join alice hug.hugall", "join bob", "alice /hugall", "bob /hugall");
		has(printed, "Hug v 1.0 is Enabled!", "[alice] §5You hugged all Online players :3", "[alice] §5You was hugged by §dalice§5 :3",
				"[bob] §5You was hugged by §dalice§5 :3", "[bob] Permission denied!", "Hug is Disabled!");
	}
}
