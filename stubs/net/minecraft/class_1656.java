// Stand-in for Minecraft's player abilities; field_7477 is creative mode, field_7476 may build.
package net.minecraft;

public final class class_1656 {
    public boolean field_7477;
    public boolean field_7476 = true;
}
