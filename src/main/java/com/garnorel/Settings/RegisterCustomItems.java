package com.garnorel.Settings;

import com.garnorel.Crafting.CraftSlices;
import com.garnorel.RaindropQuests;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.inventory.ItemStack;

public class RegisterCustomItems {
    private final RaindropQuests plugin;

    public RegisterCustomItems(RaindropQuests plugin) { this.plugin = plugin; }

    public void registerItems() {
        FileConfiguration config = plugin.getConfig();
        for (String name : config.getConfigurationSection("CustomItems").getKeys(false)) {
            String path = "CustomItems." + name + ".";
            ItemStack result = new ItemStack(Material.valueOf(config.getString(path + "Result")), config.getInt(path + "Amount"));
            Bukkit.addRecipe(CraftSlices.recipe(plugin, name, result, config.getStringList(path + "Ingredients").stream().map(Material::valueOf).toArray(Material[]::new)));
        }
    }
}
