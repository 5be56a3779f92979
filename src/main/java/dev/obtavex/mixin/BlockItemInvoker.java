/*
 * Mixin invoker that exposes class_1747's getPlacementState, so ObtaVex.findPlacementHit can ask
 * which state a placement would produce.
 */
package dev.obtavex.mixin;

import net.minecraft.class_1747;
import net.minecraft.class_1750;
import net.minecraft.class_2680;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Invoker;

@Mixin(class_1747.class)
public interface BlockItemInvoker {
    @Invoker("getPlacementState")
    class_2680 obtaVex$getPlacementState(class_1750 context);
}
