// Stand-in for the game's Window: the handle the key state is asked with.
package com.mojang.blaze3d.platform;

public class Window {
    public long m_85439_() { return 1L; }
}
