/*
 * Writes an ItemStack into a network buffer and reads it back in the layout that the class comment
 * gives. writeStack and readStack must stay symmetric, field for field.
 */
package com.gallevo.storage_bags.Util;

import java.util.Objects;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

/**
 * ItemStack 的网络读写工具。
 *
 * 结构：boolean 标记（false 表示空栈），之后依次为物品注册 Id、数量（int）与可为空的 NBT。
 */
public final class StackBufUtil {

    private StackBufUtil() {
    }

    public static void writeStack(FriendlyByteBuf buf, ItemStack stack) {
        if (stack == null || stack.m_41619_()) {
            buf.writeBoolean(false);
            return;
        }
        buf.writeBoolean(true);
        buf.m_236818_(BuiltInRegistries.f_257033_, stack.m_41720_());
        buf.writeInt(stack.m_41613_());
        // A stack without a tag writes a null tag, which readStack skips, so the rebuilt stack
        // stays tagless.
        buf.m_130079_(stack.m_41783_());
    }

    public static ItemStack readStack(FriendlyByteBuf buf) {
        if (!buf.readBoolean()) {
            return ItemStack.f_41583_;
        }
        // If the id lookup yields null, requireNonNull throws a NullPointerException instead of
        // returning an empty stack.
        Item item = Objects.requireNonNull(buf.m_236816_(BuiltInRegistries.f_257033_));
        int count = buf.readInt();
        ItemStack stack = new ItemStack(item, count);
        CompoundTag tag = buf.m_130260_();
        if (tag != null) {
            stack.m_41751_(tag);
        }
        return stack;
    }
}
