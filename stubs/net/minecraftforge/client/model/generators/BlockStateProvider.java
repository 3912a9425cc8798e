// Stand-in for the loader's BlockStateProvider: block states and models of one mod; the mod adds
// none, so it writes nothing.
package net.minecraftforge.client.model.generators;

import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraftforge.common.data.ExistingFileHelper;

public abstract class BlockStateProvider implements DataProvider {
    protected BlockStateProvider(PackOutput output, String modid, ExistingFileHelper existingFileHelper) {
    }

    protected abstract void registerStatesAndModels();

    @Override
    public void run() { registerStatesAndModels(); }
}
