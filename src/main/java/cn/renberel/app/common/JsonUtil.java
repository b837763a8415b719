package cn.renberel.app.common;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

/**
 * JSON 工具: beans to and from JSON text with Gson.
 */
public class JsonUtil {
    private static final Gson gson = new Gson();

    /** The bean the text describes, or null when the text is not JSON of that shape. */
    public static <T> T fromJson(String json, Class<T> type) {
        try {
            return gson.fromJson(json, type);
        } catch (JsonSyntaxException e) {
            return null;
        }
    }

    public static String toJson(Object object) {
        return gson.toJson(object);
    }
}
