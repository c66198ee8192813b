/*
 * Stand-in for the ad SDK's string helper: joins values with ",".
 */
package b.e.a.a.a;

import java.util.ArrayList;

public final class e {

    public static String f(ArrayList<String> values) {
        return String.join(",", values);
    }
}
