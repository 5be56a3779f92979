// Stand-in for Minecraft's item placement context; it points at the clicked block moved by the clicked side.
package net.minecraft;

public final class class_1750 {
    public final class_1657 player;
    public final class_1799 stack;
    public final class_1937 world;
    public final class_2338 pos;

    public class_1750(class_1657 player, class_1268 hand, class_1799 stack, class_3965 hit) {
        this.player = player;
        this.stack = stack;
        this.world = player.world;
        this.pos = hit.method_17777().method_10093(hit.method_17780());
    }
}
