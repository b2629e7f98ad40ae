/*
 * Runs the mod through DedicatedServer.start, which calls each main entrypoint in fabric.mod.json
 * and then collects the registered commands into a dispatcher. One test checks that starting
 * without a config writes the default file. The other drives the powershot command with console
 * sources of permission level 4 and 0 and reads the result from PowershotEnhanced.getConfig.
 */
package com.weldatia;

import static com.weldatia.PowershotEnhancedConfigTest.writeConfig;
import static org.junit.jupiter.api.Assertions.*;

import com.mojang.brigadier.CommandDispatcher;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import net.fabricmc.loader.standin.DedicatedServer;
import net.minecraft.class_2168;

import org.junit.jupiter.api.Test;

class PowershotEnhancedTest {
    @Test
    void startingThroughFabricModJsonWritesTheDefaultConfig() throws Exception {
        Path file = Path.of("config/powershotenhanced.json");
        // The file is deleted first so that only start can have written the file read below.
        Files.deleteIfExists(file);
        DedicatedServer.start();
        String json = Files.readString(file);
        // These checks match exact text, so a change to the written layout, such as the space
        // after the colon or 10.0 for the float, fails this test.
        assertTrue(json.contains("\"minecraft:glass\": true"));
        assertTrue(json.contains("\"max_bow_inaccuracy\": 10.0"));
    }

    @Test
    void powershotReloadsTheConfigForLevelFourOnly() throws Exception {
        writeConfig("{'max_bow_inaccuracy': 2}");
        CommandDispatcher<class_2168> dispatcher = DedicatedServer.start();
        List<String> feedback = new ArrayList<>();
        // A level-4 source whose feedback text is collected into the list.
        class_2168 console = new class_2168(4, text -> feedback.add(text.string()));

        writeConfig("{'max_bow_inaccuracy': 7}");
        dispatcher.execute("powershot reload", console);
        assertEquals(7f, PowershotEnhanced.getConfig().getMaxBowInaccuracy());
        assertEquals(List.of("Reloading config!"), feedback);

        writeConfig("{'max_bow_inaccuracy': 5}");
        // The bare command reloads as well.
        dispatcher.execute("powershot", console);
        assertEquals(5f, PowershotEnhanced.getConfig().getMaxBowInaccuracy());

        writeConfig("{'max_bow_inaccuracy': 3}");
        // A level-0 source with the same output is refused, so execute throws and the value from
        // the previous reload, 5, stays.
        assertThrows(IllegalArgumentException.class, () -> dispatcher.execute("powershot reload", new class_2168(0, console.output())));
        assertEquals(5f, PowershotEnhanced.getConfig().getMaxBowInaccuracy());
    }
}
