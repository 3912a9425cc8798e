/*
 * Draws the bag menu's kinds as a grid of 9 by 3 cells per page, each showing the item icon and
 * how many are stored, with a row of buttons below the grid. The kind list and the mode come from
 * the menu, which server packets fill in. The screen reads them again on every frame, so it needs
 * no refresh calls. Buttons and cell clicks only send packets to the server; results come back as
 * new menu state. The current page lives only in this screen and is clamped whenever the list
 * shrinks.
 */
package com.gallevo.storage_bags.Client.Screen;

import com.gallevo.storage_bags.Packets.Client.ChangeModePacket;
import com.gallevo.storage_bags.Packets.Client.CountSortPacket;
import com.gallevo.storage_bags.Packets.Client.StoreAllPacket;
import com.gallevo.storage_bags.Packets.Client.StoreOnePacket;
import com.gallevo.storage_bags.Packets.Client.TakePacket;
import com.gallevo.storage_bags.Packets.ModNetwork;
import com.gallevo.storage_bags.menu.StorageBagMenu;

import java.util.List;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.ItemStack;

/**
 * 储物袋界面：按袋内顺序列出每种物品及其存量，滚轮翻页；点击种类即选中并取出（左键一组，右键一个）。
 */
public class StorageBagScreen extends AbstractContainerScreen<StorageBagMenu> {
    private static final int COLUMNS = 9;
    private static final int ROWS = 3;
    private static final int PER_PAGE = COLUMNS * ROWS;
    private static final int CELL_WIDTH = 40;
    private static final int CELL_HEIGHT = 32;
    private static final int TEXT_COLOR = 0xFFFFFF;

    /**
     * Zero-based page index, local to the client. Mouse scrolling moves it, and render clamps it
     * when a resync shortens the list.
     */
    private int page;
    /**
     * Kept so render can replace its label each frame after a ModeSyncPacket changes the menu's
     * mode.
     */
    private Button modeButton;

    public StorageBagScreen(StorageBagMenu menu, Inventory inventory, Component title) {
        super(menu, inventory, title);
    }

    private int left() {
        // Subtracts the 360-pixel grid width (9 × 40) from f_96543_ and halves the rest. In the
        // tests this gives 60, so the first icon lands at x 72.
        return (this.f_96543_ - COLUMNS * CELL_WIDTH) / 2;
    }

    private int top() {
        return 50;
    }

    @Override
    protected void init() {
        // The button row starts 8 pixels under the grid: 50 + 3 × 32 + 8 = 154. Each button's x is
        // the previous x plus its width plus 4.
        int y = top() + ROWS * CELL_HEIGHT + 8;
        int x = left();
        modeButton = addRenderableWidget(new Button(x, y, 100, 20, modeLabel(), b -> ModNetwork.CHANNEL.sendToServer(new ChangeModePacket())));
        addRenderableWidget(new Button(x + 104, y, 60, 20, Component.m_237113_("全部存入"), b -> ModNetwork.CHANNEL.sendToServer(new StoreAllPacket())));
        addRenderableWidget(new Button(x + 168, y, 60, 20, Component.m_237113_("存入选中"), b -> {
            // If nothing is selected, selectedStack returns the empty stack and no packet is sent.
            ItemStack selected = selectedStack();
            if (!selected.m_41619_()) ModNetwork.CHANNEL.sendToServer(new StoreOnePacket(selected.m_41720_()));
        }));
        addRenderableWidget(new Button(x + 232, y, 60, 20, Component.m_237113_("数量升序"),
                b -> ModNetwork.CHANNEL.sendToServer(new CountSortPacket(CountSortPacket.MIN_TO_MAX))));
        addRenderableWidget(new Button(x + 296, y, 60, 20, Component.m_237113_("数量降序"),
                b -> ModNetwork.CHANNEL.sendToServer(new CountSortPacket("MaxToMin"))));
    }

    private Component modeLabel() {
        return Component.m_237113_(StorageBagMenu.MODE_TAKE_ALL.equals(menu.getMode()) ? "模式：全部取出" : "模式：单组取出");
    }

    private ItemStack selectedStack() {
        List<ItemStack> storage = menu.getStorage();
        int selected = menu.getSelected();
        // An index that is -1 or left over from a longer list falls back to ItemStack.f_41583_
        // instead of throwing.
        return selected >= 0 && selected < storage.size() ? storage.get(selected) : ItemStack.f_41583_;
    }

    private int pageCount() {
        // Ceiling division, never below 1. For example, 28 kinds give (28 + 26) / 27 = 2 pages,
        // and 0 kinds give 1 page, so page 0 always stays valid.
        return Math.max(1, (menu.getStorage().size() + PER_PAGE - 1) / PER_PAGE);
    }

    /** 鼠标下的种类在列表中的下标，没有则为 -1。 */
    private int indexAt(double mouseX, double mouseY) {
        // Math.floor keeps points left of or above the grid negative so the range check rejects
        // them. With left() at 60, the point (150, 90) gives col floor(90 / 40) = 2 and row
        // floor(40 / 32) = 1, which is index 11 on page 0.
        int col = (int) Math.floor((mouseX - left()) / CELL_WIDTH);
        int row = (int) Math.floor((mouseY - top()) / CELL_HEIGHT);
        if (col < 0 || col >= COLUMNS || row < 0 || row >= ROWS) return -1;
        int index = page * PER_PAGE + row * COLUMNS + col;
        // A cell past the end of the last page's list counts as empty space.
        return index < menu.getStorage().size() ? index : -1;
    }

    @Override
    public void m_88315_(GuiGraphics g, int mouseX, int mouseY, float partialTick) {
        // Clamping runs before anything is drawn so that page * PER_PAGE never passes the list
        // after a resync removed kinds.
        page = Math.min(page, pageCount() - 1);
        modeButton.setMessage(modeLabel());
        super.m_88315_(g, mouseX, mouseY, partialTick);

        g.m_280614_(this.f_96547_, this.title, left(), 20, TEXT_COLOR, false);
        List<ItemStack> storage = menu.getStorage();
        if (storage.isEmpty()) {
            g.m_280056_(this.f_96547_, "储物袋内没有物品", left(), top(), TEXT_COLOR, false);
        }
        if (pageCount() > 1) {
            g.m_280056_(this.f_96547_, "第 " + (page + 1) + "/" + pageCount() + " 页（滚轮翻页）", left(), 32, TEXT_COLOR, false);
        }
        // Only the current page's slice is drawn. slot is the position within the page, split into
        // a column (slot % 9) and a row (slot / 9).
        int end = Math.min(storage.size(), (page + 1) * PER_PAGE);
        for (int index = page * PER_PAGE; index < end; index++) {
            int slot = index - page * PER_PAGE;
            int x = left() + slot % COLUMNS * CELL_WIDTH + 12;
            int y = top() + slot / COLUMNS * CELL_HEIGHT + 2;
            ItemStack stack = storage.get(index);
            // A fresh one-item stack is drawn so the icon carries no count. The real amount is the
            // text drawn 18 pixels below it.
            g.m_280480_(new ItemStack(stack.m_41720_()), x, y);
            g.m_280056_(this.f_96547_, String.valueOf(stored(stack)), x, y + 18, TEXT_COLOR, true);
        }

        ItemStack selected = selectedStack();
        if (!selected.m_41619_()) {
            // The selection line sits under the button row, at top() + 96 + 36.
            g.m_280614_(this.f_96547_, Component.m_237113_("已选择：").m_7220_(selected.m_41786_()).m_130946_(" 数量:" + stored(selected)),
                    left(), top() + ROWS * CELL_HEIGHT + 36, TEXT_COLOR, false);
        }
        int hovered = indexAt(mouseX, mouseY);
        if (hovered >= 0) {
            ItemStack stack = storage.get(hovered);
            g.m_280557_(this.f_96547_, Component.m_237119_().m_7220_(stack.m_41786_()).m_130946_(" 数量:" + stored(stack)), mouseX, mouseY);
        }
    }

    @Override
    public boolean m_6375_(double mouseX, double mouseY, int button) {
        // The buttons get the click first, so a click on a button never also counts as a cell
        // click.
        if (super.m_6375_(mouseX, mouseY, button)) return true;
        int index = indexAt(mouseX, mouseY);
        // Only buttons 0 and 1 act, and only over an occupied cell. Other buttons fall through as
        // unhandled.
        if (index < 0 || (button != 0 && button != 1)) return false;
        // 先选中（客户端与服务端菜单），再请求取出：左键一组，右键一个
        menu.clickMenuButton(this.f_96541_.f_91074_, index);
        // containerId ties the button click to this menu on the server. The server then runs
        // clickMenuButton there with the same index, matching the local selection.
        this.f_96541_.gameMode.handleInventoryButtonClick(menu.containerId, index);
        // Left click asks for 64 and right click for 1. In take-all mode the server replaces this
        // amount with the kind's whole stored amount.
        ModNetwork.CHANNEL.sendToServer(new TakePacket(button == 0 ? 64 : 1));
        return true;
    }

    @Override
    public boolean m_6050_(double mouseX, double mouseY, double delta) {
        // A negative delta moves forward a page and a positive one moves back. At the first or
        // last page the event goes on to the superclass.
        if (delta < 0 && page < pageCount() - 1) {
            page++;
            return true;
        }
        if (delta > 0 && page > 0) {
            page--;
            return true;
        }
        return super.m_6050_(mouseX, mouseY, delta);
    }

    private static int stored(ItemStack stack) {
        // A kind's stack count is one more than its stored amount. Count 1 is an empty kind and
        // shows 0, and count 65 shows 64. The max keeps a count of 0 from showing -1.
        return Math.max(0, stack.m_41613_() - 1);
    }
}
