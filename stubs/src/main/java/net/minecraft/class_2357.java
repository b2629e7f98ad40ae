// Stand-in for Minecraft's dispenser behaviour.
package net.minecraft;

public interface class_2357 {
}
