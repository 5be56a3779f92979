// Stand-in for Minecraft's direction, in the game's order.
package net.minecraft;

public enum class_2350 {
    DOWN(0, -1, 0), UP(0, 1, 0), NORTH(0, 0, -1), SOUTH(0, 0, 1), WEST(-1, 0, 0), EAST(1, 0, 0);

    final int x;
    final int y;
    final int z;

    class_2350(int x, int y, int z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    /** In this order each direction stands beside its opposite. */
    public class_2350 method_10153() {
        return values()[ordinal() ^ 1];
    }
}
