/*
 * Client-side path used when the server has not announced the mod. tryStartReplacement starts
 * breaking the block and queues a PendingReplacement. tick then sends the queued placement once
 * the target reads as air. The static fields are shared state: serverInstalled turns the path off,
 * placing blocks re-entry during tick's own placement call, and pendingReplacement holds at most
 * one queued placement. resetServerState clears all three.
 */
package dev.obtavex.client;

import dev.obtavex.ObtaVex;

import java.util.Optional;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1799;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_310;
import net.minecraft.class_3965;
import net.minecraft.class_636;
import net.minecraft.class_746;

@Environment(EnvType.CLIENT)
public final class ObtaVexClient {
    private static PendingReplacement pendingReplacement;
    /**
     * Set only by the ServerInstalledPayload receiver, and cleared on disconnect.
     */
    private static boolean serverInstalled;
    private static boolean placing;

    private ObtaVexClient() {
    }

    public static void markServerInstalled() {
        serverInstalled = true;
    }

    public static void resetServerState() {
        serverInstalled = false;
        pendingReplacement = null;
        placing = false;
    }

    public static class_1269 tryStartReplacement(class_636 gameMode, class_746 player, class_1268 hand, class_3965 hit) {
        class_310 minecraft = class_310.method_1551();
        // placing is true only while tick's placement call runs, so a click raised from inside
        // that call cannot queue another replacement.
        if (placing || serverInstalled || minecraft.method_1496()) {
            return class_1269.field_5811;
        }

        if (minecraft.field_1687 == null || !minecraft.field_1687.method_8320(hit.method_17777()).method_27852(class_2246.field_16492)) {
            return class_1269.field_5811;
        }

        class_1799 stack = player.method_5998(hand);
        // findPlacementHit also applies isEligibleReplacement, so no separate stack check is
        // needed here.
        Optional<class_3965> placementHit = ObtaVex.findPlacementHit(minecraft.field_1687, player, hit.method_17777(), hand, stack);
        if (placementHit.isEmpty()) {
            return class_1269.field_5811;
        }

        // Break the scaffolding first; the placement follows in tick() once the block is gone
        boolean started = gameMode.method_2910(hit.method_17777(), hit.method_17780());
        if (started) {
            // A newer click overwrites any earlier pending entry.
            pendingReplacement = new PendingReplacement(hand, hit.method_17777(), placementHit.get(), 8);
            return class_1269.field_5812;
        }
        return class_1269.field_5811;
    }

    public static void tick(class_310 minecraft) {
        // These early returns skip the decrement, so ticks without a world, player or game mode do
        // not use up the budget.
        if (pendingReplacement == null || minecraft.field_1687 == null || minecraft.field_1724 == null || minecraft.field_1761 == null) {
            return;
        }
        // Post-decrement: starting at 8, the check passes on eight ticks (8 down to 1), and the
        // ninth tick, seeing 0, drops the entry.
        if (pendingReplacement.remainingTicks-- <= 0) {
            pendingReplacement = null;
            return;
        }

        // The break has not taken effect yet, so this tick waits and retries.
        if (!minecraft.field_1687.method_22347(pendingReplacement.targetPos)) {
            return;
        }

        placing = true;
        try {
            minecraft.field_1761.method_2896(minecraft.field_1724, pendingReplacement.hand, pendingReplacement.placementHit);
        } finally {
            placing = false;
            pendingReplacement = null;
        }
    }

    @Environment(EnvType.CLIENT)
    private static final class PendingReplacement {
        private final class_1268 hand;
        private final class_2338 targetPos;
        /**
         * Computed once when the break starts, and reused unchanged when the placement is sent.
         */
        private final class_3965 placementHit;
        private int remainingTicks;

        private PendingReplacement(class_1268 hand, class_2338 targetPos, class_3965 placementHit, int remainingTicks) {
            this.hand = hand;
            this.targetPos = targetPos;
            this.placementHit = placementHit;
            this.remainingTicks = remainingTicks;
        }
    }
}
