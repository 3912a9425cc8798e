// Stand-in for the game's DataProvider: writes one kind of generated file.
package net.minecraft.data;

import java.io.IOException;

public interface DataProvider {
    void run() throws IOException;

    default String getName() { return getClass().getSimpleName(); }
}
