/*
 * JUnit tests for the mod's scaffolding swap, run on the host helpers against the stub game. The
 * mod is started once for the whole class. Before each test, the disconnect event is fired and
 * singleplayer is cleared, because every test shares the one client instance. The tests cover the
 * server swap, the cases where no swap is possible, a full inventory and creative mode, the join
 * handshake, and the client's delayed placement with its tick limit. Expectations are written as
 * describe strings.
 */
package dev.obtavex;

import static example.ExampleHost.*;
import static org.junit.jupiter.api.Assertions.assertEquals;

import dev.obtavex.mixin.BlockItemInvoker;

import java.util.List;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.minecraft.*;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class ObtaVexTest {
    /**
     * (-1, 64, 0), where player() puts the stone beside the scaffolding.
     */
    private static final class_2338 WEST = SCAFFOLD.method_10093(class_2350.WEST);
    private static List<Class<?>> mixins;
    /**
     * The same singleton that ExampleHost uses, so state left by one test reaches the next unless
     * disconnect resets it.
     */
    private final class_310 client = class_310.method_1551();

    @BeforeAll
    static void load() throws Exception {
        mixins = start();
    }

    @BeforeEach
    void disconnect() {
        // Lets the mod's disconnect listeners reset the client state;
        // joinHandshakeTurnsTheClientPathOffUntilDisconnect also calls this in the middle of the
        // test.
        ClientPlayConnectionEvents.DISCONNECT.invoker().onPlayDisconnect(null, client);
        client.singleplayer = false;
    }

    @Test
    void loadingAppliesTheInvokerMixin() {
        // Exactly one mixin class is expected across all configs.
        assertEquals(List.of(BlockItemInvoker.class), mixins);
    }

    @Test
    void serverSwapsScaffoldingForTheHeldBlockAndGivesItBack() {
        class_1657 player = player(new class_3218(), class_1802.STONE);
        assertEquals(class_1269.field_5812, serverUse(player));
        // The scaffolding became stone, the held count went from 1 to 0 and the scaffolding item
        // went to the inventory; the block above stays air, so the swap is at the clicked block
        // and not where HIT's side points.
        assertEquals("STONE AIR, held 0 STONE, inventory [1 SCAFFOLDING], drops []", describe(player));
    }

    @Test
    void serverPassesAndChangesNothingWhenNoSwapIsPossible() {
        // Scaffolding, a plain item, a torch with nothing beneath it, stone with no solid neighbour,
        // then a player who may not build.
        for (class_1792 item : List.of(class_1802.field_16482, new class_1792(), class_1802.TORCH, class_1802.STONE)) {
            class_1657 player = player(new class_3218(), item);
            if (item == class_1802.STONE) {
                // Removing the stone to the west leaves the stone without a solid neighbour.
                player.world.method_8651(WEST, false, player);
            }
            assertEquals(class_1269.field_5811, serverUse(player));
            assertEquals(class_2680.SCAFFOLDING, player.world.method_8320(SCAFFOLD));
        }
        class_1657 player = player(new class_3218(), class_1802.STONE);
        // The player may not build.
        player.method_31549().field_7476 = false;
        assertEquals(class_1269.field_5811, serverUse(player));
        assertEquals(class_2680.SCAFFOLDING, player.world.method_8320(SCAFFOLD));
    }

    @Test
    void fullInventoryDropsTheScaffoldingAtTheCentreAndCreativeGetsNothing() {
        class_1657 player = player(new class_3218(), class_1802.STONE);
        // With no slots, the inventory refuses the scaffolding, so it is dropped at the block
        // centre (0.5, 64.5, 0.5).
        player.method_31548().slots = 0;
        serverUse(player);
        assertEquals("STONE AIR, held 0 STONE, inventory [], drops [class_243[x=0.5, y=64.5, z=0.5]=1 SCAFFOLDING]", describe(player));

        player = player(new class_3218(), class_1802.STONE);
        player.method_31549().field_7477 = true;
        serverUse(player);
        // In creative mode the held stone stays at 1 and neither inventory nor drops gain
        // anything.
        assertEquals("STONE AIR, held 1 STONE, inventory [], drops []", describe(player));
    }

    @Test
    void joinHandshakeTurnsTheClientPathOffUntilDisconnect() {
        class_746 player = joinClient(class_1802.STONE);
        handshake();
        clientUse();
        // After the handshake the mod leaves the use alone, so the manager's fallback places stone
        // above the scaffolding at (0, 65, 0).
        assertEquals("SCAFFOLDING STONE, held 0 STONE, inventory [], drops []", describe(player));

        disconnect();
        player = joinClient(class_1802.STONE);
        clientUse();
        // After disconnect the client path is back on: the scaffolding is broken at once, but
        // nothing is placed yet and the held count stays 1.
        assertEquals("AIR AIR, held 1 STONE, inventory [], drops []", describe(player));
    }

    @Test
    void clientBreaksScaffoldingThenPlacesOnALaterTick() {
        class_746 player = joinClient(class_1802.STONE);
        // The spot leans on scaffolding, which the re-issued use must leave alone.
        player.world.set(WEST, class_2680.SCAFFOLDING);
        // The western scaffolding now stands on stone two blocks west.
        player.world.set(WEST.method_10093(class_2350.WEST), class_2680.STONE);
        // The use reports success although the placement waits for a tick.
        assertEquals(class_1269.field_5812, clientUse());
        assertEquals("AIR AIR, held 1 STONE, inventory [], drops []", describe(player));
        tick();
        assertEquals("STONE AIR, held 0 STONE, inventory [], drops []", describe(player));
        // The pending placement filled SCAFFOLD with stone on the next tick and left the western
        // scaffolding alone.
        assertEquals(class_2680.SCAFFOLDING, player.world.method_8320(WEST));
    }

    @Test
    void clientGivesUpAfterEightTicksAndLeavesSingleplayerToTheServer() {
        class_746 player = joinClient(class_1802.STONE);
        // The server keeps the scaffolding a while: air after eight ticks is too late, after seven it isn't.
        for (int ticks : new int[] {8, 7}) {
            player.world.set(SCAFFOLD, class_2680.SCAFFOLDING);
            clientUse();
            // Puts the scaffolding back after the client broke it, as if the server still kept it.
            player.world.set(SCAFFOLD, class_2680.SCAFFOLDING);
            for (int tick = 0; tick < ticks; tick++) {
                tick();
            }
            // Air appears only after the given number of ticks. With 8 ticks it is seen on the
            // ninth and nothing is placed; with 7 it is seen on the eighth and the stone is
            // placed.
            player.world.method_8651(SCAFFOLD, false, player);
            tick();
        }
        assertEquals("STONE AIR, held 0 STONE, inventory [], drops []", describe(player));

        client.singleplayer = true;
        player = joinClient(class_1802.STONE);
        clientUse();
        // In singleplayer the client path stays off and the fallback places the stone above the
        // scaffolding.
        assertEquals("SCAFFOLDING STONE, held 0 STONE, inventory [], drops []", describe(player));
    }
}
