/*
 * Drives one NHToolbar from the started test activity through all its public features in a single
 * test: default colours, title and subtitle, the text button with its enabled and disabled states,
 * two right icon buttons with listeners, the right button's background animation and the loading
 * area. Each step changes the toolbar through a setter and reads the same child view back through
 * a getter, so the test depends on those getters returning the views the setters change.
 */
package com.selrovel.blappsta.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import com.selrovel.blappsta.AppTestBase;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import de.pixelconcept.android.autohaus_wolfsburg.R;

public class NHToolbarTest extends AppTestBase {
    @Test
    public void toolbarShowsTitlesButtonIconsAndLoadingArea() {
        start();
        NHToolbar toolbar = activity.toolbar;
        assertEquals(0xFFFFFFFF, toolbar.getTitleView().getCurrentTextColor());
        assertEquals(0xFFFFD54F, toolbar.getLoadingTimeView().getCurrentTextColor());
        // The loading time text and the progress bar tint are expected in one shared colour, which
        // differs from the title's.
        assertEquals(0xFFFFD54F, toolbar.getLoadingProgressbar().getIndeterminateTintList().getDefaultColor());

        toolbar.setTitle("Offers");
        assertEquals("Offers", toolbar.getTitleView().getText().toString());
        toolbar.setSubtitle("Spring");
        assertEquals(View.VISIBLE, toolbar.getSubTitleView().getVisibility());
        // An empty subtitle hides the view with GONE, and the next non-empty subtitle must make it
        // VISIBLE again, so hiding is not one-way.
        toolbar.setSubtitle("");
        assertEquals(View.GONE, toolbar.getSubTitleView().getVisibility());
        toolbar.setSubtitle("Summer");
        assertEquals(View.VISIBLE, toolbar.getSubTitleView().getVisibility());

        List<String> clicks = new ArrayList<>();
        toolbar.setButton("Save", v -> clicks.add("button"));
        toolbar.setButtonColor(0xFF336699);
        toolbar.disableButton();
        // Disabling keeps the RGB part 336699 of the button colour and lowers only the alpha byte
        // from 0xFF to 0x64; enabling brings back the full colour that was set before.
        assertEquals(0x64336699, toolbar.getToolbarButton().getCurrentTextColor());
        assertFalse(toolbar.getToolbarButton().isClickable());
        toolbar.enableButton();
        assertEquals(0xFF336699, toolbar.getToolbarButton().getCurrentTextColor());
        // The click comes after enableButton, so "button" is recorded only if enabling makes the
        // button clickable again.
        toolbar.getToolbarButton().performClick();

        toolbar.setRightIcon(R.drawable.warning, 0xFFFF0000);
        toolbar.setRightIconListener(v -> clicks.add("icon"));
        toolbar.setRightIcon2(R.drawable.arrow_left, 0xFF00FF00);
        toolbar.setRightIcon2Listener(v -> clicks.add("icon2"));
        assertEquals(View.VISIBLE, toolbar.getToolbarRightImageButton().getVisibility());
        toolbar.getToolbarRightImageButton().performClick();
        toolbar.getToolbarRightImageButton2().performClick();
        // Each click reached its own listener exactly once, in the order of the clicks.
        assertEquals(List.of("button", "icon", "icon2"), clicks);

        AnimationDrawable animation = new AnimationDrawable();
        animation.addFrame(new ColorDrawable(0xFFFF0000), 100);
        animation.addFrame(new ColorDrawable(0xFF0000FF), 100);
        // The animation is set as the background after setRightIcon, so the start and stop calls
        // pass only if they act on the button's current background drawable.
        toolbar.getToolbarRightImageButton().setBackground(animation);
        toolbar.startRightButtonAnimations();
        assertTrue(animation.isRunning());
        toolbar.stopRightButtonAnimations();
        assertFalse(animation.isRunning());

        toolbar.setLoadingTitle("Charging");
        toolbar.setLoadingTime(3725);
        assertEquals("Charging", toolbar.getLoadingTitleView().getText().toString());
        // The expected "02:05" fits 3725 read as seconds, that is 1 h 2 min 5 s, with the whole
        // hour left out of the text.
        assertEquals("02:05", toolbar.getLoadingTimeView().getText().toString());
    }
}
