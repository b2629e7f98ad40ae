// Stand-in for a dedicated server under Fabric Loader: starts the mods and their commands, plays a short scene, then runs console commands.
package net.fabricmc.loader.standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.brigadier.CommandDispatcher;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.minecraft.*;

public class DedicatedServer {
    static JsonObject modJson() throws IOException {
        try (Reader reader = new InputStreamReader(ClassLoader.getSystemResourceAsStream("fabric.mod.json"))) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        }
    }

    public static CommandDispatcher<class_2168> start() throws Exception {
        // Only plain string entries are read here, while Fabric Loader also accepts objects that
        // give an adapter and a value.
        for (JsonElement entrypoint : modJson().getAsJsonObject("entrypoints").getAsJsonArray("main")) {
            ((ModInitializer) Class.forName(entrypoint.getAsString()).getDeclaredConstructor().newInstance()).onInitialize();
        }
        CommandDispatcher<class_2168> dispatcher = new CommandDispatcher<>();
        // Both extra arguments are null here, while Fabric API passes real registry access and
        // environment values.
        CommandRegistrationCallback.EVENT.invoker().register(dispatcher, null, null);
        return dispatcher;
    }

    public static void main(String[] args) throws Exception {
        CommandDispatcher<class_2168> dispatcher = start();
        playScene();
        class_2168 console = new class_2168(4, text -> System.out.println(text.string()));
        BufferedReader input = new BufferedReader(new InputStreamReader(System.in));
        for (String line = input.readLine(); line != null && !line.equals("stop"); line = input.readLine()) {
            try {
                dispatcher.execute(line, console);
            } catch (RuntimeException e) {
                System.out.println(e.getMessage());
            }
        }
    }

    public static boolean hit(class_1937 world, String projectile, String id) {
        class_2248 block = class_7923.field_41175.method_63535(class_2960.method_12829(id));
        class_2338 pos = new class_2338(0, 64, 0);
        world.method_8501(pos, new class_2680(block));
        new class_1676(new class_1299("minecraft:" + projectile), world, null).method_7488(new class_3965(pos));
        return world.method_8320(pos).method_26204() != block;
    }

    public static class_1667 shoot(class_1297 shooter, double speed) {
        class_1667 arrow = new class_1667(new class_1299("minecraft:arrow"), shooter.method_37908(), shooter);
        arrow.method_18799(new class_243(0, 0, speed));
        arrow.method_5773();
        return arrow;
    }

    private static void playScene() {
        class_1937 world = new class_1937(false);
        for (String projectile : new String[] {"arrow", "snowball"}) {
            for (String block : new String[] {"glass", "stone"}) {
                System.out.println(projectile + " hits " + block + ": " + (hit(world, projectile, block) ? "broken" : "intact"));
            }
        }
        class_1309 shooter = new class_1309(new class_1299("minecraft:skeleton"), world);
        for (double speed : new double[] {3.0, 1.5}) {
            System.out.println("arrow shot at (0, 0, " + speed + "), after its first tick: " + shoot(shooter, speed).method_18798());
        }
        class_2315 dispenser = new class_2315();
        System.out.println("dispenser with a trident: " + dispenser.method_10011(world, new class_1799(class_1802.field_8547)).getClass().getSimpleName());
        System.out.println("dispenser with another item: " + dispenser.method_10011(world, new class_1799(new class_1792())).getClass().getSimpleName());
    }
}
