package com.gallevo.storage_bags;

import com.gallevo.storage_bags.menu.StorageBagMenu;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.main.Main;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.ItemStack;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.io.TempDir;

/**
 * Plays a job as the player does it: the launcher's start on a world folder, then its commands,
 * returning what they printed.
 */
public abstract class JobTest {
    // Bag screen: the first kind's cell and the buttons (mode, store all, store one, ascending, descending)
    protected static final String FIRST_KIND = "80 66";
    protected static final String MODE = "100 164";
    protected static final String STORE_ALL = "190 164";
    protected static final String STORE_ONE = "250 164";
    protected static final String ASCENDING = "320 164";
    protected static final String DESCENDING = "380 164";

    @TempDir
    protected Path world;
    private final ByteArrayOutputStream printed = new ByteArrayOutputStream();

    @BeforeEach
    void startWorld() {
        start();
    }

    protected String start() {
        printed.reset();
        Main.out = new PrintStream(printed, true, StandardCharsets.UTF_8);
        Main.start(world);
        return printed.toString(StandardCharsets.UTF_8);
    }

    protected String run(String... commands) {
        printed.reset();
        for (String command : commands) Main.execute(command);
        return printed.toString(StandardCharsets.UTF_8);
    }

    protected static Inventory inventory() {
        return Minecraft.m_91087_().f_91074_.m_150109_();
    }

    protected static int count(String itemId) {
        int n = 0;
        for (int i = 0; i < inventory().m_6643_(); i++) {
            ItemStack s = inventory().m_8020_(i);
            if (s.m_41720_().toString().equals(itemId)) n += s.m_41613_();
        }
        return n;
    }

    /** The open bag screen's kinds as "item=stored amount", in the bag's order. */
    protected static List<String> shownKinds() {
        StorageBagMenu menu = (StorageBagMenu) Minecraft.m_91087_().f_91074_.f_36096_;
        return menu.getStorage().stream().filter(s -> s.m_41613_() > 1).map(s -> s.m_41720_() + "=" + (s.m_41613_() - 1)).toList();
    }
}
