// Stand-in for ironSource Ad Quality SDK internals (not served; an ad service is not rebuilt): JSON helpers.
package com.ironsource.adqualitysdk.sdk.tracking;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public final class JsonUtils {
    /** The array's items in order; an empty list for null. */
    public static List<Object> toList(JSONArray array) {
        List<Object> list = new ArrayList<>();
        for (int i = 0; array != null && i < array.length(); i++) list.add(array.opt(i));
        return list;
    }
}
