// Stand-in for Minecraft's command source: a permission level and an output for its feedback.
package net.minecraft;

import java.util.function.Consumer;
import java.util.function.Supplier;

public record class_2168(int level, Consumer<class_2561> output) {
    public boolean method_9259(int required) { return level >= required; }
    /**
     * broadcastToOps is ignored here.
     */
    public void method_9226(Supplier<class_2561> feedback, boolean broadcastToOps) { output.accept(feedback.get()); }
}
