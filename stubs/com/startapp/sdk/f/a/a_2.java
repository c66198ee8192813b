/*
 * Stand-in for the ad SDK's base of the JSON transforms such as b_2.
 */
package com.startapp.sdk.f.a;

import org.json.JSONArray;
import org.json.JSONException;

public abstract class a_2 {

    public abstract JSONArray a(JSONArray array) throws JSONException;
}
