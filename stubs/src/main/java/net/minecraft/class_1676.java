// Stand-in for Minecraft's projectile: an entity with an owner, and its collision.
package net.minecraft;

public class class_1676 extends class_1297 {
    private final class_1297 owner;

    public class_1676(class_1299 type, class_1937 world, class_1297 owner) {
        super(type, world);
        this.owner = owner;
    }

    public class_1297 method_24921() { return owner; }

    /**
     * Empty; Minecraft's dispatches to block or entity hit handling.
     */
    public void method_7488(class_239 hitResult) {
    }
}
