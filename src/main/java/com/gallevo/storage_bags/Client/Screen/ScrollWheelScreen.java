/*
 * Builds a radial item picker for a storage bag: the entries from a ScrollWheelMenu are laid out
 * as ring slices around the screen centre, one page at a time. Each draw pass re-derives page
 * capacity from the screen size, grows the ring with an opening animation, hit-tests the mouse
 * into a slice and then paints slices, icons, a side summary and a tooltip. The hovered index and
 * current page live in the menu, so drawing, clicking and scrolling all read and write that shared
 * state. A left click or the open key sends a take request for the hovered kind, and the screen
 * closes on a key press or, after a short grace period, when the key is no longer held.
 */
package com.gallevo.storage_bags.Client.Screen;

import com.gallevo.storage_bags.Client.KeyBindings.ModKeyMappings;
import com.gallevo.storage_bags.Packets.Client.StoreMainHandPacket;
import com.gallevo.storage_bags.Packets.Client.WheelTakePacket;
import com.gallevo.storage_bags.Packets.ModNetwork;
import com.gallevo.storage_bags.menu.ScrollWheelMenu;
import com.mojang.blaze3d.platform.InputConstants;
import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.BufferBuilder;
import com.mojang.blaze3d.vertex.DefaultVertexFormat;
import com.mojang.blaze3d.vertex.Tesselator;
import com.mojang.blaze3d.vertex.VertexFormat;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import net.minecraft.Util;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.network.chat.Component;
import net.minecraft.util.Mth;
import net.minecraft.world.item.ItemStack;

import org.joml.Matrix4f;

/**
 * 存物袋轮盘：圆环布局放置物品图标，鼠标扇区选中，左键取出、滚轮翻页、同键松开关闭。
 * 渲染风格：深色半透明圆环扇区 + 悬停分色 + 开启动画 + 右侧存储统计。
 */
public class ScrollWheelScreen extends Screen {

    // ---- 颜色（ARGB） ----
    private static final int DIM_COLOR = 0x80101010;          // 全屏暗层
    /**
     * Colours pack alpha into the top byte; addSlice and addRadialLine split each byte into a 0..1
     * float, so 0x6B becomes about 0.42 opacity.
     */
    private static final int SLICE_COLOR = 0x6B2B3B4C;        // 未选中扇区
    private static final int SLICE_HOVER_COLOR = 0xB44E7EB0;  // 悬停扇区
    private static final int SEPARATOR_COLOR = 0x55FFFFFF;    // 扇区分隔线
    private static final int TEXT_COLOR = 0x00FFFFFF;
    private static final int TEXT_SUB_COLOR = 0x00BFCBD8;
    private static final int TEXT_HINT_COLOR = 0x009FC2E0;

    // ---- 布局 ----
    private static final double ARC_PER_ITEM = 38.0;
    /**
     * perPage() clamps the ring capacity into this range, so even a tiny window shows 6 slices and
     * a large one never more than 14.
     */
    private static final int MIN_PER_PAGE = 6;
    private static final int MAX_PER_PAGE = 14;

    // ---- 动画 ----
    private static final long OPEN_ANIM_MS = 150L;
    /** 打开后的最短停留时间，期间不检测按键松开。 */
    private static final long MIN_LIFETIME_MS = 120L;


    /**
     * Sent with every WheelTakePacket and also printed in the side hint, so both stay in step.
     */
    public static final int TAKE_AMOUNT = 64;

    /**
     * Never null after construction: a null argument is replaced by ItemStack.f_41583_, which
     * drawSideHint and the packets can then use directly.
     */
    private final ItemStack bagStack;
    private List<ItemStack> items;
    private final ScrollWheelMenu menu;
    /**
     * Shared start time for the opening animation and for the delay before key-release polling
     * begins.
     */
    private final long openTimeMs;

    /** 是否已通过左键点击取出过物品（关闭时不再重复取出）。 */
    private boolean takenByClick;

    public ScrollWheelScreen(ItemStack bagStack, List<ItemStack> items) {
        super(Component.m_237113_("储物袋轮盘"));
        this.openTimeMs = Util.m_137550_();
        this.bagStack = bagStack == null ? ItemStack.f_41583_ : bagStack;
        menu = new ScrollWheelMenu(this.bagStack, items);
        this.items = menu.getInfo();
    }

    /**
     * Pushes fresh contents into the menu, which the next draw pass reads again through
     * getPageItems.
     */
    public void updateItems(List<ItemStack> newItems) {
        menu.updateItems(newItems);
        this.items = menu.getInfo();
    }

    /** 不暂停游戏。 */
    @Override
    public boolean m_7043_() {
        return false;
    }

    @Override
    public void m_88315_(GuiGraphics g, int mouseX, int mouseY, float partialTick) {
        // Capacity depends on the current screen size, so the current page is re-applied with it
        // before the page items are fetched.
        int perPage = perPage();
        menu.setPage(menu.getPage(), perPage);
        List<ItemStack> pageItems = menu.getPageItems(perPage);

        Layout layout = computeLayout();

        // 1) 全屏暗层
        g.m_280509_(0, 0, this.f_96543_, this.f_96544_, DIM_COLOR);

        g.m_280262_();

        // 2) 命中测试 + 底层控件
        updateHovered(mouseX, mouseY, layout, pageItems.size());
        super.m_88315_(g, mouseX, mouseY, partialTick);

        // 3) 圆环扇区
        drawWheel(g, layout, pageItems.size());

        // 4) 物品图标 + 数量
        drawItems(g, layout, pageItems);

        // 5) 右侧统计文字
        drawSideHint(g, layout, perPage);
        // 6) 悬停物品详情
        drawHoverTooltip(g, mouseX, mouseY, perPage);
    }

    // ---- 布局 ----

    private record Layout(int cx, int cy, int inner, int outer) {}

    /**
     * Radii follow the animation: on an 854x480 screen the full outer radius is 480/3 = 160 and
     * inner round(160*0.45) = 72, but at progress 0.5 the outer is 80 and inner 36.
     */
    private Layout computeLayout() {
        int cx = this.f_96543_ / 2;
        int cy = this.f_96544_ / 2;
        int baseOuter = Math.max(1, Math.min(this.f_96543_, this.f_96544_) / 3);
        int outer = Math.max(1, Math.round(baseOuter * openProgress()));
        int inner = Math.max(1, Math.round(outer * 0.45f));
        return new Layout(cx, cy, inner, outer);
    }

    /**
     * Ease-out cubic over OPEN_ANIM_MS: at 75 ms t = 0.5 and the result is 1 - 0.125 = 0.875; from
     * 150 ms on it stays at 1.
     */
    private float openProgress() {
        long elapsed = Util.m_137550_() - openTimeMs;
        if (elapsed <= 0L) {
            return 0f;
        }
        float t = Math.min(1f, elapsed / (float) OPEN_ANIM_MS);
        return 1f - (1f - t) * (1f - t) * (1f - t); // easeOutCubic
    }

    /** 每页容量：按圆环中线周长换算，使相邻物品图标不重叠。 */
    private int perPage() {
        // Uses the unanimated radii, so the page size does not change while the ring is still
        // growing. For a smaller side of 480: outer 160, inner 72, mid 116, circumference about
        // 728.8, 728.8/38 = 19, clamped to 14.
        int outer = Math.max(1, Math.min(this.f_96543_, this.f_96544_) / 3);
        int inner = Math.max(1, Math.round(outer * 0.45f));
        double midRadius = (inner + outer) / 2.0;
        int fit = (int) ((Math.PI * 2 * midRadius) / ARC_PER_ITEM);
        return Mth.m_14045_(fit, MIN_PER_PAGE, MAX_PER_PAGE);
    }

    // ---- 绘制 ----

    private void drawWheel(GuiGraphics g, Layout layout, int count) {
        if (count <= 0) {
            return;
        }
        // Slice 0 is centred straight up: with 4 slices each spans 90 degrees and the first starts
        // at -135 degrees, since screen y grows downward.
        double anglePer = Math.PI * 2 / count;
        double startAngle = -Math.PI / 2 - anglePer / 2;

        Matrix4f matrix = g.m_280168_().m_85850_().m_252922_();
        Tesselator tesselator = Tesselator.m_85913_();
        BufferBuilder buffer = tesselator.m_85915_();

        RenderSystem.enableBlend();
        RenderSystem.defaultBlendFunc();
        // Culling is off so each triangle is drawn whatever its vertex order.
        RenderSystem.disableCull();
        RenderSystem.setShader(GameRenderer::m_172811_);
        buffer.m_166779_(VertexFormat.Mode.TRIANGLES, DefaultVertexFormat.f_85815_);

        // The hovered index is page-relative, matching loop index i.
        int hovered = menu.getHoveredIndex();
        for (int i = 0; i < count; i++) {
            float from = (float) (startAngle + i * anglePer);
            float to = from + (float) anglePer;
            addSlice(buffer, matrix, layout, from, to, i == hovered ? SLICE_HOVER_COLOR : SLICE_COLOR);
        }
        // A single slice is a full ring with no edges to mark, so separators are only added for
        // two or more.
        if (count > 1) {
            for (int i = 0; i < count; i++) {
                addRadialLine(buffer, matrix, layout, (float) (startAngle + i * anglePer), 0.75f, SEPARATOR_COLOR);
            }
        }

        tesselator.m_85914_();
        RenderSystem.enableCull();
    }

    private void addSlice(BufferBuilder buffer, Matrix4f matrix, Layout layout,
                          float startAngle, float endAngle, int argb) {
        // The unsigned shift keeps the alpha byte positive; the mask makes either shift give the
        // same byte.
        float alpha = ((argb >>> 24) & 0xFF) / 255f;
        float red = ((argb >> 16) & 0xFF) / 255f;
        float green = ((argb >> 8) & 0xFF) / 255f;
        float blue = (argb & 0xFF) / 255f;

        // The arc is cut into pieces of at most 5 degrees: a 90-degree slice gives 18 pieces, a
        // 14-slice page (about 25.7 degrees) gives 6.
        int steps = Math.max(1, (int) Math.ceil(Math.toDegrees(endAngle - startAngle) / 5.0));
        float step = (endAngle - startAngle) / steps;

        float cx = layout.cx();
        float cy = layout.cy();
        float inner = layout.inner();
        float outer = layout.outer();
        // Each piece is a quad between the outer and inner radius, emitted as two triangles
        // because the buffer is in TRIANGLES mode.
        for (int i = 0; i < steps; i++) {
            float from = startAngle + i * step;
            float to = from + step;

            float o1x = cx + (float) (Math.cos(from) * outer);
            float o1y = cy + (float) (Math.sin(from) * outer);
            float o2x = cx + (float) (Math.cos(to) * outer);
            float o2y = cy + (float) (Math.sin(to) * outer);
            float i1x = cx + (float) (Math.cos(from) * inner);
            float i1y = cy + (float) (Math.sin(from) * inner);
            float i2x = cx + (float) (Math.cos(to) * inner);
            float i2y = cy + (float) (Math.sin(to) * inner);

            // 两个三角形构成一段环形扇区条带
            vertex(buffer, matrix, o1x, o1y, red, green, blue, alpha);
            vertex(buffer, matrix, i1x, i1y, red, green, blue, alpha);
            vertex(buffer, matrix, i2x, i2y, red, green, blue, alpha);

            vertex(buffer, matrix, o1x, o1y, red, green, blue, alpha);
            vertex(buffer, matrix, i2x, i2y, red, green, blue, alpha);
            vertex(buffer, matrix, o2x, o2y, red, green, blue, alpha);
        }
    }

    /** 沿半径方向的细矩形作为扇区分隔线。 */
    private void addRadialLine(BufferBuilder buffer, Matrix4f matrix, Layout layout,
                               float angle, float halfWidth, int argb) {
        float alpha = ((argb >>> 24) & 0xFF) / 255f;
        float red = ((argb >> 16) & 0xFF) / 255f;
        float green = ((argb >> 8) & 0xFF) / 255f;
        float blue = (argb & 0xFF) / 255f;

        float cos = (float) Math.cos(angle);
        float sin = (float) Math.sin(angle);
        // The offset is perpendicular to the radius, so the bar is 2*halfWidth wide; with 0.75
        // that is 1.5 pixels.
        float offX = -sin * halfWidth;
        float offY = cos * halfWidth;

        float x1 = layout.cx() + cos * layout.inner();
        float y1 = layout.cy() + sin * layout.inner();
        float x2 = layout.cx() + cos * layout.outer();
        float y2 = layout.cy() + sin * layout.outer();

        vertex(buffer, matrix, x1 - offX, y1 - offY, red, green, blue, alpha);
        vertex(buffer, matrix, x1 + offX, y1 + offY, red, green, blue, alpha);
        vertex(buffer, matrix, x2 + offX, y2 + offY, red, green, blue, alpha);

        vertex(buffer, matrix, x1 - offX, y1 - offY, red, green, blue, alpha);
        vertex(buffer, matrix, x2 + offX, y2 + offY, red, green, blue, alpha);
        vertex(buffer, matrix, x2 - offX, y2 - offY, red, green, blue, alpha);
    }

    private void vertex(BufferBuilder buffer, Matrix4f matrix, float x, float y,
                        float red, float green, float blue, float alpha) {
        // Positions go through the current pose matrix, so any transform on the GuiGraphics stack
        // also moves the wheel.
        buffer.m_252986_(matrix, x, y, 0f).m_85950_(red, green, blue, alpha).m_5752_();
    }

    /** 槽位物品图标及存储数量。 */
    private void drawItems(GuiGraphics g, Layout layout, List<ItemStack> pageItems) {
        int count = pageItems.size();
        if (count <= 0) {
            return;
        }
        // Repeats drawWheel's angle math so each icon sits at the middle of its slice on the
        // ring's middle radius; the -8 centres a 16-pixel icon.
        double anglePer = Math.PI * 2 / count;
        double startAngle = -Math.PI / 2 - anglePer / 2;
        double midRadius = (layout.inner() + layout.outer()) / 2.0;

        for (int i = 0; i < count; i++) {
            double midAngle = startAngle + anglePer * (i + 0.5);
            int x = (int) Math.round(layout.cx() + Math.cos(midAngle) * midRadius) - 8;
            int y = (int) Math.round(layout.cy() + Math.sin(midAngle) * midRadius) - 8;

            ItemStack stack = pageItems.get(i);
            // A new one-count stack of the same item is drawn, so the icon carries none of the
            // stored stack's count or other data.
            g.m_280480_(new ItemStack(stack.m_41720_()), x, y);

            // A stack with count 1 yields 0 here and gets no number drawn.
            int value = storedCount(stack);
            if (value > 0) {
                drawItemCount(g, x, y, value);
            }
        }
    }

    private void drawItemCount(GuiGraphics g, int x, int y, int value) {
        String text = formatCount(value);
        g.m_280168_().m_85836_();
        // Moves to the icon's lower-right corner and lifts z so the text sits in front of the
        // icon; after scaling by 0.6 the text is drawn right-aligned at -width and nine units up.
        g.m_280168_().m_252880_(x + 16, y + 18, 200.0F);
        g.m_280168_().m_85841_(0.6F, 0.6F, 1.0F);
        g.m_280056_(this.f_96547_, text, -this.f_96547_.m_92895_(text), -9, TEXT_COLOR, true);
        g.m_280168_().m_85849_();
    }

    /** 右侧统计文字。 */
    private record HintLine(Component text, int color) {}

    private void drawSideHint(GuiGraphics g, Layout layout, int perPage) {
        List<HintLine> lines = new ArrayList<>();
        if (menu.isEmpty()) {
            lines.add(new HintLine(Component.m_237113_("储物袋内没有物品"), TEXT_SUB_COLOR));
        } else {
            // The bag's own name is the title unless the bag stack is empty.
            Component title = bagStack.m_41619_() ? Component.m_237113_("储物袋") : bagStack.m_41786_();
            int pageCount = menu.getPageCount(perPage);
            String info = "共 " + menu.getStorageNum() + " 种";
            if (pageCount > 1) {
                // The page index is zero-based, so it is shown plus one.
                info += " · 第 " + (this.menu.getPage() + 1) + "/" + pageCount + " 页（滚轮翻页）";
            } else {
                info += "物品";
            }
            // Reads the current binding so the hint names whatever key the player assigned.
            String keyName = ModKeyMappings.OPEN_MENU_KEY.m_90863_().getString();
            lines.add(new HintLine(title, TEXT_COLOR));
            lines.add(new HintLine(Component.m_237113_(info), TEXT_HINT_COLOR));
            lines.add(new HintLine(Component.m_237113_("左键取出 " + TAKE_AMOUNT + " 个"), TEXT_SUB_COLOR));
            lines.add(new HintLine(Component.m_237113_("松开 " + keyName + " 关闭"), TEXT_SUB_COLOR));
        }

        int maxWidth = 0;
        for (HintLine line : lines) {
            maxWidth = Math.max(maxWidth, this.f_96547_.m_92852_(line.text()));
        }
        int startX = layout.cx() + layout.outer() + 10;
        // Keeps the text block on screen: it sits 10 pixels right of the ring, shifts left if it
        // would overflow, and never starts left of 4 pixels.
        startX = Math.max(4, Math.min(startX, this.f_96543_ - maxWidth - 4));
        int lineHeight = this.f_96547_.f_92710_ + 3;
        // Centres the block vertically; with four lines it starts two line heights above the ring
        // centre.
        int startY = layout.cy() - lines.size() * lineHeight / 2;
        for (HintLine line : lines) {
            g.m_280614_(this.f_96547_, line.text(), startX, startY, line.color(), true);
            startY += lineHeight;
        }
    }

    /** 悬停物品详情。 */
    private void drawHoverTooltip(GuiGraphics g, int mouseX, int mouseY, int perPage) {
        ItemStack hovered = menu.getHoveredStack(perPage);
        if (hovered.m_41619_()) {
            return;
        }
        // The shown amount uses the same count-minus-one rule as the icon labels.
        Component toolTip = Component.m_237119_().m_7220_(hovered.m_41786_()).m_130946_(" 数量:" + storedCount(hovered));
        g.m_280557_(this.f_96547_, toolTip, mouseX, mouseY);
    }

    // ---- 取出 ----

    /** 取出当前悬停槽位的物品。返回 true 表示已发送取出请求。 */
    private boolean takeSelected() {
        int perPage = perPage();
        ItemStack selected = menu.getHoveredStack(perPage);
        // An empty result with no hovered slice means the click landed off the ring, which sends a
        // request to store the main-hand item; either way false is returned, so no take is
        // recorded.
        if (selected.m_41619_()) {
            if (menu.getHoveredIndex() < 0) {
                // 未指向扇区：把主手物品存入袋子
                ModNetwork.CHANNEL.sendToServer(new StoreMainHandPacket(bagStack));
            }
            return false;
        }
        // The copy is cut to count 1 so it identifies only the kind; the amount travels separately
        // as TAKE_AMOUNT.
        ItemStack kind = selected.m_41777_();
        kind.m_41764_(1);
        // 按物品种类请求取出
        ModNetwork.CHANNEL.sendToServer(new WheelTakePacket(bagStack, kind, TAKE_AMOUNT));
        return true;
    }

    // ---- 输入 ----

    @Override
    public boolean m_6375_(double mouseX, double mouseY, int button) {
        // Only the left button takes; the hit test is redone with a fresh layout because the mouse
        // may have moved since the last draw.
        if (button == 0) {
            Layout layout = computeLayout();
            int pageItemCount = menu.getPageItems(perPage()).size();
            updateHovered(mouseX, mouseY, layout, pageItemCount);
            if (takeSelected()) {
                // Marks that a take already happened so the open-key handler does not send a
                // second one.
                takenByClick = true;
                return true;
            }
        }
        return super.m_6375_(mouseX, mouseY, button);
    }

    /** 扇区命中测试。 */
    private void updateHovered(double mouseX, double mouseY, Layout layout, int count) {
        // With no items nothing can be hovered; outside the ring's inner or outer radius likewise
        // clears the hover.
        if (count <= 0) {
            menu.setHoveredIndex(-1);
            return;
        }
        double dx = mouseX - layout.cx();
        double dy = mouseY - layout.cy();
        double distanceSq = dx * dx + dy * dy;
        if (distanceSq < (double) layout.inner() * layout.inner()
                || distanceSq > (double) layout.outer() * layout.outer()) {
            menu.setHoveredIndex(-1);
            return;
        }
        // atan2 is mapped to 0..360; with 4 slices a point straight above the centre gives 270,
        // adjusted 270+135 = 405, 405/90 = 4, and 4 % 4 = slice 0; a point to the right gives
        // 135/90 = slice 1.
        double angle = Math.toDegrees(Math.atan2(dy, dx));
        if (angle < 0) {
            angle += 360.0;
        }
        double anglePer = 360.0 / count;
        // 扇区i中心角为 -90° + i*anglePer（首个扇区位于顶部）
        double startOffset = -90.0 - anglePer / 2;
        double adjusted = angle - startOffset;
        if (adjusted < 0) {
            adjusted += 360.0;
        }
        // adjusted can exceed 360, so the modulo wraps it back into 0..count-1.
        menu.setHoveredIndex((int) (adjusted / anglePer) % count);
    }

    @Override
    public boolean m_6050_(double mouseX, double mouseY, double delta) {
        int perPage = perPage();
        // Scrolling down (negative delta) goes forward; with a single page the event is passed on
        // instead of consumed.
        if (delta != 0 && menu.getPageCount(perPage) > 1) {
            if (delta < 0) {
                menu.nextPage(perPage);
            } else {
                menu.prevPage(perPage);
            }
            return true;
        }
        return super.m_6050_(mouseX, mouseY, delta);
    }

    @Override
    public boolean m_7920_(int keyCode, int scanCode, int modifiers) {
        // 打开键按下时取出当前选中并关闭（已点击取出过则跳过，避免取两次）
        if (ModKeyMappings.OPEN_MENU_KEY.m_90832_(keyCode, scanCode)) {
            // Pressing the open key again takes the hovered item unless a click already did, then
            // closes.
            if (!takenByClick) {
                takeSelected();
            }
            this.m_7379_();
            return true;
        }
        return super.m_7920_(keyCode, scanCode, modifiers);
    }

    /**
     * 兜底：轮询打开键是否已松开，松开即关闭屏幕。
     * 打开后 MIN_LIFETIME_MS 内不检测。
     */
    @Override
    public void m_86600_() {
        super.m_86600_();
        if (this.f_96541_ == null) {
            return;
        }
        // During the first MIN_LIFETIME_MS the key may still read as not held, so closing is held
        // off.
        if (Util.m_137550_() - openTimeMs < MIN_LIFETIME_MS) {
            return;
        }
        InputConstants.Key key = ModKeyMappings.OPEN_MENU_KEY.getKey();
        // Only keyboard keys are polled; a mouse-bound open key never closes the screen here.
        if (key.m_84868_() != InputConstants.Type.KEYSYM) {
            return;
        }
        if (!InputConstants.m_84830_(this.f_96541_.m_91268_().m_85439_(), key.m_84873_())) {
            this.m_7379_();
        }
    }

    // ---- 工具 ----

    private static int storedCount(ItemStack stack) {
        // Shows the stack count minus one, floored at zero, so counts of 0 and 1 both give 0.
        return Math.max(0, stack.m_41613_() - 1);
    }

    private static String formatCount(int value) {
        // Thresholds use strict greater-than, so 1000 prints as "1000" while 1500 becomes "1.50k"
        // and 2500000 "2.50m"; Locale.ROOT keeps a dot as the decimal mark.
        if (value > 1000000000) {
            return String.format(Locale.ROOT, "%.2fb", value / 1000000000.0);
        } else if (value > 1000000) {
            return String.format(Locale.ROOT, "%.2fm", value / 1000000.0);
        } else if (value > 1000) {
            return String.format(Locale.ROOT, "%.2fk", value / 1000.0);
        } else {
            return Integer.toString(value);
        }
    }
}
