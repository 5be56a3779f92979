// Stand-in for Minecraft's item list.
package net.minecraft;

public final class class_1802 {
    public static final class_1792 field_16482 = new class_1747(class_2680.SCAFFOLDING);
    public static final class_1792 STONE = new class_1747(class_2680.STONE);
    public static final class_1792 TORCH = new class_1747(class_2680.TORCH);

    private class_1802() {
    }
}
