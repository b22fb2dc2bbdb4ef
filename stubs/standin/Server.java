// Stand-in for the Minecraft server that loads the plugin, not the real server: it reads plugin.yml,
// enables the class that `main` names, then hands it one command a line from standard input
// ("add 2 3" from the console, "admin: add 2 3" from the player admin) until the input ends.
// Players named as arguments are operators.
package standin;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
	@SuppressWarnings("unchecked")
	public static void main(String[] args) throws Exception {
		Map<String, Object> yml = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
		Map<String, Map<String, String>> commands = (Map<String, Map<String, String>>) yml.get("commands");
		JavaPlugin plugin = (JavaPlugin) Class.forName((String) yml.get("main")).getDeclaredConstructor().newInstance();
		// The plugin prints to the console with System.out.print and no line end: each reply's line is ended here.
		plugin.onEnable();
		System.out.println();
		CommandSender console = message -> System.out.println(message);
		List<String> ops = Arrays.asList(args);
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null;) {
			CommandSender sender = console;
			int colon = line.indexOf(':');
			if (colon >= 0) {
				String player = line.substring(0, colon).trim();
				sender = new Player(player, ops.contains(player));
				line = line.substring(colon + 1);
			}
			String[] words = line.trim().split("\\s+");
			String label = words[0].replaceFirst("^/", "");
			String name = label.toLowerCase();
			Map<String, String> command = commands.get(name);
			if (command == null) {
				sender.sendMessage("Unknown command.");
				continue;
			}
			boolean handled = plugin.onCommand(sender, new Command(name), label, Arrays.copyOfRange(words, 1, words.length));
			if (sender == console) {
				System.out.println();
			}
			if (!handled) {
				sender.sendMessage(command.get("usage").replace("<command>", label));
			}
		}
		plugin.onDisable();
		System.out.println();
	}
}
