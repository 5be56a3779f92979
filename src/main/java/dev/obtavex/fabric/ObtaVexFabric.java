/*
 * Server entry point. It registers the empty ServerInstalledPayload for server-to-client sending,
 * sends one to each joining player so their client turns off its own path, and routes use-block
 * events through ObtaVexServer.tryReplace.
 */
package dev.obtavex.fabric;

import dev.obtavex.ObtaVexServer;
import dev.obtavex.network.ServerInstalledPayload;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.minecraft.class_1269;

public final class ObtaVexFabric implements ModInitializer {
    @Override
    public void onInitialize() {
        // The payload type must be registered before the join handler can send it.
        PayloadTypeRegistry.playS2C().register(ServerInstalledPayload.TYPE, ServerInstalledPayload.CODEC);

        ServerPlayConnectionEvents.JOIN.register((handler, sender, server) ->
            sender.sendPacket(new ServerInstalledPayload())
        );

        UseBlockCallback.EVENT.register((player, level, hand, hitResult) -> {
            class_1269 result = ObtaVexServer.tryReplace(player, level, hand, hitResult);
            // Only results passing method_23665 are passed on; anything else becomes field_5811.
            return result.method_23665() ? result : class_1269.field_5811;
        });
    }
}
