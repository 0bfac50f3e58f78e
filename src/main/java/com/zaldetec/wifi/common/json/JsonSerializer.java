package com.zaldetec.wifi.common.json;

import com.google.gson.Gson;

import java.util.List;

/**
 * Turns objects into JSON text with Gson.
 */
public class JsonSerializer {
    private static final Gson GSON = new Gson();

    public static String serialize(List<?> list) {
        return GSON.toJson(list);
    }
}
