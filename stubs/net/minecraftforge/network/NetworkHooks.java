// Stand-in for the loader's NetworkHooks.openScreen: opens the server menu, then on the client the
// menu made from the extra data and the screen registered for its type.
package net.minecraftforge.network;

import io.netty.buffer.Unpooled;

import java.util.function.Consumer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.inventory.AbstractContainerMenu;

public class NetworkHooks {
    public static void openScreen(ServerPlayer player, MenuProvider provider, Consumer<FriendlyByteBuf> extraData) {
        if (player.f_36096_ != player.inventoryMenu) player.closeContainer();
        int id = player.nextContainerCounter();
        AbstractContainerMenu menu = provider.createMenu(id, player.m_150109_(), player);
        if (menu == null) return;
        player.f_36096_ = menu;

        FriendlyByteBuf buf = new FriendlyByteBuf(Unpooled.buffer());
        extraData.accept(buf);
        Minecraft mc = Minecraft.m_91087_();
        LocalPlayer local = mc.f_91074_;
        AbstractContainerMenu clientMenu = menu.getType().create(id, local.m_150109_(), buf);
        local.f_36096_ = clientMenu;
        mc.m_91152_(MenuScreens.create(clientMenu, local.m_150109_(), provider.getDisplayName()));
    }
}
