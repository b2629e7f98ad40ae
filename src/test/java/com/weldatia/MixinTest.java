/*
 * Checks three behaviours of the mod through the classes under net.minecraft. The first is whether
 * a projectile hitting a placed block breaks it. The second is an arrow's velocity after its first
 * tick. The third is the dispenser behaviour chosen for an item. Tests that need settings rewrite
 * the shared config file and reload it through PowershotEnhanced before they act.
 */
package com.weldatia;

import static com.weldatia.PowershotEnhancedConfigTest.writeConfig;
import static net.fabricmc.loader.standin.DedicatedServer.hit;
import static net.fabricmc.loader.standin.DedicatedServer.shoot;
import static org.junit.jupiter.api.Assertions.*;

import java.io.IOException;

import net.minecraft.*;

import org.junit.jupiter.api.Test;

class MixinTest {
    /**
     * A world with the client flag false, shared by the tests; hit places its block at the same
     * position on every call, so each call overwrites what an earlier one left there.
     */
    static final class_1937 WORLD = new class_1937(false);
    static final class_243 FULL_SPEED = new class_243(0, 0, 3.0);

    /**
     * reloadConfig is called after writing so that the mod uses the file just written.
     */
    static void useConfig(String json) throws IOException {
        writeConfig(json);
        PowershotEnhanced.reloadConfig();
    }

    @Test
    void allowedProjectilesBreakBlocksOnTheServerOnly() throws IOException {
        useConfig("{'projectile_break_blocks': {'arrow': true}, 'breakable_blocks': {'minecraft:glass': true}}");
        assertTrue(hit(WORLD, "arrow", "glass"));
        assertFalse(hit(WORLD, "snowball", "glass"));
        // This uses the same arrow and glass, but in a client world (flag true), where the block
        // must stay.
        assertFalse(hit(new class_1937(true), "arrow", "glass"));
    }

    @Test
    void fullChargeTurnsTheArrowOnceKeepingItsSpeed() throws IOException {
        useConfig("{'max_bow_inaccuracy': 10}");
        class_1309 shooter = new class_1309(new class_1299("minecraft:skeleton"), WORLD);
        class_1667 arrow = shoot(shooter, 3.0);
        class_243 velocity = arrow.method_18798();
        assertNotEquals(FULL_SPEED, velocity);
        assertEquals(3.0, velocity.method_1033(), 1e-6);
        // The angle from the z axis in degrees, acos(z / 3), must be at most √2 × 3 ≈ 4.243, while
        // the length check above keeps the speed at 3.0.
        assertTrue(Math.toDegrees(Math.acos(velocity.z() / 3.0)) <= Math.sqrt(2) * 3.0 + 1e-6);
        arrow.method_5773();
        // A second tick must leave the turned velocity as it was, so the turn happens only once.
        assertEquals(velocity, arrow.method_18798());

        // At speed 1.5 the velocity must stay exactly (0, 0, 1.5).
        assertEquals(new class_243(0, 0, 1.5), shoot(shooter, 1.5).method_18798());
        // A shooter that is a plain class_1297 rather than a class_1309 keeps (0, 0, 3.0)
        // unchanged, and so do the skeleton's shots once bow_charge_affects_accuracy is false.
        assertEquals(FULL_SPEED, shoot(new class_1297(null, WORLD), 3.0).method_18798());
        useConfig("{'bow_charge_affects_accuracy': false}");
        assertEquals(FULL_SPEED, shoot(shooter, 3.0).method_18798());
    }

    @Test
    void dispensersShootTridents() {
        // A trident stack must get a class_2965 for that same item, and any other item gets
        // class_2347.
        assertEquals(new class_2965(class_1802.field_8547), new class_2315().method_10011(WORLD, new class_1799(class_1802.field_8547)));
        assertEquals(class_2347.class, new class_2315().method_10011(WORLD, new class_1799(new class_1792())).getClass());
    }
}
