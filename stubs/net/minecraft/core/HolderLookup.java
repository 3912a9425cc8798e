// Stand-in for the game's HolderLookup: the registry lookup handed to tag providers.
package net.minecraft.core;

public interface HolderLookup {
    interface Provider {
    }
}
