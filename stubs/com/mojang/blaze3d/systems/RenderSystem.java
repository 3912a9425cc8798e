// Stand-in for the game's RenderSystem: the renderer is not rebuilt, so state calls do nothing.
package com.mojang.blaze3d.systems;

import java.util.function.Supplier;

public class RenderSystem {
    public static void enableBlend() {}
    public static void defaultBlendFunc() {}
    public static void disableCull() {}
    public static void enableCull() {}
    public static void setShader(Supplier<?> shader) {}
}
