/*
 * Feeds two JSON objects with values under b_2.a, the first one also carrying an unrelated "other"
 * key, into b_2's a. It asserts that the result holds a single entry, "first,second".
 */
package com.startapp.sdk.f.a;

import static org.junit.Assert.assertEquals;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class b_2Test {

    @Test
    public void joinsTheValuesUnderItsKeyIntoOneEntry() throws Exception {
        JSONArray array = new JSONArray()
                .put(new JSONObject().put(b_2.a, "first").put("other", "x"))
                .put(new JSONObject().put(b_2.a, "second"));
        JSONArray result = new b_2().a(array);
        assertEquals(1, result.length());
        assertEquals("first,second", result.getString(0));
    }
}
