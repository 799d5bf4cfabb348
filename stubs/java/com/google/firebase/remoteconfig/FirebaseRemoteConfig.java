/**
 * Stand-in for FirebaseRemoteConfig: fetchAndActivate() fetches a JSON object of string values from
 * system property remoteconfig.url (default http://localhost:8089/remote_config.json) off the main
 * thread and activates it; the task succeeds when the object was fetched and parsed. getString(key)
 * reads the active values ("" when absent).
 */
package com.google.firebase.remoteconfig;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Map.Entry;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import com.google.android.gms.tasks.Task;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class FirebaseRemoteConfig {
    private static final FirebaseRemoteConfig INSTANCE = new FirebaseRemoteConfig();

    /** Executor for config work (private in the library; the app's inlined setConfigSettingsAsync reads it). */
    public final Executor executor = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "remote-config");
        thread.setDaemon(true);
        return thread;
    });
    private final OkHttpClient client = new OkHttpClient();
    private volatile Map<String, String> active = Collections.emptyMap();

    public static FirebaseRemoteConfig getInstance() {
        return INSTANCE;
    }

    /**
     * Fetches on every call, whereas Firebase serves cached values within the minimum fetch
     * interval, twelve hours by default.
     */
    public Task fetchAndActivate() {
        Task task = new Task();
        executor.execute(() -> {
            String url = System.getProperty("remoteconfig.url", "http://localhost:8089/remote_config.json");
            try (Response response = client.newCall(new Request.Builder().url(url).build()).execute()) {
                if (!response.isSuccessful() || response.body() == null) {
                    task.complete(false);
                    return;
                }
                JsonObject json = JsonParser.parseString(response.body().string()).getAsJsonObject();
                Map<String, String> values = new HashMap<>();
                for (Entry<String, JsonElement> entry : json.entrySet()) {
                    JsonElement value = entry.getValue();
                    values.put(entry.getKey(), value.isJsonPrimitive() ? value.getAsString() : value.toString());
                }
                // Replaces all values; with no setDefaults here, keys missing from the new object
                // read as "" instead of a set default.
                active = values;
                task.complete(true);
            } catch (Exception e) {
                task.complete(false);
            }
        });
        return task;
    }

    public String getString(String key) {
        String value = active.get(key);
        return value == null ? "" : value;
    }
}
