package com.garnorel.Crafting;

// Drinkable potions, by PotionType name
public enum PotionID {
    FIRE_RESISTANCE, HEALING, REGENERATION, STRENGTH, SWIFTNESS
}
