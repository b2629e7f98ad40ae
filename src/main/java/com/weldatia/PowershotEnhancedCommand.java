/*
 * Builds a Brigadier command named powershot that reloads the configuration through
 * PowershotEnhanced.reloadConfig. Run bare it reloads silently; the reload child does the same and
 * also sends feedback to the command source.
 */
package com.weldatia;

import com.mojang.brigadier.CommandDispatcher;

import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2561;

public class PowershotEnhancedCommand {

    public static void register(CommandDispatcher<class_2168> dispatcher) {
        // The requires check sits on the root node, so it also gates the reload child.
        dispatcher.register(class_2170.method_9247("powershot")
                .requires(source -> source.method_9259(4))
                .executes(ctx -> {
                    PowershotEnhanced.reloadConfig();
                    return 1;
                })
                .then(class_2170.method_9247("reload")
                        .executes(ctx -> {
                            PowershotEnhanced.reloadConfig();
                            ctx.getSource().method_9226(() -> class_2561.method_43470("Reloading config!"), false);
                            return 1;
                        })));
    }
}
