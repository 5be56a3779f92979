// Stand-in for Minecraft's world: blocks by position and what was dropped where.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class class_1937 {
    public final List<Map.Entry<class_243, class_1799>> drops = new ArrayList<>();
    private final Map<class_2338, class_2680> blocks = new HashMap<>();
    private final boolean client;

    public class_1937(boolean client) {
        this.client = client;
    }

    public boolean method_8608() {
        return client;
    }

    public class_2680 method_8320(class_2338 pos) {
        return blocks.getOrDefault(pos, class_2680.AIR);
    }

    public boolean method_22347(class_2338 pos) {
        return method_8320(pos) == class_2680.AIR;
    }

    public void set(class_2338 pos, class_2680 state) {
        blocks.put(pos, state);
    }

    public boolean method_8651(class_2338 pos, boolean drop, class_1657 breaker) {
        // Ignores the drop flag and the breaker; the game can drop the block's items.
        return blocks.remove(pos) != null;
    }
}
