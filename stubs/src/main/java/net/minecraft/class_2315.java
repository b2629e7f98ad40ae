// Stand-in for Minecraft's dispenser block: the behaviour it uses for an item.
package net.minecraft;

public class class_2315 {
    /**
     * Always the default behaviour, ignoring the item's registered one.
     */
    public class_2357 method_10011(class_1937 world, class_1799 stack) { return new class_2347(); }
}
