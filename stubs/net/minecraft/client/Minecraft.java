// Stand-in for the game's Minecraft: the client with its player, level, screen, window, font,
// game mode and the key mappings in the controls.
package net.minecraft.client;

import com.mojang.blaze3d.platform.Window;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.MultiPlayerGameMode;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.level.Level;

public class Minecraft {
    public static final int GUI_WIDTH = 480;
    public static final int GUI_HEIGHT = 270;
    private static final Minecraft INSTANCE = new Minecraft();

    public LocalPlayer f_91074_;
    public Screen f_91080_;
    public Level level;
    public final Font font = new Font();
    public final MultiPlayerGameMode gameMode = new MultiPlayerGameMode();
    public final List<KeyMapping> keyMappings = new ArrayList<>();
    private final Window window = new Window();

    public static Minecraft m_91087_() { return INSTANCE; }

    public Window m_91268_() { return window; }

    public void m_91152_(Screen screen) {
        if (f_91080_ != null) f_91080_.removed();
        f_91080_ = screen;
        // Unlike the game, which sizes a new screen to the scaled window, every screen here gets a
        // fixed 480x270.
        if (screen != null) screen.init(this, GUI_WIDTH, GUI_HEIGHT);
    }
}
