/*
 * Holds the rules for which projectiles may break which blocks, plus bow accuracy settings, and
 * moves them to and from a JSON file. load builds an instance and fills it from the file when one
 * exists; when the file is missing or cannot be read, it falls back to setDefaults followed by
 * save. Block entries are keyed by the class_2248 resolved from each id string through
 * class_7923.field_41175, and save maps them back to id strings the same way. The collision mixin
 * calls canProjectileBreakBlock on each block hit.
 */
package com.weldatia;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import net.minecraft.class_2248;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

public class PowershotEnhancedConfig {
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    /**
     * A relative path, so it resolves against the process working directory.
     */
    private static final File CONFIG_FILE = new File("config/powershotenhanced.json");

    /**
     * A set holding "*" allows any projectile that also passes the projectileSettings check.
     */
    private final Map<class_2248, Set<String>> blockProjectileRules;
    /**
     * Keys are matched as substrings of the projectile type string; a projectile must match a true
     * key here before blockProjectileRules is consulted.
     */
    private final Map<String, Boolean> projectileSettings;
    private boolean bowChargeAffectsAccuracy;
    private float maxBowInaccuracy;

    /**
     * Only the two bow settings get defaults here, so a file without the projectile or block
     * sections leaves those rules empty and nothing can be broken.
     */
    public PowershotEnhancedConfig() {
        this.blockProjectileRules = new HashMap<>();
        this.projectileSettings = new HashMap<>();
        this.bowChargeAffectsAccuracy = true;
        this.maxBowInaccuracy = 10.0f;
    }

    /**
     * Each top-level section is optional and is applied only if present; setDefaults runs only
     * when the file is missing or loading throws, not when sections are merely absent.
     */
    public static PowershotEnhancedConfig load() {
        PowershotEnhancedConfig config = new PowershotEnhancedConfig();

        if (CONFIG_FILE.exists()) {
            try (FileReader reader = new FileReader(CONFIG_FILE)) {
                JsonObject json = JsonParser.parseReader(reader).getAsJsonObject();

                if (json.has("projectile_break_blocks")) {
                    JsonObject projectiles = json.getAsJsonObject("projectile_break_blocks");
                    for (String key : projectiles.keySet()) {
                        config.projectileSettings.put(key, projectiles.get(key).getAsBoolean());
                    }
                }

                if (json.has("bow_charge_affects_accuracy")) {
                    config.bowChargeAffectsAccuracy = json.get("bow_charge_affects_accuracy").getAsBoolean();
                }

                if (json.has("max_bow_inaccuracy")) {
                    config.maxBowInaccuracy = json.get("max_bow_inaccuracy").getAsFloat();
                }

                if (json.has("breakable_blocks")) {
                    JsonObject blocks = json.getAsJsonObject("breakable_blocks");
                    for (String blockId : blocks.keySet()) {
                        // Ids that fail to parse (null here) or are not registered are logged and
                        // skipped rather than failing the load.
                        class_2960 id = class_2960.method_12829(blockId);
                        if (id != null && class_7923.field_41175.method_10250(id)) {
                            class_2248 block = class_7923.field_41175.method_63535(id);
                            JsonElement element = blocks.get(blockId);

                            // An array lists the allowed projectiles, "true" allows all of them
                            Set<String> allowedProjectiles = new HashSet<>();
                            if (element.isJsonArray()) {
                                JsonArray projectileArray = element.getAsJsonArray();
                                for (JsonElement proj : projectileArray) {
                                    // An element "*" inside an array also acts as a wildcard,
                                    // since the checks only test set membership.
                                    allowedProjectiles.add(proj.getAsString());
                                }
                            } else if (element.isJsonPrimitive() && element.getAsBoolean()) {
                                allowedProjectiles.add("*");
                            }

                            if (!allowedProjectiles.isEmpty()) {
                                config.blockProjectileRules.put(block, allowedProjectiles);
                            }
                        } else {
                            PowershotEnhanced.LOGGER.warn("Unknown block in config: " + blockId);
                        }
                    }
                }

                PowershotEnhanced.LOGGER.info("Loaded config from file");
            } catch (IOException | RuntimeException e) {
                PowershotEnhanced.LOGGER.error("Failed to load config file", e);
                config.setDefaults();
                config.save();
            }
        } else {
            PowershotEnhanced.LOGGER.info("Config file not found, creating default config");
            config.setDefaults();
            config.save();
        }

        return config;
    }

    /**
     * Leaves the two bow fields as they are; put overwrites matching keys, so entries already
     * present under other keys stay.
     */
    private void setDefaults() {
        // Only arrow, spectral_arrow and trident are enabled; with substring matching, arrow alone
        // already enables any type string containing arrow, spectral_arrow included.
        projectileSettings.put("arrow", true);
        projectileSettings.put("spectral_arrow", true);
        projectileSettings.put("trident", true);
        projectileSettings.put("ender_pearl", false);
        projectileSettings.put("egg", false);
        projectileSettings.put("snowball", false);
        projectileSettings.put("potion", false);
        projectileSettings.put("experience_bottle", false);

        addBreakableBlock("minecraft:glass", "*");
        addBreakableBlock("minecraft:glass_pane", "*");
        addBreakableBlock("minecraft:white_stained_glass", "*");
        addBreakableBlock("minecraft:orange_stained_glass", "*");
        addBreakableBlock("minecraft:magenta_stained_glass", "*");
        addBreakableBlock("minecraft:light_blue_stained_glass", "*");
        addBreakableBlock("minecraft:yellow_stained_glass", "*");
        addBreakableBlock("minecraft:lime_stained_glass", "*");
        addBreakableBlock("minecraft:pink_stained_glass", "*");
        addBreakableBlock("minecraft:gray_stained_glass", "*");
        addBreakableBlock("minecraft:light_gray_stained_glass", "*");
        addBreakableBlock("minecraft:cyan_stained_glass", "*");
        addBreakableBlock("minecraft:purple_stained_glass", "*");
        addBreakableBlock("minecraft:blue_stained_glass", "*");
        addBreakableBlock("minecraft:brown_stained_glass", "*");
        addBreakableBlock("minecraft:green_stained_glass", "*");
        addBreakableBlock("minecraft:red_stained_glass", "*");
        addBreakableBlock("minecraft:black_stained_glass", "*");

        addBreakableBlock("minecraft:oak_leaves", "*");
        addBreakableBlock("minecraft:spruce_leaves", "*");
        addBreakableBlock("minecraft:birch_leaves", "*");
        addBreakableBlock("minecraft:jungle_leaves", "*");
        addBreakableBlock("minecraft:acacia_leaves", "*");
        addBreakableBlock("minecraft:dark_oak_leaves", "*");
        addBreakableBlock("minecraft:azalea_leaves", "*");
        addBreakableBlock("minecraft:flowering_azalea_leaves", "*");
        addBreakableBlock("minecraft:mangrove_leaves", "*");
        addBreakableBlock("minecraft:cherry_leaves", "*");

        addBreakableBlock("minecraft:torch", "*");
        addBreakableBlock("minecraft:lantern", "*");
        addBreakableBlock("minecraft:soul_lantern", "*");
        addBreakableBlock("minecraft:flower_pot", "*");
    }

    /**
     * Unlike load, an id that does not parse or is not registered is dropped without a warning; a
     * repeated id replaces the earlier set.
     */
    private void addBreakableBlock(String blockId, String... allowedProjectiles) {
        class_2960 id = class_2960.method_12829(blockId);
        if (id != null && class_7923.field_41175.method_10250(id)) {
            class_2248 block = class_7923.field_41175.method_63535(id);
            blockProjectileRules.put(block, new HashSet<>(Arrays.asList(allowedProjectiles)));
        }
    }

    /**
     * Rewrites the whole file from the current state; only IOException is caught, so other
     * failures reach the caller.
     */
    public void save() {
        try {
            CONFIG_FILE.getParentFile().mkdirs();

            JsonObject json = new JsonObject();

            JsonObject projectiles = new JsonObject();
            for (Map.Entry<String, Boolean> entry : projectileSettings.entrySet()) {
                projectiles.addProperty(entry.getKey(), entry.getValue());
            }
            json.add("projectile_break_blocks", projectiles);

            json.addProperty("bow_charge_affects_accuracy", bowChargeAffectsAccuracy);
            json.addProperty("max_bow_inaccuracy", maxBowInaccuracy);

            JsonObject blocks = new JsonObject();
            for (Map.Entry<class_2248, Set<String>> entry : blockProjectileRules.entrySet()) {
                class_2960 id = class_7923.field_41175.method_10221(entry.getKey());
                Set<String> allowedProjectiles = entry.getValue();

                // A set containing "*" is written as true and any other names in it are dropped,
                // so a loaded ["*", "arrow"] saves back as true.
                if (allowedProjectiles.contains("*")) {
                    blocks.addProperty(id.toString(), true);
                } else {
                    JsonArray projectileArray = new JsonArray();
                    for (String projectile : allowedProjectiles) {
                        projectileArray.add(projectile);
                    }
                    blocks.add(id.toString(), projectileArray);
                }
            }
            json.add("breakable_blocks", blocks);

            try (FileWriter writer = new FileWriter(CONFIG_FILE)) {
                GSON.toJson(json, writer);
            }

            PowershotEnhanced.LOGGER.info("Saved config to file");
        } catch (IOException e) {
            PowershotEnhanced.LOGGER.error("Failed to save config file", e);
        }
    }

    /**
     * Both stages must pass: projectileType must contain some settings key whose value is true,
     * then the block's set must hold "*" or a name that projectileType contains. With the
     * defaults, a type string containing spectral_arrow passes stage one through the arrow key and
     * glass allows "*", so the result is true; a block with rule ["trident"] would give false.
     */
    public boolean canProjectileBreakBlock(String projectileType, class_2248 block) {
        boolean projectileEnabled = false;
        // HashMap order varies, but the loop only seeks any true match, so order does not change
        // the result; a false key never vetoes a true one.
        for (Map.Entry<String, Boolean> entry : projectileSettings.entrySet()) {
            if (projectileType.contains(entry.getKey()) && entry.getValue()) {
                projectileEnabled = true;
                break;
            }
        }

        if (!projectileEnabled) {
            return false;
        }

        Set<String> allowedProjectiles = blockProjectileRules.get(block);
        if (allowedProjectiles == null) {
            return false;
        }

        if (allowedProjectiles.contains("*")) {
            return true;
        }

        for (String allowed : allowedProjectiles) {
            if (projectileType.contains(allowed)) {
                return true;
            }
        }

        return false;
    }

    public boolean bowChargeAffectsAccuracy() {
        return bowChargeAffectsAccuracy;
    }

    public float getMaxBowInaccuracy() {
        return maxBowInaccuracy;
    }
}
