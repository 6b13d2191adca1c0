// Bukkit API stand-in.
package org.bukkit.potion;
public enum PotionType { FIRE_RESISTANCE, HEALING, REGENERATION, STRENGTH, SWIFTNESS }
