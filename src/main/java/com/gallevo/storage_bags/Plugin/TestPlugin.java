/*
 * A debug item that, used with a StorageBag in the m_21206_ stack, prints the bag's tool and food
 * lists from ServerStorageData to standard output. It then changes one list and prints both again.
 * The counter lives on the item instance, so each server-side use through this instance advances
 * the same count and picks the next step of a five-step cycle. Where level.f_46443_ is set, it
 * returns m_19092_ without printing anything.
 */
package com.gallevo.storage_bags.Plugin;

import com.gallevo.storage_bags.Server.ServerStorageData;
import com.gallevo.storage_bags.StorageBag.StorageBag;
import com.gallevo.storage_bags.Util.BagTagUtil;

import java.util.List;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;

public class TestPlugin extends Item {
    /**
     * Shared by every use of this item instance and never reset, so it keeps growing for as long
     * as the instance lives.
     */
    int count = 0;
    public TestPlugin(Properties pProperties) {
        super(pProperties);
    }
    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack plugin = player.m_21120_(hand);
        ItemStack bagStack = player.m_21206_();
        if(!(bagStack.m_41720_() instanceof StorageBag)){
            return super.m_7203_(level, player, hand);
        }
        if(level.f_46443_){
            return InteractionResultHolder.m_19092_(plugin, true);
        }
        if(player instanceof ServerPlayer pPlayer){
            ServerStorageData data = ServerStorageData.get(pPlayer);
            count++;
            System.out.println(count);
            // These same list references are printed before and after the change; the lists are
            // not fetched again for the second print.
            List<ItemStack> tools = data.getTool(bagStack);
            List<ItemStack> foods = data.getFood(bagStack);
            System.out.println("Before changed.");
            System.out.println("Tools");
            for(ItemStack tool: tools){
                System.out.println(BuiltInRegistries.f_257033_.m_7981_(tool.m_41720_()) + " : " + tool.m_41613_());
            }
            System.out.println("Foods");
            for(ItemStack food: foods){
                System.out.println(BuiltInRegistries.f_257033_.m_7981_(food.m_41720_()) + " : " + food.m_41613_());
            }
            // count % 5 picks the step: 1 and 2 add a tool, 3 and 4 add a food, and 0 calls
            // clear() on the tools list fetched above. For example, the sixth use gives 6 % 5 = 1
            // and adds a tool again.
            switch (count % 5){
                case 1:
                    data.addTool(bagStack, new ItemStack(Items.f_42391_));
                    break;
                case 2:
                    data.addTool(bagStack, new ItemStack(Items.f_42386_));
                    break;
                case 3:
                    data.addFood(bagStack, new ItemStack(Items.f_42619_));
                    break;
                case 4:
                    data.addFood(bagStack, new ItemStack(Items.f_42677_));
                    break;
                default:
                    tools.clear();
            }
            // Prints the bag's id between the two dumps.
            System.out.println(BagTagUtil.getId(bagStack));
            System.out.println("After changed.");
            System.out.println("Tools");
            for(ItemStack tool: tools){
                System.out.println(BuiltInRegistries.f_257033_.m_7981_(tool.m_41720_()) + " : " + tool.m_41613_());
            }
            System.out.println("Foods");
            for(ItemStack food: foods){
                System.out.println(BuiltInRegistries.f_257033_.m_7981_(food.m_41720_()) + " : " + food.m_41613_());
            }
        }else{
            // A player that is not a ServerPlayer on this side gets no output and no change.
            return InteractionResultHolder.m_19098_(plugin);
        }
        return InteractionResultHolder.m_19092_(plugin, true);
    }
}
