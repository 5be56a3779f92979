/*
 * Client entry point that wires ObtaVexClient to Fabric events. The payload receiver marks the
 * server as installed, disconnect clears that flag and any pending work, the end-of-tick hook
 * drives queued placements, and the use-block callback hands local clicks to tryStartReplacement.
 */
package dev.obtavex.fabric.client;

import dev.obtavex.client.ObtaVexClient;
import dev.obtavex.network.ServerInstalledPayload;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.minecraft.class_1269;
import net.minecraft.class_310;
import net.minecraft.class_746;

@Environment(EnvType.CLIENT)
public final class ObtaVexFabricClient implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
        ClientPlayNetworking.registerGlobalReceiver(ServerInstalledPayload.TYPE, (payload, context) ->
            context.client().execute(ObtaVexClient::markServerInstalled)
        );

        ClientPlayConnectionEvents.DISCONNECT.register((handler, client) -> ObtaVexClient.resetServerState());
        ClientTickEvents.END_CLIENT_TICK.register(ObtaVexClient::tick);

        UseBlockCallback.EVENT.register((player, level, hand, hitResult) -> {
            // ObtaVexServer returns early when method_8608 is true, so the two callbacks handle
            // opposite sides.
            if (!level.method_8608() || !(player instanceof class_746 localPlayer)) {
                return class_1269.field_5811;
            }

            class_310 minecraft = class_310.method_1551();
            // field_1761 is passed in as the game mode that starts the break, so it must exist.
            if (minecraft.field_1761 == null) {
                return class_1269.field_5811;
            }

            class_1269 result = ObtaVexClient
                .tryStartReplacement(minecraft.field_1761, localPlayer, hand, hitResult);
            return result.method_23665() ? result : class_1269.field_5811;
        });
    }
}
