// Stand-in for Minecraft's block state; with no block properties here, each block is its one state.
package net.minecraft;

public enum class_2680 {
    AIR, SCAFFOLDING, STONE, TORCH;

    public boolean method_27852(class_2680 block) {
        return this == block;
    }

    /** A torch needs a block beneath it. */
    public boolean method_26184(class_1937 world, class_2338 pos) {
        return this != TORCH || !world.method_22347(pos.method_10093(class_2350.DOWN));
    }
}
