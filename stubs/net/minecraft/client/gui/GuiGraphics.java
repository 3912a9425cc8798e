// Stand-in for the game's GuiGraphics: records what one render draws (texts, item icons, tooltip,
// buttons) with their screen positions, for the launcher to print. Fills and flushes draw nothing.
package net.minecraft.client.gui;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.components.Button;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;

import org.joml.Vector3f;

public class GuiGraphics {
    private final PoseStack pose = new PoseStack();
    private final List<String> drawn = new ArrayList<>();

    public PoseStack m_280168_() { return pose; }

    public List<String> drawn() { return drawn; }

    public void m_280509_(int x1, int y1, int x2, int y2, int color) {}

    public void m_280262_() {}

    public void m_280480_(ItemStack stack, int x, int y) { record("item", x, y, stack.m_41720_().toString()); }

    public int m_280056_(Font font, String text, int x, int y, int color, boolean shadow) {
        record("text", x, y, "\"" + text + "\"");
        return x + font.m_92895_(text);
    }

    public int m_280614_(Font font, Component text, int x, int y, int color, boolean shadow) {
        return m_280056_(font, text.getString(), x, y, color, shadow);
    }

    public void m_280557_(Font font, Component text, int x, int y) { record("tooltip", x, y, "\"" + text.getString() + "\""); }

    public void button(Button button) {
        record("button", button.x, button.y, button.width + "x" + button.height + " \"" + button.getMessage().getString() + "\"");
    }

    private void record(String what, int x, int y, String value) {
        // Where the game draws, this stub only notes the position after the current pose matrix,
        // rounded, so a pushed translate or scale shows in the recorded coordinates.
        Vector3f at = pose.m_85850_().m_252922_().transformPosition(new Vector3f(x, y, 0));
        drawn.add(what + " " + Math.round(at.x) + "," + Math.round(at.y) + " " + value);
    }
}
