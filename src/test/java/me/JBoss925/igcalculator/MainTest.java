package me.JBoss925.igcalculator;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.concurrent.Callable;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.Test;

import standin.Server;

class MainTest {
	/**
	 * Its sendMessage does nothing, so only what the plugin prints itself is captured.
	 */
	static final CommandSender CONSOLE = message -> {};
	static final Player OPERATOR = new Player("admin", true);
	final Main main = new Main();

	// What the call returns, a space, then all that it printed.
	static String capture(Callable<?> call) throws Exception {
		PrintStream stdout = System.out;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// Autoflush is on, so printed text is in the buffer before toString reads it.
		System.setOut(new PrintStream(out, true, StandardCharsets.UTF_8));
		try {
			// strip drops the line ends that Server adds; with no output the result ends in a
			// space, as in "false ".
			return call.call() + " " + out.toString(StandardCharsets.UTF_8).strip();
		} finally {
			// Restored in finally so a failing call does not leave later tests printing into this
			// buffer.
			System.setOut(stdout);
		}
	}

	String run(CommandSender sender, String... words) throws Exception {
		// The first word serves as both command name and label; the rest become args, so "add 1 2"
		// gives args ["1", "2"].
		return capture(() -> main.onCommand(sender, new Command(words[0]), words[0], Arrays.copyOfRange(words, 1, words.length)));
	}

	@Test
	void multiply() throws Exception {
		assertEquals("true 10.0", run(CONSOLE, "multiply", "2.5", "4"));
		assertEquals("true 1.0000000000000984", run(CONSOLE, "multiply", "1.0000000000000984", "1"));
	}

	@Test
	void divide() throws Exception {
		assertEquals("true 3.5", run(CONSOLE, "divide", "7", "2"));
	}

	@Test
	void add() throws Exception {
		assertEquals("true 999.0", run(CONSOLE, "add", "1e3", "-1"));
	}

	@Test
	void subtract() throws Exception {
		assertEquals("true 9.5", run(CONSOLE, "subtract", "10", "0.5"));
	}

	@Test
	void playerNeedsOperatorForPermission() throws Exception {
		assertEquals("true to admin: " + main.ch + "3.0", run(OPERATOR, "add", "1", "2"));
		// A non-operator fails the permission check, so the call returns false and nothing is
		// printed.
		assertEquals("false ", run(new Player("guest", false), "add", "1", "2"));
	}

	@Test
	void badInputReturnsFalse() throws Exception {
		String[] prefixes = {"", "to admin: " + main.ch};
		CommandSender[] senders = {CONSOLE, OPERATOR};
		for (int i = 0; i < senders.length; i++) {
			assertEquals("false " + prefixes[i] + "Too few arguments!", run(senders[i], "multiply", "2"));
			assertEquals("false " + prefixes[i] + "Too many arguments!", run(senders[i], "add", "1", "2", "3"));
			assertEquals("false " + prefixes[i] + "Invalid input!", run(senders[i], "subtract", "one", "2"));
		}
		// Dividing by zero is not bad input here: double division yields Infinity.
		assertEquals("true Infinity", run(CONSOLE, "divide", "1", "0"));
	}

	@Test
	void serverLoadsPluginAndRoutesCommands() throws Exception {
		InputStream stdin = System.in;
		// Console add, operator admin with a leading slash, guest without operator rights getting
		// usage, bad input giving an error then usage, and an unknown command.
		System.setIn(new ByteArrayInputStream("add 2 3\nadmin: /multiply 4 5\nguest: multiply 4 5\nadd x 1\npower 2 3\n".getBytes()));
		try {
			assertEquals(String.join("\n", "ended [IGC] has been enabled!", "5.0", "to admin: " + main.ch + "20.0",
					"to guest: /multiply <number> <number>", "Invalid input!", "/add <number> <number>", "Unknown command.", "[IGC] has been disabled!"),
					capture(() -> {
						// Naming admin as an argument makes that player an operator.
						Server.main(new String[] {"admin"});
						return "ended";
					}));
		} finally {
			System.setIn(stdin);
		}
	}
}
