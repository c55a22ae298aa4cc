// Stand-in for the outside helper library com.selrovel.androidutils (not served by any registry).
package com.selrovel.androidutils;

import android.util.Patterns;

public class InputCheckUtils {
    public static boolean isValidEmail(CharSequence mail) {
        return mail != null && Patterns.EMAIL_ADDRESS.matcher(mail).matches();
    }
}
