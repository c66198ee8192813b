/*
 * Collects one string field, named by the constant a, from every object in a JSON array. It
 * returns a new array whose single element is whatever e.f returns for that list of strings.
 */
package com.startapp.sdk.f.a;

import b.e.a.a.a.e;

import com.startapp.sdk.adsbase.l.z;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class b_2 extends a_2 {
    public static final String a = z.a(new int[]{101, -15, 2, 8, -10, 6, -2, -23, 19, 12, -8});

    @Override
    public final JSONArray a(JSONArray array) throws JSONException {
        JSONArray result = new JSONArray();
        ArrayList<String> values = new ArrayList<>(array.length());
        int length = array.length();
        for (int i = 0; i < length; i++) {
            JSONObject item = array.getJSONObject(i);
            if (item != null) {
                // getString throws if an object lacks the field, which aborts the whole call.
                values.add(item.getString(a));
            }
        }
        result.put(e.f(values));
        return result;
    }
}
