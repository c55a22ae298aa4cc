/*
 * Sets an input field's hint colour from the connect dialog's input-hint entry in the app config,
 * read through the shared view model.
 */
package dialogstyle;

import android.widget.EditText;

import com.selrovel.androidutils.ColorUtils;
import com.selrovel.blappsta.viewModels.MainActivityViewModel;

public class InputHintColor {
    public static void apply(MainActivityViewModel viewModel, EditText view) {
        view.setHintTextColor(ColorUtils.parseColor(viewModel.getAppConfig().getColors().getColorsConnectDialog().getColorDialogInputHint()));
    }
}
