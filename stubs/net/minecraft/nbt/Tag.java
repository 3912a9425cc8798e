// Stand-in for the game's NBT Tag: a typed value that writes itself in the binary NBT layout.
package net.minecraft.nbt;

import java.io.DataOutput;
import java.io.IOException;

public interface Tag {
    byte TAG_BYTE = 1;
    byte TAG_INT = 3;
    byte TAG_STRING = 8;
    byte TAG_LIST = 9;
    byte TAG_COMPOUND = 10;
    byte TAG_INT_ARRAY = 11;

    byte getId();

    void write(DataOutput out) throws IOException;

    Tag copy();
}
