/*
 * Defines item tier values as enum constants whose fields the Tier overrides return unchanged. The
 * only constant, INFINITE, sets every numeric value to -1 and builds its repair ingredient from
 * Items.f_42791_.
 */
package com.gallevo.storage_bags.ModItem;

import java.util.function.Supplier;

import net.minecraft.world.item.Items;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.crafting.Ingredient;

public enum ModTiers implements Tier {
    /**
     * The arguments follow constructor order: level, uses, speed, damage, enchantmentValue,
     * repairIngredient. The lambda runs on every m_6282_ call, so each call builds a new
     * Ingredient.
     */
    INFINITE(-1, -1, -1, -1, -1, () -> Ingredient.m_43929_(Items.f_42791_)),
    ;

    // 挖掘等级
    private final int level;
    // 物品耐久值
    private final int uses;
    // 基础挖掘速度（越高挖越快）
    private final float speed;
    // 基础攻击伤害
    private final float damage;
    // 附魔风味（决定附魔台可获得的选项强度）
    private final int enchantmentValue;
    // 修复材料
    private final Supplier<Ingredient> repairIngredient;

    /**
     * 枚举构造方法，参数顺序需与声明一致
     *
     * @param level        挖掘等级
     * @param uses         耐久值
     * @param speed        挖掘速度
     * @param damage       攻击伤害
     * @param enchantmentValue 附魔风味
     * @param repairIngredient 修复材料（Lambda形式）
     */
    ModTiers(int level, int uses, float speed, float damage, int enchantmentValue,
             Supplier<Ingredient> repairIngredient) {
        this.level = level;
        this.uses = uses;
        this.speed = speed;
        this.damage = damage;
        this.enchantmentValue = enchantmentValue;
        this.repairIngredient = repairIngredient;
    }
    /**
     * Each override returns one stored field with no adjustment, so INFINITE reports -1 for uses,
     * speed, damage, level and enchantment value alike.
     */
    @Override
    public int m_6609_() {
        return uses;
    }

    @Override
    public float m_6624_() {
        return speed;
    }

    @Override
    public float m_6631_() {
        return damage;
    }

    @Override
    public int m_6604_() {
        return level;
    }

    @Override
    public int m_6601_() {
        return enchantmentValue;
    }

    @Override
    public Ingredient m_6282_() {
        return repairIngredient.get();
    }
}
