/*
 * Checks ScrollWheelScreen against the test client. A screen is opened over four kinds, a frame is
 * rendered at chosen mouse positions, and the tests read the recorded draw calls for the tooltip
 * under the mouse and the formatted stored amounts.
 */
package com.gallevo.storage_bags.Client.Screen;

import static org.junit.jupiter.api.Assertions.*;

import java.io.OutputStream;
import java.io.PrintStream;
import java.nio.file.Path;
import java.util.List;
import net.minecraft.Util;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.main.Main;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ScrollWheelScreenTest {
    @TempDir
    static Path world;

    @BeforeAll
    static void start() {
        // The client's output stream is silenced, and it starts once for the whole class in a
        // temporary world directory.
        Main.out = new PrintStream(OutputStream.nullOutputStream());
        Main.start(world);
    }

    /** Four slices, by id: 1000, 1500, 2500000 and 1500000000 stored. */
    @BeforeEach
    void open() {
        // Each count is one above the amount that should be shown, matching the count-minus-one
        // rule for stored amounts.
        Minecraft.m_91087_().m_91152_(new ScrollWheelScreen(ItemStack.f_41583_, List.of(
                new ItemStack(Items.f_42454_, 2500001), new ItemStack(Items.f_41835_, 1001),
                new ItemStack(Items.f_42415_, 1501), new ItemStack(Items.f_42500_, 1500000001))));
        Util.advance(200);
    }

    static List<String> render(int x, int y) {
        GuiGraphics g = new GuiGraphics();
        Minecraft.m_91087_().f_91080_.m_88315_(g, x, y, 0);
        return g.drawn();
    }

    static String tooltip(int x, int y) {
        // Only the first tooltip line is used. "none" stands for a frame with no tooltip, as at
        // (240, 95) and (240, 44).
        return render(x, y).stream().filter(l -> l.startsWith("tooltip")).findFirst().orElse("none");
    }

    @Test
    void sliceUnderMouse() {
        assertTrue(tooltip(240, 45).endsWith(" 数量:1000\""), "straight up on the outer edge: slice 0");
        assertTrue(tooltip(225, 75).endsWith(" 数量:1000\""), "left of up: slice 0 is centred on up");
        assertTrue(tooltip(281, 135).endsWith(" 数量:1500\""), "right on the inner edge: slice 1");
        assertEquals("none", tooltip(240, 95));
        assertEquals("none", tooltip(240, 44));
    }

    @Test
    void formatsStoredCounts() {
        List<String> drawn = render(0, 0);
        // The expected texts show the shortening rule: 1000 stays as written, while 1500, 2500000
        // and 1500000000 become 1.50k, 2.50m and 1.50b, with two decimals.
        for (String text : List.of("1000", "1.50k", "2.50m", "1.50b")) {
            assertTrue(drawn.stream().anyMatch(l -> l.startsWith("text") && l.endsWith(" \"" + text + "\"")), text);
        }
    }
}
