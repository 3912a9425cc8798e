// Stand-in for the game's DiggerItem: a tool, one a stack.
package net.minecraft.world.item;

public class DiggerItem extends Item {
    public DiggerItem(Properties properties) {
        super(properties.stacksTo(1));
    }
}
