/*
 * Sets an input field's typed-text colour from the connect dialog's input-text entry in the app
 * config.
 */
package dialogstyle;

import android.widget.EditText;

import com.selrovel.androidutils.ColorUtils;
import com.selrovel.blappsta.viewModels.MainActivityViewModel;

public class InputTextColor {
    public static void apply(MainActivityViewModel viewModel, EditText view) {
        view.setTextColor(ColorUtils.parseColor(viewModel.getAppConfig().getColors().getColorsConnectDialog().getColorDialogInputText()));
    }
}
