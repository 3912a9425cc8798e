// Stand-in for the game's KeyMapping: a named action bound to a key the player can change.
package net.minecraft.client;

import com.mojang.blaze3d.platform.InputConstants;

import net.minecraft.network.chat.Component;

public class KeyMapping {
    private final String name;
    private final String category;
    private final InputConstants.Key defaultKey;
    private InputConstants.Key key;

    public KeyMapping(String name, InputConstants.Type type, int keyCode, String category) {
        this.name = name;
        this.category = category;
        this.defaultKey = keyCode == -1 ? InputConstants.UNKNOWN : new InputConstants.Key(type, keyCode);
        this.key = defaultKey;
    }

    public String getName() { return name; }

    public String getCategory() { return category; }

    public InputConstants.Key getKey() { return key; }

    public InputConstants.Key getDefaultKey() { return defaultKey; }

    public void setKey(InputConstants.Key key) { this.key = key; }

    /** Whether a pressed keyboard key is this mapping's key; an unbound mapping matches nothing. */
    public boolean m_90832_(int keyCode, int scanCode) {
        return key.m_84873_() != -1 && key.m_84868_() == InputConstants.Type.KEYSYM && key.m_84873_() == keyCode;
    }

    public Component m_90863_() { return Component.m_237113_(key.getName()); }
}
