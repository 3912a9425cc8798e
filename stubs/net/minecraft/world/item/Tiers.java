// Stand-in for the game's Tiers: the vanilla tool materials the mod's plugins compare against.
package net.minecraft.world.item;

import net.minecraft.world.item.crafting.Ingredient;

public enum Tiers implements Tier {
    IRON(2), GOLD(0), DIAMOND(3), NETHERITE(4);

    private final int level;

    Tiers(int level) { this.level = level; }

    @Override public int m_6609_() { return 0; }
    @Override public float m_6624_() { return 0; }
    @Override public float m_6631_() { return 0; }
    @Override public int m_6604_() { return level; }
    @Override public int m_6601_() { return 0; }
    @Override public Ingredient m_6282_() { return Ingredient.m_43929_(); }
}
