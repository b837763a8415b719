package cn.renberel.app.common;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

/**
 * Gson helpers for the signed JSON calls: beans from replies, request bodies from maps, and one
 * field of a reply as text.
 */
public class JsonUtil {
    private static final Gson gson = new Gson();

    /** The reply as a bean, or null when it is not JSON of that shape. */
    public static <T> T fromJson(String json, Class<T> type) {
        try {
            return gson.fromJson(json, type);
        } catch (RuntimeException e) {
            return null;
        }
    }

    public static String toJson(Object object) {
        return gson.toJson(object);
    }

    /** A top-level field as text (objects and arrays as JSON), "" when absent or null. */
    public static String getJsonValue(String json, String key) {
        try {
            JsonObject object = new JsonParser().parse(json).getAsJsonObject();
            JsonElement value = object.get(key);
            if (value == null || value.isJsonNull()) return "";
            return value.isJsonPrimitive() ? value.getAsString() : value.toString();
        } catch (RuntimeException e) {
            return "";
        }
    }

    /** The same as getJsonValue (LoginGuard's name for it). */
    public static String getJsonField(String json, String key) {
        return getJsonValue(json, key);
    }
}
