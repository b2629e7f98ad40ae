/*
 * Adds random spread to arrows at the start of their first method_5773 call, scaled by how fast
 * the arrow moves. The powershot$hasAppliedInaccuracy flag is set on every path past the first
 * check, so the direction changes at most once per arrow.
 */
package com.weldatia.mixin;

import com.weldatia.PowershotEnhanced;
import com.weldatia.PowershotEnhancedConfig;

import net.minecraft.class_1309;
import net.minecraft.class_1667;
import net.minecraft.class_243;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1667.class)
public class ArrowEntityMixin {

    @Unique
    private boolean powershot$hasAppliedInaccuracy = false;

    @Inject(method = "method_5773", at = @At("HEAD"))
    private void applyBowChargeInaccuracy(CallbackInfo ci) {
        if (powershot$hasAppliedInaccuracy) {
            return;
        }

        class_1667 arrow = (class_1667) (Object) this;

        // Arrows whose method_24921 result is not a class_1309 get no spread, and the flag stops
        // the check from repeating.
        if (!(arrow.method_24921() instanceof class_1309)) {
            powershot$hasAppliedInaccuracy = true;
            return;
        }

        PowershotEnhancedConfig config = PowershotEnhanced.getConfig();
        if (config == null || !config.bowChargeAffectsAccuracy()) {
            powershot$hasAppliedInaccuracy = true;
            return;
        }

        class_243 velocity = arrow.method_18798();
        double speed = velocity.method_1033();

        // Arrow speed relative to a speed of 3.0
        float chargePercent = (float) (speed / 3.0);

        // Only speeds above 2.1 add spread, capped at 0.3 of the maximum: speed 2.4 gives 0.8,
        // excess 0.1 and 1.0 degree with the default 10; speed 3.0 or more gives 3.0 degrees. The
        // branch also keeps speed non-zero for the normalise below.
        if (chargePercent > 0.7f) {
            class_1309 shooter = (class_1309) arrow.method_24921();
            float excessCharge = chargePercent - 0.7f;
            float additionalInaccuracy = Math.min(excessCharge, 0.3f) * config.getMaxBowInaccuracy();

            // Each draw is shifted by 0.5, doubled and scaled by additionalInaccuracy, giving a
            // signed angle in degrees.
            float randomYaw = (shooter.method_59922().method_43057() - 0.5f) * 2.0f * additionalInaccuracy;
            float randomPitch = (shooter.method_59922().method_43057() - 0.5f) * 2.0f * additionalInaccuracy;

            // Degrees to radians, pi / 180.
            double yawRadians = randomYaw * 0.017453292;
            double pitchRadians = randomPitch * 0.017453292;

            class_243 inaccurateVelocity = velocity
                    .method_1024((float) yawRadians)
                    .method_1037((float) pitchRadians);

            // Keep the original speed after rotating the direction
            inaccurateVelocity = inaccurateVelocity.method_1029().method_1021(speed);

            arrow.method_18799(inaccurateVelocity);

            PowershotEnhanced.LOGGER.debug("Bow charge: {}%, added inaccuracy: {} degrees",
                    (int)(chargePercent * 100), additionalInaccuracy);
        }

        powershot$hasAppliedInaccuracy = true;
    }
}
