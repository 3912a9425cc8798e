// Stand-in for the game's BuiltInRegistries: the item registry under both of the mod's names.
package net.minecraft.core.registries;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;

public class BuiltInRegistries {
    public static final Registry<Item> f_257033_ = new Registry<>("item", new ResourceLocation("minecraft", "air"));
    public static final Registry<Item> ITEM = f_257033_;
    public static final Registry<Block> BLOCK = new Registry<>("block", null);

    static {
        // The vanilla items take the first ids, whichever class is touched first.
        try {
            Class.forName("net.minecraft.world.item.Items", true, BuiltInRegistries.class.getClassLoader());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }
}
