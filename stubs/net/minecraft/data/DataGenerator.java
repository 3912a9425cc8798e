// Stand-in for the game's DataGenerator: runs its providers into one output folder.
package net.minecraft.data;

import java.io.IOException;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

public class DataGenerator {
    private final PackOutput output;
    private final List<DataProvider> providers = new ArrayList<>();

    public DataGenerator(Path outputFolder) {
        this.output = new PackOutput(outputFolder);
    }

    public PackOutput getPackOutput() { return output; }

    public <T extends DataProvider> T addProvider(boolean run, T provider) {
        if (run) providers.add(provider);
        return provider;
    }

    public List<DataProvider> getProviders() { return providers; }

    public void run() throws IOException {
        // Each provider runs and writes every file; the game's cache that skips unchanged files is
        // absent here.
        for (DataProvider provider : providers) provider.run();
    }
}
