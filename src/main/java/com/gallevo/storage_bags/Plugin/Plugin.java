/*
 * A plugin item that adds one named kind, with a starting boolean value, to a StorageBag held in
 * the player's m_21206_ stack. The kind string and its default are fixed per item, and the
 * two-argument constructor uses true. Where level.f_46443_ is set, it only checks notKind.
 * Otherwise it loads the bag's saved info for a ServerPlayer and calls createKind while the kind
 * is still absent, so a second use on the same bag fails.
 */
package com.gallevo.storage_bags.Plugin;

import com.gallevo.storage_bags.Server.ServerStorageData;
import com.gallevo.storage_bags.StorageBag.StorageBag;
import com.gallevo.storage_bags.Util.BagTagUtil;

import java.util.List;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

public class Plugin extends Item {
    private final String kind;
    private final boolean defaultValue;

    public Plugin(Properties pProperties, String kind, boolean defaultValue) {
        super(pProperties);
        this.kind = kind;
        this.defaultValue = defaultValue;
    }

    public Plugin(Properties pProperties, String kind) {
        this(pProperties, kind, true);
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack plugin = player.m_21120_(hand);
        ItemStack bagStack = player.m_21206_();
        if(!(bagStack.m_41720_() instanceof StorageBag)){
            return super.m_7203_(level, player, hand);
        }
        if(level.f_46443_){
            // Predicts the outcome from the bag stack alone, and no stored data is loaded here.
            if(BagTagUtil.notKind(bagStack, kind)){
                return InteractionResultHolder.m_19092_(plugin, true);
            }else{
                return InteractionResultHolder.m_19100_(plugin);
            }
        }
        if(!(player instanceof ServerPlayer serverPlayer)){
            return InteractionResultHolder.m_19098_(plugin);
        }
        // Loading first lets the notKind check below see the kinds already saved for this bag.
        BagTagUtil.loadBagInfo(bagStack, ServerStorageData.get(serverPlayer), serverPlayer);
        if(BagTagUtil.notKind(bagStack, kind)){
            // Writes the kind with defaultValue; for example, an item built with the two-argument
            // constructor starts the kind at true.
            BagTagUtil.createKind(bagStack, kind, defaultValue);
            return InteractionResultHolder.m_19092_(plugin, false);
        }else{
            return InteractionResultHolder.m_19100_(plugin);
        }
    }

    @Override
    public void m_7373_(ItemStack pStack, @Nullable Level pLevel, List<Component> pTooltipComponents, TooltipFlag pIsAdvanced) {
        // When m_96638_ is true, the key is built from the lowercased kind, so a kind of "Magnet"
        // gives storage_bags.magnet_plugin.description. Otherwise the generic plugin key is shown.
        if(Screen.m_96638_()){
            String pluginKind = kind.toLowerCase();
            pTooltipComponents.add(Component.m_237115_("storage_bags." + pluginKind + "_plugin.description"));
        }else{
            pTooltipComponents.add(Component.m_237115_("storage_bags.plugin.description"));
        }

    }
}
