// Stand-in for Minecraft's world: client or server, and a block state at each position, air by default.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_1937 {
    private static final class_2680 AIR = new class_2680(class_7923.field_41175.method_63535(class_2960.method_12829("air")));

    private final boolean client;
    private final Map<class_2338, class_2680> states = new HashMap<>();

    public class_1937(boolean client) { this.client = client; }
    public boolean method_8608() { return client; }
    public class_2680 method_8320(class_2338 pos) { return states.getOrDefault(pos, AIR); }

    public boolean method_8501(class_2338 pos, class_2680 state) {
        states.put(pos, state);
        return true;
    }

    /**
     * Ignores drop; Minecraft's can drop the block's items.
     */
    public boolean method_22352(class_2338 pos, boolean drop) { return states.remove(pos) != null; }
}
