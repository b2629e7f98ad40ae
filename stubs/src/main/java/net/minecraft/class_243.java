// Stand-in for Minecraft's vector.
package net.minecraft;

public record class_243(double x, double y, double z) {
    public double method_1033() { return Math.sqrt(x * x + y * y + z * z); }

    /**
     * This uses Math.cos and Math.sin here, while Minecraft uses its table-based float sine and
     * cosine.
     */
    public class_243 method_1024(float angle) {
        double cos = Math.cos(angle);
        double sin = Math.sin(angle);
        return new class_243(x * cos + z * sin, y, z * cos - x * sin);
    }

    public class_243 method_1037(float angle) {
        double cos = Math.cos(angle);
        double sin = Math.sin(angle);
        return new class_243(x, y * cos + z * sin, z * cos - y * sin);
    }

    public class_243 method_1029() {
        double length = method_1033();
        return length < 1.0E-5 ? new class_243(0, 0, 0) : method_1021(1 / length);
    }

    public class_243 method_1021(double factor) { return new class_243(x * factor, y * factor, z * factor); }
}
