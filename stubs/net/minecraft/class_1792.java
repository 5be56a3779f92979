// Stand-in for Minecraft's item.
package net.minecraft;

public class class_1792 {
    public class_1269 method_7884(class_1750 context) {
        return class_1269.field_5811;
    }
}
