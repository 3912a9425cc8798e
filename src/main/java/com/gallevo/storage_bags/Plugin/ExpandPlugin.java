/*
 * A plugin item that, when the player's m_21206_ stack is a StorageBag, applies a tier-based
 * multiplier to that bag through BagTagUtil.setMultiplier. The tier passed to the constructor
 * fixes the multiplier: iron 2, gold 4, diamond 6 and netherite 8. Where level.m_5776_() is true,
 * it only asks canSetMax and changes nothing. Otherwise it loads the bag's saved info for a
 * ServerPlayer, applies the multiplier, and spends one plugin on success.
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
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.Tiers;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

public class ExpandPlugin extends Item {
    private final int multiplier;
    public ExpandPlugin(Tier pTier, Properties pProperties) {
        super(pProperties);

        // -1 marks the infinite tier, 0 an unknown one
        if(pTier == Tiers.IRON){
            multiplier = 2;
        }else if(pTier == Tiers.GOLD){
            multiplier = 4;
        }else if(pTier == Tiers.DIAMOND){
            multiplier = 6;
        }else if(pTier == Tiers.NETHERITE){
            multiplier = 8;
        }else if(pTier == ModTiers.INFINITE){
            multiplier = -1;
        }else{
            multiplier = 0;
        }
    }

    /**
     * Returns the value fixed in the constructor, which can also be -1 or 0.
     */
    public int getMultiplier() {
        return multiplier;
    }

    @Override
    public InteractionResult m_6225_(UseOnContext pContext) {

        // Only defers to Item; all of the plugin's work happens in m_7203_.
        return super.m_6225_(pContext);
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack plugin = player.m_21120_(hand);
        ItemStack bag = player.m_21206_();
        // If the other stack is not a StorageBag, the use falls through to Item's default
        // behavior.
        if(!(bag.m_41720_() instanceof StorageBag)){
            return super.m_7203_(level, player, hand);
        }
        if(level.m_5776_()){
            // Answers from the bag stack alone, without loading stored data. canSetMax decides
            // whether this multiplier can be applied.
            if(BagTagUtil.canSetMax(bag, multiplier)){
                return InteractionResultHolder.m_19092_(plugin, true);
            }else{
                return InteractionResultHolder.m_19100_(plugin);
            }
        }
        if(player instanceof ServerPlayer serverPlayer){
            // Loads the bag's saved info before setMultiplier runs. A player that is not a
            // ServerPlayer skips the load but still reaches setMultiplier.
            BagTagUtil.loadBagInfo(bag, ServerStorageData.get(serverPlayer), serverPlayer);
        }
        if(BagTagUtil.setMultiplier(bag, multiplier)){
            // After a change, the inventory is marked changed, and one plugin is used up unless
            // the abilities flag f_35937_ is set.
            player.m_150109_().m_6596_();
            if(!player.m_150110_().f_35937_){
                plugin.m_41774_(1);
            }
            return InteractionResultHolder.m_19092_(plugin, false);
        }else{
            return InteractionResultHolder.m_19100_(plugin);
        }
    }

    @Override
    public void m_7373_(ItemStack pStack, @Nullable Level pLevel, List<Component> pTooltipComponents, TooltipFlag pIsAdvanced) {
        // The description line is added before Item's own tooltip lines.
        pTooltipComponents.add(Component.m_237115_("storage_bags.plugin.description"));
        super.m_7373_(pStack, pLevel, pTooltipComponents, pIsAdvanced);
    }
}
