/*
 * Shared checks for both replacement paths, ObtaVexServer.tryReplace on the server and
 * ObtaVexClient.tryStartReplacement on the client. isEligibleReplacement filters the held stack.
 * findPlacementHit simulates a click against each non-air neighbour of the target, asks the item
 * for its placement state through BlockItemInvoker, and returns the first hit whose state passes
 * method_26184 at the target.
 */
package dev.obtavex;

import dev.obtavex.mixin.BlockItemInvoker;

import java.util.Optional;

import net.minecraft.class_1268;
import net.minecraft.class_1657;
import net.minecraft.class_1747;
import net.minecraft.class_1750;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_243;
import net.minecraft.class_2680;
import net.minecraft.class_3965;

public final class ObtaVex {
    /**
     * Also the namespace of the ServerInstalledPayload channel id, so client and server must agree
     * on it.
     */
    public static final String MOD_ID = "project_scaffold";

    private ObtaVex() {
    }

    public static boolean isEligibleReplacement(class_1799 stack) {
        // class_1802.field_16482 is the item ObtaVexServer hands back after removing the block, so
        // it is excluded here.
        return stack.method_7909() instanceof class_1747 && !stack.method_31574(class_1802.field_16482);
    }

    public static Optional<class_3965> findPlacementHit(class_1937 level, class_1657 player, class_2338 targetPos, class_1268 hand, class_1799 stack) {
        if (!isEligibleReplacement(stack)) {
            return Optional.empty();
        }

        // Look for a non-air neighbour the block can be placed against at targetPos
        for (class_2350 direction : class_2350.values()) {
            class_2338 clickedPos = targetPos.method_10093(direction);
            if (level.method_22347(clickedPos)) {
                continue;
            }

            // The face is the one on clickedPos that points back at targetPos; for example, a
            // neighbour found via one direction is clicked on its opposite face.
            class_2350 clickedFace = direction.method_10153();
            class_3965 hit = new class_3965(class_243.method_24953(targetPos), clickedFace, clickedPos, false);
            class_1750 context = new class_1750(player, hand, stack, hit);
            // The cast holds because isEligibleReplacement has already required class_1747, the
            // mixin's target.
            class_2680 placementState = ((BlockItemInvoker) stack.method_7909()).obtaVex$getPlacementState(context);

            // A null state means the item refuses this context, so the next neighbour is tried.
            if (placementState != null && placementState.method_26184(level, targetPos)) {
                return Optional.of(hit);
            }
        }

        return Optional.empty();
    }
}
