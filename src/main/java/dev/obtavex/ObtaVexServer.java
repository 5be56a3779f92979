/*
 * Performs the replacement on the logical server. tryReplace runs a chain of checks: side, the
 * player's field_7476 flag, the block at the clicked position, the held stack, and a placement
 * hit. It then removes the block, returns a class_1802.field_16482 stack to the player, and places
 * the held item with a context built from the found hit. Each rejection returns
 * class_1269.field_5811, the same value the Fabric callback falls back to.
 */
package dev.obtavex;

import java.util.Optional;

import net.minecraft.class_1264;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1750;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_3218;
import net.minecraft.class_3965;

public final class ObtaVexServer {
    private ObtaVexServer() {
    }

    public static class_1269 tryReplace(class_1657 player, class_1937 level, class_1268 hand, class_3965 originalHit) {
        // Only the logical server replaces blocks, for players who may build; the client side is
        // handled by ObtaVexClient.
        if (level.method_8608() || !player.method_31549().field_7476) {
            return class_1269.field_5811;
        }

        class_2338 scaffoldPos = originalHit.method_17777();
        if (!level.method_8320(scaffoldPos).method_27852(class_2246.field_16492)) {
            return class_1269.field_5811;
        }

        class_1799 heldStack = player.method_5998(hand);
        if (!ObtaVex.isEligibleReplacement(heldStack)) {
            return class_1269.field_5811;
        }

        Optional<class_3965> placementHit = ObtaVex.findPlacementHit(level, player, scaffoldPos, hand, heldStack);
        if (placementHit.isEmpty()) {
            return class_1269.field_5811;
        }

        // The context is built from the hit found while the block was still present, before
        // removal changes the world.
        class_1750 context = new class_1750(player, hand, heldStack, placementHit.get());
        // If removal fails, nothing is given back and nothing is placed.
        if (!level.method_8651(scaffoldPos, false, player)) {
            return class_1269.field_5811;
        }

        // The returned item is handed out before placement runs, so it is given even when
        // method_7884 later fails.
        giveOrDropScaffolding(player, (class_3218) level, scaffoldPos);

        class_1269 result = heldStack.method_7909().method_7884(context);
        return result.method_23665() ? result : class_1269.field_5811;
    }

    private static void giveOrDropScaffolding(class_1657 player, class_3218 level, class_2338 pos) {
        // Players with field_7477 set get nothing back.
        if (player.method_31549().field_7477) {
            return;
        }

        class_1799 scaffolding = new class_1799(class_1802.field_16482);
        // A stack the inventory will not take is spawned at the block's centre, offset 0.5 on each
        // axis.
        if (!player.method_31548().method_7394(scaffolding)) {
            class_1264.method_5449(level, pos.method_10263() + 0.5, pos.method_10264() + 0.5, pos.method_10260() + 0.5, scaffolding);
        }
    }
}
