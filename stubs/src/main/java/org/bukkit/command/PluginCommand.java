// Stand-in for Bukkit's PluginCommand, which can't be had here: a command that a plug-in declares
// in its plugin.yml, with the permission that plugin.yml gives it.
package org.bukkit.command;

public class PluginCommand extends Command {

    private final String permission;
    private CommandExecutor executor;

    public PluginCommand(String name, String permission) {
        super(name);
        this.permission = permission;
    }

    public void setExecutor(CommandExecutor executor) {
        this.executor = executor;
    }

    public String getPermission() {
        return permission;
    }

    public boolean execute(CommandSender sender, String label, String[] args) {
        return executor.onCommand(sender, this, label, args);
    }
}
