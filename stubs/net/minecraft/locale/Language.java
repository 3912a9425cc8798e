// Stand-in for the game's Language: en_us translations read from assets/<namespace>/lang/en_us.json.
package net.minecraft.locale;

import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class Language {
    private static final Language INSTANCE = new Language();
    private final Map<String, String> entries = new HashMap<>();

    public static Language getInstance() { return INSTANCE; }

    /** Adds the en_us file of a namespace, when there is one. */
    public void load(String namespace) {
        try (InputStream in = Language.class.getClassLoader().getResourceAsStream("assets/" + namespace + "/lang/en_us.json")) {
            if (in == null) return;
            JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject()
                    .entrySet().forEach(e -> entries.put(e.getKey(), e.getValue().getAsString()));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** The translation, or the key itself when there is none. */
    public String get(String key) { return entries.getOrDefault(key, key); }
}
