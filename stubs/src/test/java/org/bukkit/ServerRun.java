package org.bukkit;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.io.StringReader;
import java.nio.charset.StandardCharsets;
import java.util.List;

/**
 * For the parts' tests: loads the part from its classes folder through the stand-in server, as
 * its start does, types the lines there and reads what is printed. The working folder is the
 * part's target/server.
 */
public class ServerRun {

	public static String type(String... lines) throws Exception {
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

	public static void has(String printed, String... lines) {
		assertTrue(printed.lines().toList().containsAll(List.of(lines)), printed);
	}
}
