// Stand-in for Minecraft's DataProvider: one generator of data files, and the pretty-printed JSON writer they share.
package net.minecraft.data;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import standin.Out;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

public interface DataProvider {
    void run() throws IOException;

    static void save(PackOutput output, String path, JsonElement json) throws IOException {
        Path file = output.getOutputFolder().resolve(path);
        Files.createDirectories(file.getParent());
        Files.writeString(file, new GsonBuilder().setPrettyPrinting().create().toJson(json) + "\n");
        Out.line("datagen: wrote " + path);
    }
}
