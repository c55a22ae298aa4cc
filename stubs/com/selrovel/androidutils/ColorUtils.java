// Stand-in for the outside helper library com.selrovel.androidutils (not served by any registry).
package com.selrovel.androidutils;

import android.graphics.Color;

public class ColorUtils {
    /** Parses "#RRGGBB" or "#AARRGGBB"; the leading '#' may be left out. */
    public static int parseColor(String color) {
        return Color.parseColor(color.startsWith("#") ? color : "#" + color);
    }
}
