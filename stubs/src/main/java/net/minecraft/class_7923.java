// Stand-in for Minecraft's registries: the block registry, with the blocks the mod's defaults name, stone and air.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_7923 {
    public static final class_7923 field_41175 = new class_7923();

    private final Map<class_2960, class_2248> blocks = new HashMap<>();
    private final Map<class_2248, class_2960> ids = new HashMap<>();

    private class_7923() {
        for (String color : "white orange magenta light_blue yellow lime pink gray light_gray cyan purple blue brown green red black".split(" ")) {
            add(color + "_stained_glass");
        }
        for (String wood : "oak spruce birch jungle acacia dark_oak azalea flowering_azalea mangrove cherry".split(" ")) {
            add(wood + "_leaves");
        }
        for (String id : "glass glass_pane torch lantern soul_lantern flower_pot stone air".split(" ")) {
            add(id);
        }
    }

    private void add(String path) {
        class_2960 id = class_2960.method_12829(path);
        class_2248 block = new class_2248();
        blocks.put(id, block);
        ids.put(block, id);
    }

    public boolean method_10250(class_2960 id) { return blocks.containsKey(id); }
    /**
     * An unknown id gives null here, unlike Minecraft's defaulted block registry, which returns
     * air.
     */
    public class_2248 method_63535(class_2960 id) { return blocks.get(id); }
    public class_2960 method_10221(class_2248 block) { return ids.get(block); }
}
