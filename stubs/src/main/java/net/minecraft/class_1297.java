// Stand-in for Minecraft's entity: a type, a world, a velocity and a random source.
package net.minecraft;

public class class_1297 {
    private final class_1299 type;
    private final class_1937 world;
    private final class_5819 random = new class_5819();
    private class_243 velocity = new class_243(0, 0, 0);

    public class_1297(class_1299 type, class_1937 world) {
        this.type = type;
        this.world = world;
    }

    public class_1937 method_37908() { return world; }
    public class_1299 method_5864() { return type; }
    public class_243 method_18798() { return velocity; }
    public void method_18799(class_243 velocity) { this.velocity = velocity; }
    public class_5819 method_59922() { return random; }

    /**
     * This is empty here, unlike Minecraft's entity tick, which advances the entity.
     */
    public void method_5773() {
    }
}
