/*
 * Names five splash potions. getFriendlyName drops the SPLASH_ prefix and lower-cases the rest, so
 * SPLASH_FIRE_RESISTANCE reads Splash Potion of fire resistance.
 */
package com.garnorel.Crafting;

public enum SplashPotionID {
    SPLASH_FIRE_RESISTANCE, SPLASH_HEALING, SPLASH_REGENERATION, SPLASH_STRENGTH, SPLASH_SWIFTNESS;

    public String getFriendlyName() { return "Splash Potion of " + name().substring(7).replace('_', ' ').toLowerCase(); }

    /**
     * Drops the first ten characters and upper-cases the rest; a shorter value throws
     * StringIndexOutOfBoundsException.
     */
    public static String getNameByValue(String value) { return value.substring(10).toUpperCase(); }
}
