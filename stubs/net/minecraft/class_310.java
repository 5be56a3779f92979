// Stand-in for Minecraft's game client.
package net.minecraft;

public final class class_310 {
    private static final class_310 INSTANCE = new class_310();
    public class_1937 field_1687;
    public class_746 field_1724;
    public class_636 field_1761;
    public boolean singleplayer;

    public static class_310 method_1551() {
        return INSTANCE;
    }

    public boolean method_1496() {
        return singleplayer;
    }

    public void execute(Runnable task) {
        // Runs the task at once; the game queues tasks sent from other threads.
        task.run();
    }
}
