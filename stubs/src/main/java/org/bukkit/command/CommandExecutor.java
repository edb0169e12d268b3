package org.bukkit.command;

/**
 * Stand-in for the server API: handles a command. When it returns false, the sender gets the
 * command's usage.
 */
public interface CommandExecutor {

	boolean onCommand(CommandSender sender, Command cmd, String label, String[] args);
}
