/*
 * Bukkit plugin that answers the multiply, divide, add and subtract commands, each of which needs
 * exactly two numeric arguments. onCommand picks a branch by sender type. The console gets results
 * on standard output, while players need the calculator.use permission and get chat messages with
 * a coloured prefix. A shared Functions instance does the parsing and arithmetic, and its null
 * result marks invalid input.
 */
package me.JBoss925.igcalculator;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

import java.util.Objects;

public class Main extends JavaPlugin {
	/**
	 * Holds no state, so one instance serves every command. Its methods return null for unparsable
	 * arguments.
	 */
	Functions fc = new Functions();
	/**
	 * Prefix for player replies: a bold yellow tag, then bold blue formatting that carries over to
	 * the message text appended after it.
	 */
	String ch = ChatColor.YELLOW + "" + ChatColor.BOLD + "[IGC]" + ChatColor.BLUE + " " + ChatColor.BOLD;
	@Override
	public void onEnable() {
		System.out.print("[IGC] has been enabled!");
		}
	@Override
	public void onDisable() {
		System.out.print("[IGC] has been disabled!");
		}
	
	/**
	 * Returns true only when a result was shown. Every error path returns false, which Bukkit
	 * treats as a failed command.
	 */
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		// Console and other non-player senders skip the permission check and see replies only in
		// the server's standard output.
		if(!(sender instanceof Player)) {
			if (cmd.getName().equalsIgnoreCase("multiply")) {
				if (args.length < 2) {
					System.out.print("Too few arguments!");
					return false;
				}
				if (args.length == 2) {
					// Objects.toString gives null when the Double is null, and otherwise its
					// Double.toString text. For example, multiplying 3 and 4 gives "12.0".
					String reply = Objects.toString(fc.multiply(args[0], args[1]), null);
					// Invalid input is detected by the null that Functions returns for it.
					if (reply == null) {
						System.out.print("Invalid input!");
						return false;
					}
					 else {
					System.out.print(reply);
					return true;
					}
				}
				if (args.length > 2) {
					System.out.print("Too many arguments!");
					return false;
				}
			}
			if (cmd.getName().equalsIgnoreCase("divide")) {
				if (args.length < 2) {
					System.out.print("Too few arguments!");
					return false;
				}
				if (args.length == 2) {
					// For 7 and 2 this gives "3.5". A zero divisor gives "Infinity", which is not
					// null, so it is printed as a valid result.
					String reply = Objects.toString(fc.divide(args[0], args[1]), null);
					if (reply == null) {
						System.out.print("Invalid input!");
						return false;
					}
					else {
					System.out.print(reply);
					return true;
					}
				}
				if (args.length > 2) {
					System.out.print("Too many arguments!");
					return false;
				}
			}
			if (cmd.getName().equalsIgnoreCase("add")) {
				if (args.length < 2) {
					System.out.print("Too few arguments!");
					return false;
				}
				if (args.length == 2) {
					String reply = Objects.toString(fc.add(args[0], args[1]), null);
					if (reply == null) {
						System.out.print("Invalid input!");
						return false;
					}
					else {
					System.out.print(reply);
					return true;
					}
				}
				if (args.length > 2) {
					System.out.print("Too many arguments!");
					return false;
				}
			}
			if (cmd.getName().equalsIgnoreCase("subtract")) {
				if (args.length < 2) {
					System.out.print("Too few arguments!");
					return false;
				}
				if (args.length == 2) {
					// Operand order follows the arguments: subtract 2 5 computes 2 minus 5 and
					// prints "-3.0".
					String reply = Objects.toString(fc.subtract(args[0], args[1]), null);
					if (reply == null) {
						System.out.print("Invalid input!");
						return false;
					}
					else {
					System.out.print(reply);
					return true;
					}
				}
				if (args.length > 2) {
					System.out.print("Too many arguments!");
					return false;
				}
			}
		}
		// A player without calculator.use falls past every check below and reaches the final false
		// with no message.
		if(sender instanceof Player) {
			Player p = (Player) sender;
			if (p.hasPermission("calculator.use")) {
				if (cmd.getName().equalsIgnoreCase("multiply")) {
					
					if(args.length < 2) {
						p.sendMessage(ch + "Too few arguments!");
						return false;
					}
					if (args.length == 2) {
					String reply = Objects.toString(fc.multiply(args[0],args[1]), null);
					if (reply == null) {
						p.sendMessage(ch + "Invalid input!");
						return false;
					}
					else {
					// The number text follows the prefix directly, so a sum of 5.0 shows as the
					// coloured tag followed by 5.0.
					p.sendMessage(ch+reply);
					return true;
					}
					}
					if (args.length > 2) {
					p.sendMessage(ch + "Too many arguments!");
					return false;
					}
				}
				if (cmd.getName().equalsIgnoreCase("divide")) {
					if (args.length < 2) {
						p.sendMessage(ch + "Too few arguments!");
						return false;
					}
					if (args.length == 2) {
						String reply = Objects.toString(fc.divide(args[0], args[1]), null);
						if (reply == null) {
							p.sendMessage(ch + "Invalid input!");
							return false;
						}
						else {
						p.sendMessage(ch + reply);
						return true;
						}
					}
					if (args.length > 2) {
						p.sendMessage(ch + "Too many arguments!");
						return false;
					}
				}
				
				if (cmd.getName().equalsIgnoreCase("add")) {
					if (args.length < 2) {
						p.sendMessage(ch + "Too few arguments!");
						return false;
					}
					if (args.length == 2) {
						String reply = Objects.toString(fc.add(args[0], args[1]), null);
						if (reply == null) {
							p.sendMessage(ch + "Invalid input!");
							return false;
						}
						else {
						p.sendMessage(ch + reply);
						return true;
						}
					}
					if (args.length > 2) {
						p.sendMessage(ch + "Too many arguments!");
						return false;
					}
				}
				
				if (cmd.getName().equalsIgnoreCase("subtract")) {
					if (args.length < 2) {
						p.sendMessage(ch + "Too few arguments!");
						return false;
					}
					if (args.length == 2) {
						String reply = Objects.toString(fc.subtract(args[0], args[1]), null);
						if (reply == null) {
							p.sendMessage(ch + "Invalid input!");
							return false;
						}
						else {
						p.sendMessage(ch + reply);
						return true;
						}
					}
					if (args.length > 2) {
						p.sendMessage(ch + "Too many arguments!");
						return false;
					}
				}
			}
		}
		// Reached for command names other than the four handled ones, and for players who lack the
		// permission.
		return false;
	}
}
