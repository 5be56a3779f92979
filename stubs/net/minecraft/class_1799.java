// Stand-in for Minecraft's item stack.
package net.minecraft;

public final class class_1799 {
    private final class_1792 item;
    /**
     * A count of zero keeps its item here; the game treats that stack as empty.
     */
    public int count = 1;

    public class_1799(class_1792 item) {
        this.item = item;
    }

    public class_1792 method_7909() {
        return item;
    }

    public boolean method_31574(class_1792 other) {
        return item == other;
    }

    @Override
    public String toString() {
        return count + " " + item;
    }
}
