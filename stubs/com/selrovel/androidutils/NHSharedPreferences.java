// Stand-in for the outside helper library com.selrovel.androidutils (not served by any registry).
package com.selrovel.androidutils;

import android.content.Context;
import android.content.SharedPreferences;

public class NHSharedPreferences {
    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences("NHSharedPreferences", Context.MODE_PRIVATE);
    }

    public static boolean getBoolean(Context context, String key) {
        return preferences(context).getBoolean(key, false);
    }

    public static void setBoolean(Context context, String key, boolean value) {
        preferences(context).edit().putBoolean(key, value).apply();
    }
}
