// Stand-in for Minecraft's entity type, named by its id.
package net.minecraft;

public record class_1299(String id) {
    @Override
    public String toString() { return id; }
}
