/*
 * Shows a DatePickerDialog whose initial date, optional bounds, title and style come from
 * serializable arguments and are written back to the saved state on recreation. newInstance packs
 * the values into arguments. onCreateDialog reads them from the arguments on first creation or
 * from the saved bundle afterwards, then builds either a styled spinner dialog with a custom title
 * view or a plain dialog. The chosen date goes straight to the listener passed to newInstance, and
 * cancellation is forwarded to onCancelListener when one is set.
 */
package com.selrovel.blappsta.utils.customViews;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.DialogFragment;

import com.selrovel.androidutils.TimeUtils;

import de.pixelconcept.android.autohaus_wolfsburg.R;

import java.util.Calendar;
import java.util.Date;

/**
 * Object of this class usually instantiated in order to show the {@link DatePickerDialog }.
 */
public class DatePickerFragment extends DialogFragment {
    /**
     * The same keys are used for the arguments and for the saved state, so onCreateDialog reads
     * both sources the same way.
     */
    private static final String PARAMS_BUNDLE_KEY_DATE = "DatePickerFragment_params1";
    private static final String PARAMS_BUNDLE_KEY_MIN_DATE = "DatePickerFragment_params2";
    private static final String PARAMS_BUNDLE_KEY_MAX_DATE = "DatePickerFragment_params3";
    private static final String PARAMS_BUNDLE_KEY_TITLE = "DatePickerFragment_params4";
    private static final String PARAMS_BUNDLE_KEY_TYPE = "DatePickerFragment_params5";
    /**
     * These are filled in onCreateDialog and saved in onSaveInstanceState; onCancelListener is
     * only assigned by callers, after construction.
     */
    public Date date;
    public Date minDate;
    public Date maxDate;
    public String title;
    public DatePickerDialog.OnDateSetListener onDateSetListener;
    public DialogInterface.OnCancelListener onCancelListener;
    public DatePickerType type;

    /**
     * Public static constructor that creates a fragment instance {@link DatePickerFragment} with an initial date
     *
     * @param type the type of the date picker window
     * @param title          title shown above the spinner date picker
     * @param date           initial date to show in DatePickerPopup window
     * @param minDate        earliest selectable date, or null
     * @param maxDate        latest selectable date, or null
     * @param onDateSetListener listener that should be notified after date choosing
     * @return newly created {@link DatePickerFragment} instance
     */
    public static DatePickerFragment newInstance(DatePickerType type, String title, Date date, Date minDate, Date maxDate, @NonNull DatePickerDialog.OnDateSetListener onDateSetListener) {
        DatePickerFragment result = new DatePickerFragment();
        // Listeners cannot go into the Bundle, so the date listener is kept only in this field,
        // while the other values go into arguments.
        result.onDateSetListener = onDateSetListener;

        Bundle args = new Bundle();
        args.putSerializable(PARAMS_BUNDLE_KEY_DATE, date);
        args.putSerializable(PARAMS_BUNDLE_KEY_MIN_DATE, minDate);
        args.putSerializable(PARAMS_BUNDLE_KEY_MAX_DATE, maxDate);
        args.putSerializable(PARAMS_BUNDLE_KEY_TITLE, title);
        args.putSerializable(PARAMS_BUNDLE_KEY_TYPE, type);

        result.setArguments(args);
        return result;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // A null bundle means a first creation, so values come from the arguments; otherwise they
        // come from what onSaveInstanceState stored.
        if (null == savedInstanceState) {
            // initial launch
            Bundle arguments = getArguments();
            if (arguments != null) {
                date = (Date) arguments.getSerializable(PARAMS_BUNDLE_KEY_DATE);
                minDate = (Date) arguments.getSerializable(PARAMS_BUNDLE_KEY_MIN_DATE);
                maxDate = (Date) arguments.getSerializable(PARAMS_BUNDLE_KEY_MAX_DATE);
                title = (String) arguments.getSerializable(PARAMS_BUNDLE_KEY_TITLE);
                type = (DatePickerType) arguments.getSerializable(PARAMS_BUNDLE_KEY_TYPE);
            }
        } else {
            // restoring the saved state
            date = (Date) savedInstanceState.getSerializable(PARAMS_BUNDLE_KEY_DATE);
            minDate = (Date) savedInstanceState.getSerializable(PARAMS_BUNDLE_KEY_MIN_DATE);
            maxDate = (Date) savedInstanceState.getSerializable(PARAMS_BUNDLE_KEY_MAX_DATE);
            title = (String) savedInstanceState.getSerializable(PARAMS_BUNDLE_KEY_TITLE);
            type = (DatePickerType) savedInstanceState.getSerializable(PARAMS_BUNDLE_KEY_TYPE);
        }

        // set default date if it wasn't set before
        if (null == date) {
            // A missing initial date falls back to the current moment.
            date = new Date();
        }

        // **************** show date picker ************************************
        // create calendar with date set up and get day, month, year
        DatePickerDialog dialog;
        int[] currentDateValues = new int[3];
        Calendar pickerDateCalendar = TimeUtils.toCalendar(date);
        currentDateValues[0] = pickerDateCalendar.get(Calendar.YEAR);
        currentDateValues[1] = pickerDateCalendar.get(Calendar.MONTH);                              // january is zero!
        currentDateValues[2] = pickerDateCalendar.get(Calendar.DAY_OF_MONTH);
        // CALENDAR, UNKNOWN and a null type all take the else branch, which passes theme 0 so the
        // dialog uses the activity's default date picker theme.
        if (type == DatePickerType.SPINNER) {
            dialog = new DatePickerDialog(getActivity(), R.style.AlertDialogCustom, onDateSetListener, currentDateValues[0], currentDateValues[1], currentDateValues[2]);
            TextView textview = new TextView(getContext(), null, 0, R.style.TextAppearance_DatePicker_Title);
            textview.setTextAppearance(getContext(), R.style.TextAppearance_DatePicker_Title);

            textview.setTypeface(ResourcesCompat.getFont(getContext(), R.font.mobilappfont));
            textview.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            textview.setPadding( getContext().getResources().getDimensionPixelSize(R.dimen.datepicker_text_padding_start),
                                getContext().getResources().getDimensionPixelSize(R.dimen.datepicker_text_padding_top),
                                getContext().getResources().getDimensionPixelSize(R.dimen.datepicker_text_padding_end),
                                getContext().getResources().getDimensionPixelSize(R.dimen.datepicker_text_padding_bottom));
            textview.setGravity(Gravity.START);
            textview.setTextColor(getResources().getColor(com.minew.device.demo.R.color.colorAccent));
            textview.setText(title);
            dialog.setCustomTitle(textview);
        }
        else {
            dialog = new DatePickerDialog(getActivity(), 0, onDateSetListener, currentDateValues[0], currentDateValues[1], currentDateValues[2]);
        }
        // Each bound is applied only when given, converted to epoch milliseconds as DatePicker
        // expects.
        if (minDate != null) {
            Calendar calminDate = TimeUtils.toCalendar(minDate);
            dialog.getDatePicker().setMinDate(calminDate.getTimeInMillis());
        }
        if (maxDate != null) {
            Calendar calmaxDate = TimeUtils.toCalendar(maxDate);
            dialog.getDatePicker().setMaxDate(calmaxDate.getTimeInMillis());
        }
        return dialog;
    }

    /**
     * Forwards cancellation only when a listener was set; with none, cancelling has no further
     * effect here.
     */
    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        if (null != onCancelListener) {
            onCancelListener.onCancel(dialog);
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        // dismiss the dialog when the fragment is paused
        dismiss();
    }

    /**
     * Writes back every value read in onCreateDialog, including the default date when none was
     * given, so recreation shows the same state.
     */
    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        outState.putSerializable(PARAMS_BUNDLE_KEY_DATE, date);
        outState.putSerializable(PARAMS_BUNDLE_KEY_MIN_DATE, minDate);
        outState.putSerializable(PARAMS_BUNDLE_KEY_MAX_DATE, maxDate);
        outState.putSerializable(PARAMS_BUNDLE_KEY_TITLE, title);
        outState.putSerializable(PARAMS_BUNDLE_KEY_TYPE, type);
        super.onSaveInstanceState(outState);
    }

    /**
     * Picks the dialog style in onCreateDialog: only SPINNER gets the custom theme and title view.
     */
    public enum DatePickerType {
        CALENDAR,
        SPINNER,
        UNKNOWN
    }
}
