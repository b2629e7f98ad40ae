// Stand-in for Minecraft's arrow, with its own tick.
package net.minecraft;

public class class_1667 extends class_1676 {
    public class_1667(class_1299 type, class_1937 world, class_1297 owner) { super(type, world, owner); }

    @Override
    public void method_5773() { super.method_5773(); }
}
