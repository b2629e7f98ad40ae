// Stand-in for Minecraft's identifier: namespace:path, minecraft by default.
package net.minecraft;

public record class_2960(String id) {
    public static class_2960 method_12829(String id) {
        if (!id.matches("([a-z0-9_.-]+:)?[a-z0-9_./-]+")) {
            return null;
        }
        return new class_2960(id.contains(":") ? id : "minecraft:" + id);
    }

    @Override
    public String toString() { return id; }
}
