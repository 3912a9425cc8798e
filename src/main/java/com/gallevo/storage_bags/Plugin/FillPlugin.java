/*
 * A plugin item that, when the player's m_21206_ stack is a StorageBag, fills the bag through
 * ServerStorageData.fillByMultiplier. It uses a multiplier chosen by tier: iron 2, gold 4, diamond
 * 6, netherite 8, the INFINITE tier -1 and any other tier 0. Where level.f_46443_ is set, it only
 * asks BagTagUtil.canFill and changes nothing. Otherwise, for a ServerPlayer, it loads the bag's
 * saved info, fills, marks the inventory changed and uses up one plugin unless the abilities flag
 * f_35937_ is set.
 */
package com.gallevo.storage_bags.Plugin;

import com.gallevo.storage_bags.ModItem.ModTiers;
import com.gallevo.storage_bags.Server.ServerStorageData;
import com.gallevo.storage_bags.StorageBag.StorageBag;
import com.gallevo.storage_bags.Util.BagTagUtil;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.Tiers;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

public class FillPlugin extends Item {
    private final int multiplier;

    public FillPlugin(Tier tier, Properties pProperties) {
        super(pProperties);
        if(tier == Tiers.IRON){
            multiplier = 2;
        }else if(tier == Tiers.GOLD){
            multiplier = 4;
        }else if(tier == Tiers.DIAMOND){
            multiplier = 6;
        }else if(tier == Tiers.NETHERITE){
            multiplier = 8;
        }else if(tier == ModTiers.INFINITE){
            multiplier = -1;
        }else{
            multiplier = 0;
        }
    }

    public int getMultiplier() {
        return multiplier;
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack plugin = player.m_21120_(hand);
        ItemStack bagStack = player.m_21206_();
        // Any other stack there leaves the use to Item's default behavior.
        if(!(bagStack.m_41720_() instanceof StorageBag)){
            return super.m_7203_(level, player, hand);
        }
        if(level.f_46443_){
            // This check reads only the bag stack and ignores the multiplier, unlike the fill
            // below.
            if(BagTagUtil.canFill(bagStack)){
                return InteractionResultHolder.m_19092_(plugin, true);
            }else{
                return InteractionResultHolder.m_19100_(plugin);
            }
        }
        if(player instanceof ServerPlayer pPlayer){
            ServerStorageData data = ServerStorageData.get(pPlayer);
            // Loads the bag's saved kinds first, so the fill works on them and not on a fresh list.
            BagTagUtil.loadBagInfo(bagStack, data, pPlayer);
            // A false result leaves both the plugin and the inventory untouched and reports
            // failure.
            if(data.fillByMultiplier(bagStack, multiplier)){
                pPlayer.m_150109_().m_6596_();
                if(!player.m_150110_().f_35937_){
                    plugin.m_41774_(1);
                }
            }else{
                return InteractionResultHolder.m_19100_(plugin);
            }
        }else{
            // A player that is not a ServerPlayer on this side passes without touching the bag.
            return InteractionResultHolder.m_19098_(plugin);
        }
        return InteractionResultHolder.m_19092_(plugin, false);
    }

    @Override
    public void m_7373_(ItemStack pStack, @Nullable Level pLevel, List<Component> pTooltipComponents, TooltipFlag pIsAdvanced) {
        // Uses the same generic description key as ExpandPlugin, placed ahead of Item's own lines.
        pTooltipComponents.add(Component.m_237115_("storage_bags.plugin.description"));
        super.m_7373_(pStack, pLevel, pTooltipComponents, pIsAdvanced);
    }
}
