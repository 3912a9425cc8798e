// Stand-in for the game's SavedData: world data written to data/<name>.dat when dirty. The mod
// overrides save under its plain name in one class and as m_7176_ in another; each calls the other,
// so the host's call reaches whichever one a subclass overrides.
package net.minecraft.world.level.saveddata;

import net.minecraft.nbt.CompoundTag;

public abstract class SavedData {
    private boolean dirty;

    public CompoundTag save(CompoundTag tag) { return m_7176_(tag); }

    public CompoundTag m_7176_(CompoundTag tag) { return save(tag); }

    public void setDirty(boolean dirty) { this.dirty = dirty; }

    public void setDirty() { setDirty(true); }

    public void m_77762_() { setDirty(); }

    public boolean isDirty() { return dirty; }
}
