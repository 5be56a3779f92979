// Stand-in for Minecraft's item scatterer.
package net.minecraft;

import java.util.Map;

public final class class_1264 {
    private class_1264() {
    }

    public static void method_5449(class_1937 world, double x, double y, double z, class_1799 stack) {
        // Records the exact point instead of spawning a scattered item entity.
        world.drops.add(Map.entry(new class_243(x, y, z), stack));
    }
}
