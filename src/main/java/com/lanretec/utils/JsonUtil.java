/*
 * Wraps one shared Gson instance that decodes JSON text into beans and lists, plus a helper that
 * reads one key of an org.json object as text.
 */
package com.lanretec.utils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.json.JSONObject;

import java.util.List;

/**
 * JSON text to beans and back; the beans' field names are the JSON keys.
 */
public class JsonUtil {

    /**
     * Gson is thread-safe, so this one instance serves every call.
     */
    private static final Gson GSON = new Gson();

    /**
     * A JSON array to a list; null or empty text gives null.
     */
    public static <T> List<T> parseList(String json, Class<T> clazz) {
        // getParameterized builds List<clazz> at run time, because the element type is otherwise
        // erased; malformed text throws JsonSyntaxException.
        return GSON.fromJson(json, TypeToken.getParameterized(List.class, clazz).getType());
    }

    /**
     * A JSON object to a bean; null or empty text gives null.
     */
    public static <T> T parseObject(String json, Class<T> clazz) {
        // Unknown keys are skipped, and fields whose keys are missing keep their default values.
        return GSON.fromJson(json, clazz);
    }

    /**
     * The value's text (an array or an object as JSON text), or "" when the key is missing.
     */
    public static String getString(JSONObject jo, String key) {
        // optString never returns null, and a JSON null value comes back as the text null.
        return jo.optString(key);
    }
}
