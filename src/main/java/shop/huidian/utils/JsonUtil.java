/*
 * Thin wrappers over one shared Gson instance. Empty input and parse failures come back as null
 * instead of throwing, so callers must check for null.
 */
package shop.huidian.utils;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

/**
 * Gson conversions. Null, empty or invalid JSON gives null.
 */
public class JsonUtil {

    /**
     * A Gson instance is thread-safe, so one serves every caller.
     */
    private static final Gson gson = new Gson();

    public static <T> T jsonToBean(String json, Class<T> clazz) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return gson.fromJson(json, clazz);
        } catch (JsonParseException e) {
            return null;
        }
    }

    /**
     * A bare JSON array into a list of clazz.
     */
    public static <T> ArrayList<T> jsonToArrayList(String json, Class<T> clazz) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            // getParameterized builds the ArrayList-of-clazz type at runtime, which a class
            // literal cannot express because of erasure.
            return gson.fromJson(json, TypeToken.getParameterized(ArrayList.class, clazz).getType());
        } catch (JsonParseException e) {
            return null;
        }
    }

    public static String objectToJson(Object object) {
        // A null object gives the string "null".
        return gson.toJson(object);
    }
}
