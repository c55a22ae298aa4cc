package com.selrovel.blappsta.utils.customViews;

import android.content.Context;
import android.graphics.PorterDuff;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.selrovel.androidutils.ColorUtils;
import com.selrovel.blappsta_backend_sdk.data.models.Settings;

import de.pixelconcept.android.autohaus_wolfsburg.R;

/**
 * View that represents header of formular with title and some icon.
 */
public class FormularAttentionHeader extends LinearLayout {

    /**
     * View that presents root view of current view.
     */
    public final View rootView;

    /**
     * Respective image view.
     */
    public final ImageView imageView;

    /**
     * Respective text view.
     */
    public final TextView textView;

    /**
     * Constructor.
     *
     * @param context context
     * @param settings Settings Object
     */
    public FormularAttentionHeader(Context context, Settings settings) {
        super(context);
        // Because this is passed as the root, the layout is attached to this view and the returned
        // rootView is this view itself.
        rootView = inflate(context, R.layout.formular_image_text, this);
        imageView = rootView.findViewById(R.id.imageView);
        textView = rootView.findViewById(R.id.textView);
        // Starts with the warning icon and empty text until setData is called with a header.
        setData("");
        setColor(settings);
    }

    private void setColor(Settings settings) {
        // Settings must carry a colours profile; each getter in the chain is dereferenced without
        // a check.
        rootView.setBackgroundColor(ColorUtils.parseColor(settings.getColors().getColorsProfile().getColorHeaderBackground()));
        imageView.setColorFilter(ColorUtils.parseColor(settings.getColors().getColorsProfile().getColorHeaderItemImage()), PorterDuff.Mode.SRC_IN);
        textView.setTextColor(ColorUtils.parseColor(settings.getColors().getColorsProfile().getColorHeaderTitle()));
    }

    /**
     * Updates current view's state on the base of given data.
     *
     * @param header message to show as a header
     */
    public void setData(@NonNull String header) {
        // Resets the icon to the warning drawable on every call, so any other image set on
        // imageView is replaced.
        imageView.setImageResource(R.drawable.warning);
        textView.setText(header);
    }
}
