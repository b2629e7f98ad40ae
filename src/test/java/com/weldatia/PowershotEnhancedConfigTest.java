/*
 * Writes JSON into config/powershotenhanced.json under the working directory and checks what
 * PowershotEnhancedConfig.load makes of it. It covers which projectile may break which block and
 * the two bow settings. A value of the wrong type makes the loaded config use its defaults. The
 * other test classes also use writeConfig to set up their config.
 */
package com.weldatia;

import static org.junit.jupiter.api.Assertions.*;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraft.class_2248;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

import org.junit.jupiter.api.Test;

class PowershotEnhancedConfigTest {
    /**
     * Creates the config folder if it is absent and replaces any earlier content, so each call
     * sets the whole config.
     */
    static void writeConfig(String json) throws IOException {
        Files.createDirectories(Path.of("config"));
        Files.writeString(Path.of("config/powershotenhanced.json"), json);
    }

    /**
     * An id without a namespace gets minecraft:, so block("glass") is the minecraft:glass block;
     * an id that is not in the registry gives null.
     */
    static class_2248 block(String id) {
        return class_7923.field_41175.method_63535(class_2960.method_12829(id));
    }

    @Test
    void readsRulesAndSettings() throws IOException {
        writeConfig("""
                {'projectile_break_blocks': {'arrow': true, 'trident': true, 'snowball': false},
                 'bow_charge_affects_accuracy': false, 'max_bow_inaccuracy': 4.5,
                 'breakable_blocks': {'minecraft:glass': ['arrow'], 'oak_leaves': true, 'minecraft:nothing': true}}""");
        // Loading must succeed even though minecraft:nothing is not a registered block.
        PowershotEnhancedConfig config = PowershotEnhancedConfig.load();

        // Glass lists only 'arrow', so the trident is refused there, while 'oak_leaves': true
        // admits any projectile the first map allows. The snowball is false in that map, so it is
        // refused even on leaves, and stone is not listed at all.
        assertTrue(config.canProjectileBreakBlock("minecraft:arrow", block("glass")));
        assertFalse(config.canProjectileBreakBlock("minecraft:trident", block("glass")));
        assertTrue(config.canProjectileBreakBlock("minecraft:trident", block("oak_leaves")));
        assertFalse(config.canProjectileBreakBlock("minecraft:snowball", block("oak_leaves")));
        assertFalse(config.canProjectileBreakBlock("minecraft:arrow", block("stone")));
        assertFalse(config.bowChargeAffectsAccuracy());
        assertEquals(4.5f, config.getMaxBowInaccuracy());
    }

    @Test
    void badValueFallsBackToDefaults() throws IOException {
        // A string stands where a number belongs, so max_bow_inaccuracy falls back to 10 and
        // arrows may break glass again, although this JSON names no blocks.
        writeConfig("{'max_bow_inaccuracy': 'lots'}");
        PowershotEnhancedConfig config = PowershotEnhancedConfig.load();
        assertEquals(10f, config.getMaxBowInaccuracy());
        assertTrue(config.canProjectileBreakBlock("minecraft:arrow", block("glass")));
    }
}
