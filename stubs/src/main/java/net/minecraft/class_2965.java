// Stand-in for Minecraft's projectile dispenser behaviour for an item.
package net.minecraft;

public record class_2965(class_1792 item) implements class_2357 {
}
