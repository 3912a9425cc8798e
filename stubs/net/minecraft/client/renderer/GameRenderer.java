// Stand-in for the game's GameRenderer: names the shader the wheel draws with.
package net.minecraft.client.renderer;

public class GameRenderer {
    public static Object m_172811_() { return "position_color"; }
}
