package com.zalronix.zybuilder.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * In-memory data of the server stand-in: the tables of the seed file (each a JSON array of rows),
 * plus the open sessions and the SMS codes sent. Handlers read and change it; a later read sees
 * the change. Not thread-safe: the HTTP server runs one exchange at a time.
 */
public class Store {
    /** The seed file, relative to the project directory (Maven's working directory). */
    public static final String SEED_FILE = "stubs/server/seed.json";

    private final JsonObject data;
    private final Map<String, JsonObject> sessions = new HashMap<>();
    private final Map<String, String> smsCodes = new HashMap<>();

    public Store(JsonObject data) {
        this.data = data;
    }

    public static Store fromSeed() {
        return fromFile(new File(System.getProperty("user.dir"), SEED_FILE));
    }

    public static Store fromFile(File file) {
        try {
            String text = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
            return new Store(JsonParser.parseString(text).getAsJsonObject());
        } catch (IOException e) {
            throw new IllegalStateException("cannot read seed " + file.getAbsolutePath(), e);
        }
    }

    /** The rows of a table; an absent table starts empty. */
    public JsonArray table(String name) {
        if (!data.has(name)) {
            data.add(name, new JsonArray());
        }
        return data.getAsJsonArray(name);
    }

    /** The first row of {@code table} whose {@code key} equals {@code value}, or null. */
    public JsonObject find(String table, String key, String value) {
        for (JsonElement row : table(table)) {
            JsonElement v = row.getAsJsonObject().get(key);
            if (v != null && !v.isJsonNull() && v.getAsString().equals(value)) {
                return row.getAsJsonObject();
            }
        }
        return null;
    }

    /** One more than the largest numeric {@code key} of the table. */
    public int nextId(String table, String key) {
        int max = 0;
        for (JsonElement row : table(table)) {
            JsonElement v = row.getAsJsonObject().get(key);
            if (v != null && !v.isJsonNull()) {
                max = Math.max(max, Integer.parseInt(v.getAsString()));
            }
        }
        return max + 1;
    }

    /** A static page (agreement texts) from the seed's "pages" object, or null. */
    public String page(String name) {
        JsonObject pages = data.getAsJsonObject("pages");
        return pages == null || !pages.has(name) ? null : pages.get(name).getAsString();
    }

    /** Opens a session for the user and returns its key (the app's AuthKey/UserAuthKey). */
    public String openSession(JsonObject user) {
        String key = UUID.randomUUID().toString().replace("-", "");
        sessions.put(key, user);
        return key;
    }

    public JsonObject sessionUser(String key) {
        return sessions.get(key);
    }

    /** Ends every open session of the user (account cancelled). */
    public void closeSessions(JsonObject user) {
        sessions.values().removeIf(u -> u == user);
    }

    /** Sends (remembers) a new six-digit code for the phone and returns it. */
    public String sendSmsCode(String mobile) {
        String code = String.valueOf(100000 + (int) (Math.random() * 900000));
        smsCodes.put(mobile, code);
        return code;
    }

    /** The code last sent to the phone and not yet used (what its owner reads in the SMS), or null. */
    public String smsCode(String mobile) {
        return smsCodes.get(mobile);
    }

    /** True once when the code is the one last sent to the phone. */
    public boolean useSmsCode(String mobile, String code) {
        if (code != null && code.equals(smsCodes.get(mobile))) {
            smsCodes.remove(mobile);
            return true;
        }
        return false;
    }
}
