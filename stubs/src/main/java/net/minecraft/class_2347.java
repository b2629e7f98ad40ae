// Stand-in for Minecraft's default dispenser behaviour, which drops the item.
package net.minecraft;

public class class_2347 implements class_2357 {
}
