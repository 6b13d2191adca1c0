// Bukkit API stand-in.
package org.bukkit.inventory.meta;
public interface PotionMeta extends ItemMeta { org.bukkit.potion.PotionType getBasePotionType(); }
