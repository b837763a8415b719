package com.renberel.supplier.util.format;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Makes response text readable: JSON objects and arrays are re-indented with two spaces per
 * level, any other text is returned unchanged.
 */
public class TextFormatter {
    private static TextFormatter instance;

    public static synchronized TextFormatter getInstance() {
        if (instance == null)
            instance = new TextFormatter();
        return instance;
    }

    /**
     * For example "{"a":1}" becomes "{\n  "a": 1\n}". Text that only looks like JSON but does
     * not parse, and null, come back as given.
     */
    public String format(String text) {
        if (text == null)
            return null;
        String trimmed = text.trim();
        try {
            if (trimmed.startsWith("{"))
                return new JSONObject(trimmed).toString(2);
            if (trimmed.startsWith("["))
                return new JSONArray(trimmed).toString(2);
        } catch (JSONException e) {
            // not JSON after all
        }
        return text;
    }
}
