// Stand-in for Minecraft's client interaction manager.
package net.minecraft;

import net.fabricmc.fabric.api.event.player.UseBlockCallback;

public final class class_636 {
    /** Every stand-in block breaks at once, as scaffolding does in the game. */
    public boolean method_2910(class_2338 pos, class_2350 side) {
        class_310 client = class_310.method_1551();
        return client.field_1687.method_8651(pos, false, client.field_1724);
    }

    public class_1269 method_2896(class_746 player, class_1268 hand, class_3965 hit) {
        class_1269 result = UseBlockCallback.EVENT.invoker().interact(player, player.world, hand, hit);
        class_1799 stack = player.method_5998(hand);
        return result != class_1269.field_5811 ? result : stack.method_7909().method_7884(new class_1750(player, hand, stack, hit));
    }
}
