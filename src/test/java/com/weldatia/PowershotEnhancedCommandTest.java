package com.weldatia;

import static com.weldatia.PowershotEnhancedConfigTest.writeConfig;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.mojang.brigadier.CommandDispatcher;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.minecraft.class_2168;

import org.junit.jupiter.api.Test;

class PowershotEnhancedCommandTest {
    @Test
    void powershotReloadsTheConfigForLevelFourOnly() throws IOException {
        writeConfig("{\"max_bow_inaccuracy\": 2}");
        new PowershotEnhanced().onInitialize();
        CommandDispatcher<class_2168> dispatcher = new CommandDispatcher<>();
        CommandRegistrationCallback.EVENT.invoker().register(dispatcher, null, null);
        List<String> feedback = new ArrayList<>();
        class_2168 console = new class_2168(4, text -> feedback.add(text.string()));

        writeConfig("{\"max_bow_inaccuracy\": 7}");
        dispatcher.execute("powershot reload", console);
        assertEquals(7f, PowershotEnhanced.getConfig().getMaxBowInaccuracy());
        assertEquals(List.of("Reloading config!"), feedback);

        writeConfig("{\"max_bow_inaccuracy\": 5}");
        dispatcher.execute("powershot", console);
        assertEquals(5f, PowershotEnhanced.getConfig().getMaxBowInaccuracy());

        writeConfig("{\"max_bow_inaccuracy\": 3}");
        assertThrows(IllegalArgumentException.class, () -> dispatcher.execute("powershot reload", new class_2168(0, text -> { })));
        assertEquals(5f, PowershotEnhanced.getConfig().getMaxBowInaccuracy());
    }
}
