// Stand-in for Minecraft's player inventory.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public final class class_1661 {
    public final List<class_1799> stacks = new ArrayList<>();
    public int slots = 36;

    public boolean method_7394(class_1799 stack) {
        // Appends without merging into matching stacks.
        return stacks.size() < slots && stacks.add(stack);
    }
}
