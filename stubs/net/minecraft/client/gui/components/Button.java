// Stand-in for the game's Button: a labelled box that runs its action on a left click.
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;

public class Button {
    public final int x;
    public final int y;
    public final int width;
    public final int height;
    private Component message;
    private final OnPress onPress;

    @FunctionalInterface
    public interface OnPress {
        void onPress(Button button);
    }

    public Button(int x, int y, int width, int height, Component message, OnPress onPress) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.message = message;
        this.onPress = onPress;
    }

    public Component getMessage() { return message; }

    public void setMessage(Component message) { this.message = message; }

    public boolean isMouseOver(double mouseX, double mouseY) {
        return mouseX >= x && mouseY >= y && mouseX < x + width && mouseY < y + height;
    }

    public boolean mouseClicked(double mouseX, double mouseY, int button) {
        // This stub makes no active or visible check and plays no click sound, unlike the game's
        // widgets.
        if (button != 0 || !isMouseOver(mouseX, mouseY)) return false;
        onPress.onPress(this);
        return true;
    }

    public void render(GuiGraphics graphics, int mouseX, int mouseY) { graphics.button(this); }
}
