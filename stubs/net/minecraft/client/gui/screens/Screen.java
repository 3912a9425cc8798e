// Stand-in for the game's Screen: a GUI opened at 480x270 with buttons, mouse, keys and ticks;
// Escape closes it.
package net.minecraft.client.gui.screens;

import com.mojang.blaze3d.platform.InputConstants;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.network.chat.Component;

import org.lwjgl.glfw.GLFW;

public abstract class Screen {
    protected final Component title;
    public Minecraft f_96541_;
    public Font f_96547_;
    public int f_96543_;
    public int f_96544_;
    private final List<Button> renderables = new ArrayList<>();

    protected Screen(Component title) {
        this.title = title;
    }

    public Component getTitle() { return title; }

    public final void init(Minecraft minecraft, int width, int height) {
        this.f_96541_ = minecraft;
        this.f_96547_ = minecraft.font;
        this.f_96543_ = width;
        this.f_96544_ = height;
        renderables.clear();
        init();
    }

    protected void init() {}

    protected <T extends Button> T addRenderableWidget(T widget) {
        renderables.add(widget);
        return widget;
    }

    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        for (Button b : renderables) b.render(graphics, mouseX, mouseY);
    }

    public boolean m_7043_() { return true; }

    public boolean m_6375_(double mouseX, double mouseY, int button) {
        for (Button b : renderables) {
            if (b.mouseClicked(mouseX, mouseY, button)) return true;
        }
        return false;
    }

    public boolean m_6050_(double mouseX, double mouseY, double delta) { return false; }

    public boolean m_7920_(int keyCode, int scanCode, int modifiers) {
        // This stub closes on Escape without asking the screen whether it allows that, and it
        // handles no Tab or arrow-key navigation, unlike the game.
        if (keyCode == GLFW.GLFW_KEY_ESCAPE) {
            m_7379_();
            return true;
        }
        return false;
    }

    public void m_7379_() { f_96541_.m_91152_(null); }

    public void m_86600_() {}

    public void removed() {}

    public static boolean m_96638_() {
        return InputConstants.m_84830_(0, GLFW.GLFW_KEY_LEFT_SHIFT) || InputConstants.m_84830_(0, GLFW.GLFW_KEY_RIGHT_SHIFT);
    }
}
