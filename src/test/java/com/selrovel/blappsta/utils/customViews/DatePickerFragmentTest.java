/*
 * Checks DatePickerFragment in both of its picker types. The helper show() builds a fragment with
 * a title, a selected date, a minimum and a maximum date and a no-op date listener, then shows it
 * in the test activity. The spinner test reads those values back from the DatePickerDialog. The
 * calendar test also restores a dialog from saved state, fires the cancel listener and checks that
 * pausing the activity removes the fragment.
 */
package com.selrovel.blappsta.utils.customViews;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.widget.DatePicker;
import android.widget.TextView;

import com.selrovel.blappsta.AppTestBase;

import org.junit.Test;

import java.util.ArrayList;
import java.util.GregorianCalendar;
import java.util.List;

public class DatePickerFragmentTest extends AppTestBase {
    private DatePickerFragment show(DatePickerFragment.DatePickerType type) {
        start();
        // GregorianCalendar months are zero-based, so these are 17 May 2000 as the selected date,
        // 1 January 1990 as the minimum and 31 December 2010 as the maximum.
        DatePickerFragment fragment = DatePickerFragment.newInstance(type, "Birthday",
                new GregorianCalendar(2000, 4, 17).getTime(), new GregorianCalendar(1990, 0, 1).getTime(),
                new GregorianCalendar(2010, 11, 31).getTime(), (view, year, month, day) -> { });
        fragment.show(activity.getSupportFragmentManager(), "date");
        // show() only queues a fragment transaction; idling lets it run, so getDialog() is no
        // longer null when the tests read it.
        idle();
        return fragment;
    }

    @Test
    public void spinnerPickerShowsTitleDateAndRange() {
        DatePickerFragment fragment = show(DatePickerFragment.DatePickerType.SPINNER);
        DatePickerDialog dialog = (DatePickerDialog) fragment.getDialog();
        DatePicker picker = dialog.getDatePicker();
        assertEquals(2000, picker.getYear());
        // DatePicker.getMonth() is zero-based as well, so 4 matches the month passed in above.
        assertEquals(4, picker.getMonth());
        assertEquals(17, picker.getDayOfMonth());
        assertEquals(new GregorianCalendar(1990, 0, 1).getTimeInMillis(), picker.getMinDate());
        assertEquals(new GregorianCalendar(2010, 11, 31).getTimeInMillis(), picker.getMaxDate());
        assertEquals(DatePicker.MODE_SPINNER, picker.getMode());
        assertEquals("Birthday", ((TextView) shadowOf(dialog).getCustomTitleView()).getText().toString());
    }

    @Test
    public void calendarPickerKeepsStateCancelsAndIsDismissedOnPause() {
        DatePickerFragment fragment = show(DatePickerFragment.DatePickerType.CALENDAR);
        assertEquals(DatePicker.MODE_CALENDAR, ((DatePickerDialog) fragment.getDialog()).getDatePicker().getMode());

        Bundle state = new Bundle();
        fragment.onSaveInstanceState(state);
        DatePickerFragment recreated = new DatePickerFragment();
        recreated.show(activity.getSupportFragmentManager(), "recreated");
        idle();
        // recreated was made without newInstance arguments, so the year and minimum date it shows
        // can only come from the bundle the first fragment saved.
        DatePickerDialog restored = (DatePickerDialog) recreated.onCreateDialog(state);
        assertEquals(2000, restored.getDatePicker().getYear());
        assertEquals(new GregorianCalendar(1990, 0, 1).getTimeInMillis(), restored.getDatePicker().getMinDate());

        List<String> cancels = new ArrayList<>();
        // The listener is set after the dialog already exists, so the fragment must read
        // onCancelListener at the moment the dialog is cancelled.
        fragment.onCancelListener = dialog -> cancels.add("cancel");
        fragment.getDialog().cancel();
        idle();
        assertEquals(List.of("cancel"), cancels);

        fragment = show(DatePickerFragment.DatePickerType.CALENDAR);
        controller.pause();
        idle();
        assertNull(fragment.getDialog());
        // No fragment is left under the tag "date", which covers both the cancelled first fragment
        // and the one just paused.
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("date") == null);
    }
}
