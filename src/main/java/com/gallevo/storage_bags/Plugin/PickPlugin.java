/*
 * Item whose use handler acts only when the stack from m_21206_ holds a StorageBag, otherwise
 * deferring to the base Item. With a bag, it returns the used hand's stack via m_19092_, flagged
 * true on the client and false on the server.
 */
package com.gallevo.storage_bags.Plugin;

import com.gallevo.storage_bags.StorageBag.StorageBag;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class PickPlugin extends Item {
    public PickPlugin(Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack plugin = player.m_21120_(hand);
        ItemStack bagStack = player.m_21206_();
        if (! (bagStack.m_41720_() instanceof StorageBag)) {
            return super.m_7203_(level, player, hand);
        }
        if (level.f_46443_) {
            //客户端
            return InteractionResultHolder.m_19092_(plugin, true);
        } else {
            //服务端
            if (player instanceof ServerPlayer serverPlayer) {
                return InteractionResultHolder.m_19092_(plugin, false);
            }
        }
        // Reached only on the server side when the player is not a ServerPlayer.
        return InteractionResultHolder.m_19098_(plugin);
    }
}
