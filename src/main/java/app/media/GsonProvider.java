/*
 * Supplies one shared Gson that reads a JSON null in a String field as an empty string. The
 * provider and its Gson are both built on first request and then reused.
 */
package app.media;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public class GsonProvider {
    public static GsonProvider instance;
    public static Gson gson;

    /**
     * The lock is taken on every call, so only one provider is created even when threads race.
     */
    public static GsonProvider getInstance() {
        synchronized (GsonProvider.class) {
            if (instance == null) {
                instance = new GsonProvider();
            }
        }
        return instance;
    }

    public Gson getGson() {
        // gson is static, so every provider hands out the same object.
        if (gson == null) {
            gson = new GsonBuilder()
                    .registerTypeAdapterFactory(new StringTypeAdapterFactory())
                    .create();
        }
        return gson;
    }

    public class StringTypeAdapterFactory<T> implements TypeAdapterFactory {
        @Override
        public  <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
            // Returning null for all other types makes Gson fall back to its built-in adapters.
            if (type.getRawType() == String.class) {
                return (TypeAdapter<T>) new StringTypeAdapter();
            }
            return null;
        }
    }

    public class StringTypeAdapter extends TypeAdapter<String> {
        @Override
        public void write(JsonWriter out, String value) throws IOException {
            if (value == null) {
                out.nullValue();
            } else {
                out.value(value);
            }
        }

        @Override
        public String read(JsonReader in) throws IOException {
            // JSON null is read as an empty string
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                return "";
            }
            // nextString also accepts a JSON number and returns its text, so 12 reads as "12".
            return in.nextString();
        }
    }
}
