/*
 * Turns a JSON string into an instance of the given class, using a new Gson on each call.
 */
package com.dalmetec.app.utils;

import com.google.gson.Gson;

public class JsonParser {

    public static <T> T getObject(Class<T> clazz, String json) {
        return new Gson().fromJson(json, clazz);
    }
}
