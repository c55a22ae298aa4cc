/*
 * Extends the support Toolbar so that a custom layout's child views supply the title, subtitle, a
 * text button, two right-hand image buttons with an overlay, and a loading area with title, timer
 * and spinner. Each child is found by id on first use and cached in a public field, so callers
 * reach views only through the getters. The title and subtitle overrides send text to those child
 * views rather than to the Toolbar's built-in title. setColors takes one colour model and spreads
 * its parsed values to the navigation icon, background, texts, button and loading area. Icons are
 * tinted with SRC_IN, so only their shape is kept and the given colour fills it.
 */
package com.selrovel.blappsta.utils;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.selrovel.androidutils.ColorUtils;
import com.selrovel.blappsta_backend_sdk.data.models.colors.ColorsBaseModel;

import de.pixelconcept.android.autohaus_wolfsburg.R;

public class NHToolbar extends Toolbar {

    /**
     * Each field is a cache filled by its matching getter; it stays null until that getter first
     * finds the view, so reading the field directly can give null where the getter would not.
     */
    public ProgressBar loadingProgressbar;
    public TextView toolbarButton;
    public ImageView toolbarRightImageButton;
    public ImageView toolbarRightImageButton2;
    public ImageView toolbarRightImageButtonOverlay;
    public ImageView imageView;
    public TextView titleView;
    public TextView subTitleView;
    public LinearLayout toolbarTitleContainer;
    public ProgressBar progressBar;
    public ConstraintLayout loadingContainer;
    public TextView loadingTimeView;
    public TextView loadingTitleView;

    public NHToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Clears the Toolbar's own title through super, not through the override below, which
        // writes to the custom title view that the override looks up by id.
        super.setTitle("");
    }

    /**
     * Does nothing when the layout has no overlay view; the tinted drawable replaces the overlay's
     * background, not its image source.
     */
    public void setRightOverlayIcon(int newImageId, int color) {
        if (this.getToolbarRightImageButtonOverlay() != null) {
            Drawable mDrawable = getResources().getDrawable(newImageId);
            mDrawable.setColorFilter(color, PorterDuff.Mode.SRC_IN);
            this.getToolbarRightImageButtonOverlay().setBackground(mDrawable);
        }
    }
    /**
     * The button's result is used without a null check, so the layout must contain the button
     * view.
     */
    public void setButton(String buttonText, View.OnClickListener listener) {
        this.getToolbarButton().setVisibility(View.VISIBLE);
        this.getToolbarButton().setText(buttonText);
        this.getToolbarButton().setOnClickListener(listener);
    }

    /**
     * Only backgrounds that are AnimationDrawable, such as an animation-list set through
     * setRightIcon or setRightOverlayIcon, are started; any other background is left alone.
     */
    public void startRightButtonAnimations() {
        if (this.getToolbarRightImageButton().getBackground() instanceof AnimationDrawable) {
            ((AnimationDrawable)this.getToolbarRightImageButton().getBackground()).start();
        }
        if (this.getToolbarRightImageButtonOverlay().getBackground() instanceof AnimationDrawable) {
            ((AnimationDrawable)this.getToolbarRightImageButtonOverlay().getBackground()).start();
        }
    }
    /**
     * Stops the same two backgrounds that startRightButtonAnimations starts.
     */
    public void stopRightButtonAnimations() {
        if (this.getToolbarRightImageButton().getBackground() instanceof AnimationDrawable) {
            ((AnimationDrawable)this.getToolbarRightImageButton().getBackground()).stop();
        }
        if (this.getToolbarRightImageButtonOverlay().getBackground() instanceof AnimationDrawable) {
            ((AnimationDrawable)this.getToolbarRightImageButtonOverlay().getBackground()).stop();
        }
    }
    /**
     * All getters follow one lazy pattern: find the child by id once and keep it in the field. If
     * the id is missing, the field stays null and the lookup runs again on every call.
     */
    public ImageView getImageView() {
        if (this.imageView == null) {
            this.imageView = this.findViewById(R.id.toolbar_imageView);
        }
        return this.imageView;
    }

    public ConstraintLayout getLoadingContainer() {
        if (this.loadingContainer == null) {
            this.loadingContainer = this.findViewById(R.id.loading_container);
        }
        return this.loadingContainer;
    }

    public ProgressBar getLoadingProgressbar() {
        if (this.loadingProgressbar == null) {
            this.loadingProgressbar = this.findViewById(R.id.loadingTitle_progressBar);
        }
        return this.loadingProgressbar;
    }

    public TextView getLoadingTimeView() {
        if (this.loadingTimeView == null) {
            this.loadingTimeView = this.findViewById(R.id.loadingTime);
        }
        return this.loadingTimeView;
    }

    public TextView getLoadingTitleView() {
        if (this.loadingTitleView == null) {
            this.loadingTitleView = this.findViewById(R.id.loadingTitle);
        }
        return this.loadingTitleView;
    }

    public ProgressBar getProgressBar() {
        if (this.progressBar == null) {
            this.progressBar = this.findViewById(R.id.toolbar_progressBar);
        }
        return this.progressBar;
    }
    public TextView getSubTitleView() {
        if (this.subTitleView == null) {
            this.subTitleView = this.findViewById(R.id.toolbarSubTitle);
        }
        return this.subTitleView;
    }

    public TextView getTitleView() {
        if (this.titleView == null) {
            this.titleView = this.findViewById(R.id.toolbarTitle);
        }
        return this.titleView;
    }

    public TextView getToolbarButton() {
        if (this.toolbarButton == null) {
            this.toolbarButton = this.findViewById(R.id.toolbarButton);
        }
        return this.toolbarButton;
    }

    public ImageView getToolbarRightImageButton() {
        if (this.toolbarRightImageButton == null) {
            this.toolbarRightImageButton = this.findViewById(R.id.toolbar_rightbutton);
        }
        return this.toolbarRightImageButton;
    }
    public ImageView getToolbarRightImageButton2() {
        if (this.toolbarRightImageButton2 == null) {
            this.toolbarRightImageButton2 = this.findViewById(R.id.toolbar_rightbutton2);
        }
        return this.toolbarRightImageButton2;
    }
    public ImageView getToolbarRightImageButtonOverlay() {
        if (this.toolbarRightImageButtonOverlay == null) {
            this.toolbarRightImageButtonOverlay = this.findViewById(R.id.toolbar_rightbutton_overlay);
        }
        return this.toolbarRightImageButtonOverlay;
    }

    public LinearLayout getToolbarTitleContainer() {
        if (this.toolbarTitleContainer == null) {
            this.toolbarTitleContainer = this.findViewById(R.id.toolbarTitleContainer);
        }
        return this.toolbarTitleContainer;
    }

    /**
     * The listener is attached to the Toolbar's navigation (back) icon.
     */
    public void setBackIconListener(OnNavigationIconClickedListener onNavigationIconClickedListener) {
        this.setNavigationOnClickListener(onNavigationIconClickedListener);
    }

    /**
     * The background is made transparent, so the colour given here only changes the text.
     */
    public void setButtonColor(int color) {
        if (this.getToolbarButton() != null) {
            this.getToolbarButton().setBackgroundColor(this.getResources().getColor(android.R.color.transparent));
            this.getToolbarButton().setTextColor(color);
        }
    }

    /**
     * Each string from the model is parsed by ColorUtils before use; the navigation icon is set
     * first so that getNavigationIcon returns that arrow for tinting.
     */
    public void setColors(ColorsBaseModel data) {
        int colorBackButton = ColorUtils.parseColor(data.getColorToolbarIconLeft());
        this.setNavigationIcon(R.drawable.arrow_left);
        if (this.getNavigationIcon() != null) {
            this.getNavigationIcon().setColorFilter(colorBackButton, PorterDuff.Mode.SRC_IN);
        }

        this.setBackgroundColor(ColorUtils.parseColor(data.getColorToolbarBackground()));
        this.setTitleColor(ColorUtils.parseColor(data.getColorToolbarTitle()));
        this.setSubtitleColor(ColorUtils.parseColor(data.getColorToolbarSubTitle()));

        // The text button takes the model's right-icon colour, since it has no colour entry of its
        // own.
        this.setButtonColor(ColorUtils.parseColor(data.getColorToolbarIconRight()));

        this.setLoadingTitleColor(ColorUtils.parseColor(data.getColorToolbarLoadingText()));
        this.setLoadingTimeColor(ColorUtils.parseColor(data.getColorToolbarLoadingTimer()));
        this.setLoadingIndicator(ColorUtils.parseColor(data.getColorToolbarLoadingActivityindicator()));
    }

    public void setLoadingContainerListener(OnLoadingContainerClickedListener onLoadingContainerClickedListener) {
        if (this.getLoadingContainer() != null) {
            this.getLoadingContainer().setOnClickListener(onLoadingContainerClickedListener);
        }
    }

    /**
     * Tints the indeterminate spinner by wrapping the single colour in a ColorStateList that uses
     * it for every state.
     */
    public void setLoadingIndicator(int color) {
        if (this.getLoadingProgressbar() != null) {
            this.getLoadingProgressbar().setIndeterminateTintList(ColorStateList.valueOf(color));
        }
    }

    public void setLoadingTime(int seconds) {
        if (this.getLoadingTimeView() != null) {
            // Shows minutes within the hour and seconds, and drops whole hours. For example, 3725
            // seconds gives (3725 % 3600) / 60 = 2 and 3725 % 60 = 5, shown as "02:05".
            String timeString = String.format("%02d:%02d", (seconds % 3600) / 60, (seconds % 60));
            this.getLoadingTimeView().setText(timeString);
        }
    }

    public void setLoadingTimeColor(int color) {
        if (this.getLoadingTimeView() != null) {
            this.getLoadingTimeView().setTextColor(color);
        }
    }

    public void setLoadingTitle(String title) {
        if (this.getLoadingTitleView() != null) {
            this.getLoadingTitleView().setText(title);
        }
    }

    public void setLoadingTitleColor(int color) {
        if (this.getLoadingTitleView() != null) {
            this.getLoadingTitleView().setTextColor(color);
        }
    }

    public void setRightIcon2Listener(OnRightNavigationButtonClickedListener onRightNavigationButtonClickedListener) {
        if (this.getToolbarRightImageButton2() != null) {
            this.getToolbarRightImageButton2().setOnClickListener(onRightNavigationButtonClickedListener);
        }
    }
    public void setRightIconListener(OnRightNavigationButtonClickedListener onRightNavigationButtonClickedListener) {
        if (this.getToolbarRightImageButton() != null) {
            this.getToolbarRightImageButton().setOnClickListener(onRightNavigationButtonClickedListener);
        }
    }
    @Override
    public void setSubtitle(int resId) {
        // Resolves the string and passes it to the CharSequence override, so the empty-string
        // hiding rule applies here too.
        this.setSubtitle(this.getResources().getString(resId));
    }

    public void setSubtitleColor(int color) {
        if (this.getSubTitleView() != null) {
            this.getSubTitleView().setTextColor(color);
        }
    }

    @Override
    public void setTitle(int resId) {
        // Writes straight to the custom title view; the Toolbar's built-in title stays empty.
        this.getTitleView().setText(resId);
    }

    public void setTitleColor(int color) {
        if (this.getTitleView() != null) {
            this.getTitleView().setTextColor(color);
        }
    }

    public void disableButton() {
        int color = this.getToolbarButton().getCurrentTextColor();
        // Only alpha changes, to 100 of 255 (about 39 percent), and red, green and blue are kept.
        // For example, 0xFF2196F3 becomes 0x642196F3.
        color = Color.argb(100, Color.red(color), Color.green(color), Color.blue(color));
        this.getToolbarButton().setTextColor(color);
        this.getToolbarButton().setClickable(false);
    }

    /**
     * Restores full alpha (255) on the current colour, which undoes disableButton without keeping
     * the earlier colour.
     */
    public void enableButton() {
        int color = this.getToolbarButton().getCurrentTextColor();
        color = Color.argb(255, Color.red(color), Color.green(color), Color.blue(color));
        this.getToolbarButton().setTextColor(color);
        this.getToolbarButton().setClickable(true);
    }

    /**
     * Makes the button visible before setting its tinted drawable as the background; the method
     * never hides it again.
     */
    public void setRightIcon(int newImageId, int color) {
        if (this.getToolbarRightImageButton() != null) {
            this.getToolbarRightImageButton().setVisibility(View.VISIBLE);
            Drawable mDrawable = getResources().getDrawable(newImageId);
            mDrawable.setColorFilter(color, PorterDuff.Mode.SRC_IN);
            this.getToolbarRightImageButton().setBackground(mDrawable);
        }
    }
    public void setRightIcon2(int newImageId, int color) {
        if (this.getToolbarRightImageButton2() != null) {

            this.getToolbarRightImageButton2().setVisibility(View.VISIBLE);
            Drawable mDrawable = getResources().getDrawable(newImageId);
            mDrawable.setColorFilter(color, PorterDuff.Mode.SRC_IN);
            this.getToolbarRightImageButton2().setBackground(mDrawable);
        }
    }
    /**
     * subtitle must not be null, since toString is called on it. An empty subtitle hides the view
     * with GONE, so it takes no space, while any other text shows it again.
     */
    @Override
    public void setSubtitle(CharSequence subtitle) {
        TextView view = this.getSubTitleView();

        if (subtitle.toString().isEmpty()) {
            view.setVisibility(View.GONE);
        }
        else {
            view.setVisibility(View.VISIBLE);
        }

        view.setText(subtitle);
    }

    @Override
    public void setTitle(CharSequence title) {
        TextView view = this.getTitleView();
        view.setText(title);
    }

    /**
     * These marker interfaces add nothing to View.OnClickListener; they only type the setters, so
     * each listener is passed for its own target.
     */
    public interface OnNavigationIconClickedListener extends View.OnClickListener {
    }

    public interface OnRightNavigationButtonClickedListener extends View.OnClickListener {

    }

    public interface OnLoadingContainerClickedListener extends View.OnClickListener {
    }
}
