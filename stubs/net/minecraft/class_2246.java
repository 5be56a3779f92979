// Stand-in for Minecraft's block list.
package net.minecraft;

public final class class_2246 {
    public static final class_2680 field_16492 = class_2680.SCAFFOLDING;

    private class_2246() {
    }
}
