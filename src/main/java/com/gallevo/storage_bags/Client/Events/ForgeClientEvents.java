/*
 * Watches client key presses and turns the three bag keys into packets for the server. The
 * open-menu key sends the first storage bag found on the player. The sort key sends a request only
 * while a StorageBagScreen is open. The store key sends a request only when BagTagUtil finds a
 * custom bag. Presses are ignored when there is no player, when the key is repeated or released,
 * and while any other screen is open.
 */
package com.gallevo.storage_bags.Client.Events;

import com.gallevo.storage_bags.Client.KeyBindings.ModKeyMappings;
import com.gallevo.storage_bags.Client.Screen.StorageBagScreen;
import com.gallevo.storage_bags.Packets.Client.IdSortPacket;
import com.gallevo.storage_bags.Packets.Client.QuickStorePacket;
import com.gallevo.storage_bags.Packets.Client.RequestWheelPacket;
import com.gallevo.storage_bags.Packets.ModNetwork;
import com.gallevo.storage_bags.Util.BagTagUtil;

import net.minecraft.client.Minecraft;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import org.lwjgl.glfw.GLFW;

@Mod.EventBusSubscriber(modid = "storage_bags", value = Dist.CLIENT)
public class ForgeClientEvents {

    @SubscribeEvent
    public static void onKeyInput(InputEvent.Key event) {
        Minecraft mc = Minecraft.m_91087_();
        if (mc.f_91074_ == null) return;
        // Only the first press counts, so holding the key down does not resend the packet on each
        // repeat.
        if (event.getAction() != GLFW.GLFW_PRESS) return;
        // Keys typed into another screen, such as chat or a sign, are that screen's text.
        if (mc.f_91080_ != null && !(mc.f_91080_ instanceof StorageBagScreen)) return;
        int key = event.getKey();

        // Each press is compared with the binding's current key code, so a rebind takes effect at
        // once. Because this is an else-if chain, when two actions share one key only the first
        // listed one fires.
        if (ModKeyMappings.OPEN_MENU_KEY.getKey().m_84873_() == key) {
            ItemStack bag = findStorageBag(mc.f_91074_);
            if (bag.m_41619_()) return;
            ModNetwork.CHANNEL.sendToServer(new RequestWheelPacket(bag));
        } else if (ModKeyMappings.QUICK_SORT_KEY.getKey().m_84873_() == key && mc.f_91080_ instanceof StorageBagScreen) {
            ModNetwork.CHANNEL.sendToServer(new IdSortPacket());
        } else if (ModKeyMappings.QUICK_STORE_KEY.getKey().m_84873_() == key) {
            if (!BagTagUtil.findCustomStorageBag(mc.f_91074_).m_41619_()) {
                ModNetwork.CHANNEL.sendToServer(new QuickStorePacket());
            }
        }
    }

    /**
     * The search checks the two stacks read straight from the player (m_21205_, then m_21206_),
     * then the unselected hotbar slots 0 to 8, then slots 9 to 35. It returns the first match, or
     * the empty stack if none is found. For example, with slot 3 selected and bags in slots 5 and
     * 20, the slot 5 bag is returned. Slots past 35 are never scanned.
     */
    public static ItemStack findStorageBag(Player player) {
        Inventory inv = player.m_150109_();
        ItemStack stack = player.m_21205_();
        if (BagTagUtil.isStorageBag(stack)) return stack;
        stack = player.m_21206_();
        if (BagTagUtil.isStorageBag(stack)) return stack;
        int selected = inv.f_35977_; // 0..8
        // 1) 選択中以外の HOTBAR (0..8) を先に確認
        for (int i = 0; i < 9; i++) {
            if (i == selected) continue;
            stack = inv.m_8020_(i);
            if (BagTagUtil.isStorageBag(stack)) return stack;
        }
        // 2) MAIN (9..35) を次に確認
        for (int i = 9; i < 36; i++) {
            stack = inv.m_8020_(i);
            if (BagTagUtil.isStorageBag(stack)) return stack;
        }
        return ItemStack.f_41583_;
    }
}
