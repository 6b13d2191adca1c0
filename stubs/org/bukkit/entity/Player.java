// Bukkit API stand-in.
package org.bukkit.entity;
public interface Player extends HumanEntity, org.bukkit.command.CommandSender {
    java.net.InetSocketAddress getAddress();
    boolean hasPermission(String name);
    java.util.Set<org.bukkit.permissions.PermissionAttachmentInfo> getEffectivePermissions();
}
