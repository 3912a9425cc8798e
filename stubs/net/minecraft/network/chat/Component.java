// Stand-in for the game's Component: literal or translated text with appended parts and a colour.
package net.minecraft.network.chat;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.locale.Language;

public class Component {
    private final String text;
    private final boolean translate;
    private final List<Component> siblings = new ArrayList<>();
    private ChatFormatting style;

    private Component(String text, boolean translate) {
        this.text = text;
        this.translate = translate;
    }

    public static Component m_237113_(String text) { return new Component(text, false); }

    public static Component m_237115_(String key) { return new Component(key, true); }

    public static Component m_237119_() { return m_237113_(""); }

    public Component m_7220_(Component sibling) {
        siblings.add(sibling);
        return this;
    }

    public Component m_130946_(String text) { return m_7220_(m_237113_(text)); }

    /**
     * Keeps only the latest formatting; the game merges each formatting it is given into the
     * style.
     */
    public Component m_130940_(ChatFormatting style) {
        this.style = style;
        return this;
    }

    public ChatFormatting getStyle() { return style; }

    /** The text as shown, translations resolved from the loaded lang files. */
    public String getString() {
        StringBuilder sb = new StringBuilder(translate ? Language.getInstance().get(text) : text);
        for (Component c : siblings) sb.append(c.getString());
        return sb.toString();
    }

    @Override
    public String toString() { return getString(); }
}
