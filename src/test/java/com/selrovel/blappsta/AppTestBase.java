/*
 * Shared helpers for Robolectric tests. start runs MainActivity through its full lifecycle and
 * returns the connect dialog found by its fragment tag, or null when none was shown. click and
 * type act on a view, then drain the main looper so listeners and callbacks settle before the next
 * assertion. countMails and mailedCode read the fake backend's outbox.
 */
package com.selrovel.blappsta;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.selrovel.blappsta.activitys.MainActivity;
import com.selrovel.blappsta.fragments.connectapp.ConnectDialog;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import backendserver.BackendServer;

/** Starts the app as Android does and drives it as a user would. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    public ActivityController<MainActivity> controller;
    public MainActivity activity;

    public ConnectDialog start() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        // Draining the looper lets the fragment transaction committed in onCreate run; without it,
        // findFragmentByTag would not yet see the dialog.
        idle();
        return (ConnectDialog) activity.getSupportFragmentManager().findFragmentByTag("ConnectDialog");
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void click(View view) {
        view.performClick();
        idle();
    }

    public static void type(TextView field, String text) {
        field.setText(text);
        idle();
    }

    public static int countMails(String mail) {
        int count = 0;
        for (String sent : BackendServer.outbox()) {
            // A mail counts only when its first line is exactly To: plus the address and a
            // newline, so a longer address with the same start does not match.
            count += sent.startsWith("To: " + mail + "\n") ? 1 : 0;
        }
        return count;
    }

    /** The code of the newest mail in the backend's outbox to this address. */
    public static String mailedCode(String mail) {
        List<String> outbox = BackendServer.outbox();
        for (int i = outbox.size() - 1; i >= 0; i--) {
            // Searches from the newest mail back. The pattern takes the first six-digit run after
            // the To line, and the quoted address makes its dots match literally.
            Matcher matcher = Pattern.compile("To: " + Pattern.quote(mail) + "\n.*?(\\d{6})").matcher(outbox.get(i));
            if (matcher.find()) {
                return matcher.group(1);
            }
        }
        throw new AssertionError("no code mailed to " + mail);
    }
}
