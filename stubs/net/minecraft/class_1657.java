// Stand-in for Minecraft's player.
package net.minecraft;

public class class_1657 {
    public final class_1937 world;
    public final class_1799[] hands = new class_1799[2];
    private final class_1656 abilities = new class_1656();
    private final class_1661 inventory = new class_1661();

    public class_1657(class_1937 world) {
        this.world = world;
    }

    public class_1799 method_5998(class_1268 hand) {
        // Gives null for a hand that was never set, where the game gives an empty stack.
        return hands[hand.ordinal()];
    }

    public class_1656 method_31549() {
        return abilities;
    }

    public class_1661 method_31548() {
        return inventory;
    }
}
