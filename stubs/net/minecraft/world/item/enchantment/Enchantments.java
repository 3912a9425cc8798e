// Stand-in for the game's Enchantments: f_44987_ is the one the mod names (fortune).
package net.minecraft.world.item.enchantment;

public class Enchantments {
    public static final Enchantment f_44987_ = new Enchantment("minecraft:fortune");
}
