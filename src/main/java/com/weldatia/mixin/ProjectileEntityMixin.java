/*
 * Runs at the start of method_7488 on class_1676 and, for a block hit, may call method_22352 on
 * the hit position and cancel the original method. PowershotEnhancedConfig.canProjectileBreakBlock
 * decides, given the projectile's method_5864 value as a string.
 */
package com.weldatia.mixin;

import com.weldatia.PowershotEnhanced;
import com.weldatia.PowershotEnhancedConfig;

import net.minecraft.class_1676;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_239;
import net.minecraft.class_2680;
import net.minecraft.class_3965;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1676.class)
public abstract class ProjectileEntityMixin {

    @Inject(method = "method_7488", at = @At("HEAD"), cancellable = true)
    private void onCollision(class_239 hitResult, CallbackInfo ci) {
        class_1676 projectile = (class_1676) (Object) this;
        class_1937 world = projectile.method_37908();

        // Nothing happens when method_8608 is true or no config is loaded yet; the original method
        // then runs as usual.
        if (world.method_8608()) {
            return;
        }

        PowershotEnhancedConfig config = PowershotEnhanced.getConfig();
        if (config == null) {
            return;
        }

        if (hitResult instanceof class_3965 blockHit) {
            class_2338 pos = blockHit.method_17777();
            class_2680 state = world.method_8320(pos);
            String entityName = projectile.method_5864().toString();

            if (config.canProjectileBreakBlock(entityName, state.method_26204())) {
                // Cancelling after this call skips the projectile's own handling of this hit;
                // non-block hits and blocks the config refuses go through the original method.
                world.method_22352(pos, true);
                ci.cancel();
                PowershotEnhanced.LOGGER.debug("Projectile {} broke block {} at {}", entityName, state.method_26204(), pos);
            }
        }
    }
}
