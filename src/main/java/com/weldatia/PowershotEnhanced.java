/*
 * Bootstraps the mod: onInitialize loads the configuration into a static field and hooks the
 * command tree into Fabric's command registration event. Other code reads that one object through
 * getConfig, and reloadConfig swaps in a freshly loaded one, so callers see the change on their
 * next read.
 */
package com.weldatia;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PowershotEnhanced implements ModInitializer {
    public static final String MOD_ID = "powershot-enhanced";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    /**
     * Stays null until onInitialize runs, hence the null checks in the mixins.
     */
    private static PowershotEnhancedConfig config;

    @Override
    public void onInitialize() {
        LOGGER.info("Initializing Powershot Enhanced");

        config = PowershotEnhancedConfig.load();

        LOGGER.info("Powershot Enhanced initialized successfully");

        CommandRegistrationCallback.EVENT.register((dispatcher, registryAccess, environment) -> {
            PowershotEnhancedCommand.register(dispatcher);
        });
    }

    public static PowershotEnhancedConfig getConfig() {
        return config;
    }

    public static void reloadConfig() {
        LOGGER.info("Reloading Powershot Enhanced config");
        config = PowershotEnhancedConfig.load();
    }
}
