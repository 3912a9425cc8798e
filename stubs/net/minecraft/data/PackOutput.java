// Stand-in for the game's PackOutput: the folder data generation writes into.
package net.minecraft.data;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

public class PackOutput {
    private final Path outputFolder;

    public PackOutput(Path outputFolder) {
        this.outputFolder = outputFolder;
    }

    public Path getOutputFolder() { return outputFolder; }

    /** Writes pretty JSON to a path under the output folder. */
    public void writeJson(String path, JsonElement json) throws IOException {
        Path file = outputFolder.resolve(path);
        Files.createDirectories(file.getParent());
        Files.writeString(file, new GsonBuilder().setPrettyPrinting().create().toJson(json) + "\n", StandardCharsets.UTF_8);
    }
}
