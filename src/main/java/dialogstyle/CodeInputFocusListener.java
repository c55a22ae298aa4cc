/*
 * Each code field gets its own instance. It reacts only to gaining focus and moves the cursor to
 * the end of the text, which is position 0 in an empty field.
 */
package dialogstyle;

import android.view.View;
import android.widget.EditText;

/**
 * Puts the cursor behind the character a code field holds when it gets the focus, so a newly
 * typed character follows the old one and the field's watcher keeps only the new one.
 */
public class CodeInputFocusListener implements View.OnFocusChangeListener {
    public final EditText inputField;

    public CodeInputFocusListener(EditText inputField) {
        this.inputField = inputField;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            inputField.setSelection(inputField.getText().length());
        }
    }
}
