// Stand-in for the game's InputConstants: keys, their names, and the host's held-key state.
package com.mojang.blaze3d.platform;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.lwjgl.glfw.GLFW;

public class InputConstants {
    private static final Set<Integer> HELD = new HashSet<>();
    private static final Map<String, Integer> NAMED = Map.of(
            "ESCAPE", GLFW.GLFW_KEY_ESCAPE, "LEFT_SHIFT", GLFW.GLFW_KEY_LEFT_SHIFT, "RIGHT_SHIFT", GLFW.GLFW_KEY_RIGHT_SHIFT,
            "ENTER", GLFW.GLFW_KEY_ENTER, "SPACE", GLFW.GLFW_KEY_SPACE, "TAB", GLFW.GLFW_KEY_TAB,
            "LEFT_CONTROL", GLFW.GLFW_KEY_LEFT_CONTROL, "LEFT_ALT", GLFW.GLFW_KEY_LEFT_ALT);
    public static final Key UNKNOWN = new Key(Type.KEYSYM, -1);

    public enum Type { KEYSYM, SCANCODE, MOUSE }

    public record Key(Type type, int value) {
        public int m_84873_() { return value; }

        public Type m_84868_() { return type; }

        /** The name shown to the player, as the launcher takes it. */
        public String getName() {
            if (value == -1) return "NONE";
            if (value >= GLFW.GLFW_KEY_0 && value <= GLFW.GLFW_KEY_Z) return String.valueOf((char) value);
            return NAMED.entrySet().stream().filter(e -> e.getValue() == value).map(Map.Entry::getKey).findFirst().orElse("KEY" + value);
        }
    }

    /** A key code from its name: a letter, a digit or one of the named keys; -1 when unknown. */
    public static int keyCode(String name) {
        String upper = name.toUpperCase();
        if (upper.length() == 1 && Character.isLetterOrDigit(upper.charAt(0))) return upper.charAt(0);
        return NAMED.getOrDefault(upper, -1);
    }

    public static boolean m_84830_(long window, int key) { return HELD.contains(key); }

    public static void setHeld(int key, boolean held) {
        if (held) HELD.add(key);
        else HELD.remove(key);
    }
}
