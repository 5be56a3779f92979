/*
 * Runs the mod outside the game and plays each of its jobs once. start reads fabric.mod.json from
 * the classpath, resolves the mixin classes that each mixin config lists, and runs the main
 * entrypoints and then the client ones, so the mod's listeners get registered on the events. The
 * helpers build a world with scaffolding at SCAFFOLD and stone to its west. They can fire the
 * block use callback for a server player, use a block through the singleton client's interaction
 * manager, fire the end of a client tick, or play the server's join event. describe turns the
 * resulting state into the string the tests compare against. clientUse and tick read the world and
 * player that joinClient put on the shared client, so joinClient must run first.
 */
package example;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.minecraft.*;

/** Plays the host: starts the mod as the loader does, then plays each job once. */
public final class ExampleHost {
    public static final class_2338 SCAFFOLD = new class_2338(0, 64, 0);
    /**
     * The hit is at the centre of the scaffolding, on its top side; the placement context moves
     * the clicked block by that side, so a plain item placement lands above it, at (0, 65, 0).
     */
    public static final class_3965 HIT = new class_3965(class_243.method_24953(SCAFFOLD), class_2350.UP, SCAFFOLD, false);

    private ExampleHost() {
    }

    public static void main(String[] args) throws IOException, ReflectiveOperationException {
        start();
        class_1657 player = player(new class_3218(), class_1802.STONE);
        System.out.println("server use accepted " + serverUse(player).method_23665() + ": " + describe(player));
        class_746 local = joinClient(class_1802.STONE);
        System.out.println("client use accepted " + clientUse().method_23665() + ": " + describe(local));
        tick();
        System.out.println("next tick: " + describe(local));
        // Joins again so the client path starts from a new world and a new held stack before the
        // handshake runs.
        local = joinClient(class_1802.STONE);
        handshake();
        System.out.println("after the handshake, client use accepted " + clientUse().method_23665() + ": " + describe(local));
    }

    /** Loads the mixins that fabric.mod.json's configs name, then starts its entrypoints. */
    public static List<Class<?>> start() throws IOException, ReflectiveOperationException {
        // The mod file names the mixin configs; each config gives a package and the short class
        // names inside it.
        String mod = read("fabric.mod.json");
        List<Class<?>> mixins = new ArrayList<>();
        for (String config : strings(mod, "mixins")) {
            String json = read(config);
            for (String name : strings(json, "mixins")) {
                // Each class is found as package plus "." plus name, so a config {"package":
                // "a.b", "mixins": ["C"]} gives a.b.C; a class that isn't there throws
                // ClassNotFoundException.
                mixins.add(Class.forName(strings(json, "package").get(0) + "." + name));
            }
        }
        // Main entrypoints run before client ones. Each needs a public no-argument constructor.
        for (String name : strings(mod, "main")) {
            ((ModInitializer) Class.forName(name).getConstructor().newInstance()).onInitialize();
        }
        for (String name : strings(mod, "client")) {
            ((ClientModInitializer) Class.forName(name).getConstructor().newInstance()).onInitializeClient();
        }
        return mixins;
    }

    /** Scaffolding with stone to its west, and a player holding the item. */
    public static class_1657 player(class_1937 world, class_1792 item) {
        world.set(SCAFFOLD, class_2246.field_16492);
        world.set(SCAFFOLD.method_10093(class_2350.WEST), class_2680.STONE);
        // A client world gets the client player subclass, which joinClient's cast relies on; the
        // off hand stays null.
        class_1657 player = world.method_8608() ? new class_746(world) : new class_1657(world);
        player.hands[0] = new class_1799(item);
        return player;
    }

    public static class_746 joinClient(class_1792 item) {
        class_310 client = class_310.method_1551();
        // The world, the interaction manager and the player are all replaced on the one client
        // instance, so no blocks carry over from an earlier join.
        client.field_1687 = new class_1937(true);
        client.field_1761 = new class_636();
        return client.field_1724 = (class_746) player(client.field_1687, item);
    }

    public static class_1269 serverUse(class_1657 player) {
        // Runs only the registered use-block listeners, not the held item's own use, and gives
        // pass when none of them acts.
        return UseBlockCallback.EVENT.invoker().interact(player, player.world, class_1268.MAIN_HAND, HIT);
    }

    public static class_1269 clientUse() {
        class_310 client = class_310.method_1551();
        // The interaction manager tries the callback first and falls back to placing the held item
        // when the callback passes.
        return client.field_1761.method_2896(client.field_1724, class_1268.MAIN_HAND, HIT);
    }

    public static void tick() {
        ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(class_310.method_1551());
    }

    /** The server's join event, whose packets reach the client through their registered codec. */
    public static void handshake() {
        // The handler and the server are null. Each payload sent is decoded by the codec
        // registered for its id from an empty buffer, then handed to the client receiver for that
        // id.
        ServerPlayConnectionEvents.JOIN.invoker().onPlayReady(null, payload ->
            ClientPlayNetworking.receive(PayloadTypeRegistry.playS2C().codec(payload.method_56479()).decode(new class_2540())), null);
    }

    public static String describe(class_1657 player) {
        // Reads as the block at SCAFFOLD, the block above it, the main-hand stack, the inventory
        // and the drops, for example "STONE AIR, held 0 STONE, inventory [1 SCAFFOLDING], drops
        // []".
        return player.world.method_8320(SCAFFOLD) + " " + player.world.method_8320(SCAFFOLD.method_10093(class_2350.UP)) + ", held "
            + player.hands[0] + ", inventory " + player.method_31548().stacks + ", drops " + player.world.drops;
    }

    private static List<String> strings(String json, String key) {
        // Matches only the first occurrence of the key, with a value that is either a quoted
        // string or an array up to its first "]"; a missing key makes group throw
        // IllegalStateException.
        Matcher value = Pattern.compile('"' + key + "\"\\s*:\\s*(\\[[^]]*]|\"[^\"]*\")").matcher(json);
        value.find();
        // Gives every quoted string in the value, so "package": "a.b" gives [a.b] and "mixins":
        // ["X", "Y"] gives [X, Y].
        return Pattern.compile("\"([^\"]*)\"").matcher(value.group(1)).results().map(string -> string.group(1)).toList();
    }

    private static String read(String resource) throws IOException {
        // The leading slash looks up the resource from the classpath root; the bytes are decoded
        // with the platform's default charset.
        return new String(ExampleHost.class.getResourceAsStream("/" + resource).readAllBytes());
    }
}
