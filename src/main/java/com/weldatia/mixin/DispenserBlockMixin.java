/*
 * Hooks method_10011 of class_2315 so that stacks matching class_1802.field_8547 get a class_2965
 * built for that item.
 */
package com.weldatia.mixin;

import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_2315;
import net.minecraft.class_2357;
import net.minecraft.class_2965;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_2315.class)
public class DispenserBlockMixin {

    // Dispensers shoot tridents as projectiles
    @Inject(method = "method_10011", at = @At("HEAD"), cancellable = true)
    private void injectTridentBehavior(class_1937 world, class_1799 stack, CallbackInfoReturnable<class_2357> cir) {
        if (stack.method_31574(class_1802.field_8547)) {
            // Setting the return value cancels the original method; any other stack falls through
            // to it unchanged.
            cir.setReturnValue(new class_2965(class_1802.field_8547));
        }
    }
}
