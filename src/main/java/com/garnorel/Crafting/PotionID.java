/*
 * Lists five potion kinds as plain constants, with no fields or methods.
 */
package com.garnorel.Crafting;

public enum PotionID {
    FIRE_RESISTANCE, HEALING, REGENERATION, STRENGTH, SWIFTNESS
}
