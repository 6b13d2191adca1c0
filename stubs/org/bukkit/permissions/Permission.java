// Bukkit API stand-in.
package org.bukkit.permissions;
public class Permission {
    final String name;
    public Permission(String name) { this.name = name; }
    public String getName() { return name; }
}
