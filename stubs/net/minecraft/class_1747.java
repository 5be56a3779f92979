// Stand-in for Minecraft's block item; with no Mixin run here, it implements BlockItemInvoker itself.
package net.minecraft;

import dev.obtavex.mixin.BlockItemInvoker;

public class class_1747 extends class_1792 implements BlockItemInvoker {
    private final class_2680 block;

    public class_1747(class_2680 block) {
        this.block = block;
    }

    @Override
    public class_2680 obtaVex$getPlacementState(class_1750 context) {
        return getPlacementState(context);
    }

    protected class_2680 getPlacementState(class_1750 context) {
        return block.method_26184(context.world, context.pos) ? block : null;
    }

    @Override
    public class_1269 method_7884(class_1750 context) {
        // Only air counts as free here; the game also places into replaceable blocks such as
        // grass.
        if (getPlacementState(context) == null || !context.world.method_22347(context.pos)) {
            return class_1269.FAIL;
        }
        context.world.set(context.pos, block);
        if (!context.player.method_31549().field_7477) {
            context.stack.count--;
        }
        return class_1269.field_5812;
    }

    @Override
    public String toString() {
        return block.toString();
    }
}
