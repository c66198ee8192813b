/*
 * Stand-in for a part of the ad SDK that turns a list of numbers into a hidden string. It decodes
 * nothing: the key is the numbers as given, joined with ",".
 */
package com.startapp.sdk.adsbase.l;

public final class z {

    public static String a(int[] values) {
        StringBuilder key = new StringBuilder();
        for (int value : values) {
            if (key.length() > 0) {
                key.append(',');
            }
            key.append(value);
        }
        return key.toString();
    }
}
