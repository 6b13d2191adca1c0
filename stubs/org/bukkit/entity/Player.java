// Bukkit API stand-in.
package org.bukkit.entity;
public interface Player extends org.bukkit.command.CommandSender {
    String getName();
    java.util.UUID getUniqueId();
    java.net.InetSocketAddress getAddress();
    boolean hasPermission(String name);
    java.util.Set<org.bukkit.permissions.PermissionAttachmentInfo> getEffectivePermissions();
}
