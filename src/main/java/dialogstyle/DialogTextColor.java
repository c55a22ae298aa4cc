/*
 * Colours a dialog text view with the connect dialog's text colour from the app config, parsed by
 * ColorUtils on each call.
 */
package dialogstyle;

import android.widget.TextView;

import com.selrovel.androidutils.ColorUtils;
import com.selrovel.blappsta.viewModels.MainActivityViewModel;

public class DialogTextColor {
    public static void apply(MainActivityViewModel viewModel, TextView view) {
        view.setTextColor(ColorUtils.parseColor(viewModel.getAppConfig().getColors().getColorsConnectDialog().getColorDialogText()));
    }
}
