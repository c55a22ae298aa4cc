/*
 * Uses the same input-text colour as InputTextColor, wrapped in a single-colour ColorStateList, so
 * focused and unfocused fields look alike.
 */
package dialogstyle;

import android.content.res.ColorStateList;
import android.widget.EditText;

import com.selrovel.androidutils.ColorUtils;
import com.selrovel.blappsta.viewModels.MainActivityViewModel;

public class InputTintColor {
    public static void apply(MainActivityViewModel viewModel, EditText view) {
        // tints the field's underline
        view.setBackgroundTintList(ColorStateList.valueOf(ColorUtils.parseColor(viewModel.getAppConfig().getColors().getColorsConnectDialog().getColorDialogInputText())));
    }
}
