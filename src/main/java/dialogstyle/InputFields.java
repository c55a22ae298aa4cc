/*
 * Trims before the check, so a field holding only whitespace counts as empty.
 */
package dialogstyle;

import android.widget.EditText;

public class InputFields {
    public static boolean isEmpty(EditText inputField) {
        return inputField.getText().toString().trim().isEmpty();
    }
}
