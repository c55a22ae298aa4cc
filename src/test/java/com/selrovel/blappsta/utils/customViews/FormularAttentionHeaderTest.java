/*
 * Builds a FormularAttentionHeader from the activity's app config and checks that setData shows
 * the text beside a warning icon, with fixed colours expected for the background, the icon tint
 * and the text.
 */
package com.selrovel.blappsta.utils.customViews;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.ColorDrawable;

import com.selrovel.blappsta.AppTestBase;

import org.junit.Test;

public class FormularAttentionHeaderTest extends AppTestBase {
    @Test
    public void headerShowsWarningAndTextInTheProfileColours() {
        start();
        FormularAttentionHeader header = new FormularAttentionHeader(activity, activity.viewModel.getAppConfig());
        header.setData("Please check your data");
        assertEquals("Please check your data", header.textView.getText().toString());
        assertNotNull(header.imageView.getDrawable());
        // The casts require a plain ColorDrawable background and a PorterDuffColorFilter on the
        // icon; any other kind fails the test with a ClassCastException.
        assertEquals(0xFFFFF3E0, ((ColorDrawable) header.getBackground()).getColor());
        assertEquals(0xFFE8740C, ((PorterDuffColorFilter) header.imageView.getColorFilter()).getColor());
        assertEquals(0xFF5D4037, header.textView.getCurrentTextColor());
    }
}
