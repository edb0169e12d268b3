package org.bukkit.command;

/**
 * Stand-in for the server API: a command of a plug-in, run by its executor, which is the
 * plug-in itself until setExecutor names another.
 */
public class PluginCommand extends Command {

	private final String usage;
	private CommandExecutor executor;

	public PluginCommand(String usage, CommandExecutor executor) {
		this.usage = usage;
		this.executor = executor;
	}

	public void setExecutor(CommandExecutor executor) {
		this.executor = executor;
	}

	public void execute(CommandSender sender, String label, String[] args) {
		if (!executor.onCommand(sender, this, label, args)) {
			sender.sendMessage(usage);
		}
	}
}
