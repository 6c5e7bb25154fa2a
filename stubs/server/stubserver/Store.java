// Stand-in for the app's backend, written for this project: the in-memory store.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

/**
 * The collections of stubs/server/data.json (a fresh copy for each server), plus files served
 * under /img/. Collections are JSON arrays of records with an "id"; other keys hold objects.
 */
public class Store {
    static final String FILE = "stubs/server/data.json";

    public final JsonObject data;
    public final Map<String, byte[]> files = new HashMap<>();

    public Store(JsonObject data) {
        this.data = data;
    }

    /** Reads data.json from the working directory (the project root), else from above the classes. */
    public static Store load() throws IOException {
        Path p = Paths.get(FILE);
        if (!Files.exists(p)) {
            try {
                Path d = Paths.get(Store.class.getProtectionDomain().getCodeSource().getLocation().toURI());
                while (d != null && !Files.exists(d.resolve(FILE))) {
                    d = d.getParent();
                }
                if (d != null) {
                    p = d.resolve(FILE);
                }
            } catch (Exception e) {
                throw new IOException(e);
            }
        }
        String json = new String(Files.readAllBytes(p), StandardCharsets.UTF_8);
        return new Store(new JsonParser().parse(json).getAsJsonObject());
    }

    /** The named collection, created empty when missing. */
    public JsonArray list(String name) {
        if (!data.has(name)) {
            data.add(name, new JsonArray());
        }
        return data.getAsJsonArray(name);
    }

    /** The named object, created empty when missing. */
    public JsonObject obj(String name) {
        if (!data.has(name)) {
            data.add(name, new JsonObject());
        }
        return data.getAsJsonObject(name);
    }

    /** The first record of a collection whose key reads as value, or null. */
    public JsonObject find(String list, String key, String value) {
        for (JsonElement e : list(list)) {
            if (value != null && value.equals(str(e.getAsJsonObject(), key))) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** One more than the largest "id" of the collection. */
    public int nextId(String list) {
        int max = 0;
        for (JsonElement e : list(list)) {
            max = Math.max(max, e.getAsJsonObject().get("id").getAsInt());
        }
        return max + 1;
    }

    /** Keeps bytes to serve at base + the returned path ("img/" + name). */
    public String putFile(String name, byte[] bytes) {
        files.put(name, bytes);
        return "img/" + name;
    }

    /** A record's value as a string, null when missing. */
    public static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }
}
