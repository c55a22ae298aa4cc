/*
 * Drives the connect dialog end to end through the real activity and the fake backend. Each test
 * clicks and types as a user would, then checks the step, visible views, stored preferences and
 * the profile. Codes are read back from the outbox with mailedCode, and scan feeds a QR result
 * back as the scanner screen would.
 */
package com.selrovel.blappsta.fragments.connectapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.selrovel.androidutils.NHSharedPreferences;
import com.selrovel.blappsta.AppTestBase;
import com.selrovel.blappsta.utils.ProfileTools;
import com.google.android.gms.vision.barcode.Barcode;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowActivity;

import analyticsservice.AnalyticsService;
import barcodescanner.BarcodeCaptureActivity;
import de.pixelconcept.android.autohaus_wolfsburg.R;

public class ConnectDialogTest extends AppTestBase {

    /**
     * Looks up an input by id in the dialog's own view, for fields the dialog does not expose.
     */
    private EditText field(ConnectDialog dialog, int id) {
        return dialog.getView().findViewById(id);
    }

    private void enterCode(ConnectDialog dialog, String code) {
        EditText[] fields = {dialog.codeInput1, dialog.codeInput2, dialog.codeInput3, dialog.codeInput4, dialog.codeInput5, dialog.codeInput6};
        // Types one character per field, each separately, so every field's watcher runs as it
        // would for a keystroke. A shorter code fills only the first fields: 12345 leaves the
        // sixth empty.
        for (int i = 0; i < code.length(); i++) {
            type(fields[i], code.substring(i, i + 1));
        }
    }

    /** Non-customer e-mail step until the code step for this mail. */
    private ConnectDialog toCodeStep(String mail) {
        ConnectDialog dialog = start();
        click(dialog.getView().findViewById(R.id.text_button_customer_choice_no));
        type(field(dialog, R.id.edit_nocustomer_email), mail);
        click(dialog.buttonNoCustomer);
        return dialog;
    }

    private String latestAlertMessage() {
        // Reads the newest alert dialog of the test, which is how backend failures and the scan
        // confirmation appear.
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    @Test
    public void startShowsColouredToolbarAndDialogUntilMarkedShown() {
        ConnectDialog dialog = start();
        // The toolbar background must be a plain colour drawable with exactly this ARGB value, set
        // from the app config in onCreate.
        assertEquals(0xFF1B4F8A, ((ColorDrawable) activity.toolbar.getBackground()).getColor());
        assertTrue(dialog.getDialog().isShowing());
        assertEquals(ConnectDialogViewType.CUSTOMERCHOICE, dialog.viewType);
        assertEquals("Connect the app", ((TextView) dialog.getView().findViewById(R.id.text_title)).getText().toString());

        // Once the flag is stored, a fresh start must not open the dialog, so start returns null.
        NHSharedPreferences.setBoolean(activity, "CONNECTDIALOG_WAS_SHOWN_KEY", true);
        assertNull(start());
    }

    @Test
    public void customerChoiceLeadsToTheMatchingStepAndIsRemembered() {
        ConnectDialog dialog = start();
        click(dialog.getView().findViewById(R.id.text_button_customer_choice_no));
        assertEquals(View.VISIBLE, dialog.containerNoCustomer.getVisibility());
        assertEquals(View.GONE, dialog.containerCustomerChoice.getVisibility());

        click(dialog.backButton);
        click(dialog.getView().findViewById(R.id.text_button_customer_choice_yes));
        assertEquals(ConnectDialogViewType.CUSTOMER, dialog.viewType);
        assertTrue(NHSharedPreferences.getBoolean(activity, "CONNECTDIALOG_USER_CHOOSES_TO_BE_A_CUSTOMER"));

        // A new start opens directly on CUSTOMER because the yes choice was stored.
        assertEquals(ConnectDialogViewType.CUSTOMER, start().viewType);
    }

    @Test
    public void nonCustomerMailIsStoredAndACodeIsMailed() {
        ConnectDialog dialog = start();
        click(dialog.getView().findViewById(R.id.text_button_customer_choice_no));
        EditText mail = field(dialog, R.id.edit_nocustomer_email);
        // The button starts disabled and stays so for the incomplete address, which the mail check
        // rejects, until the full address enables it.
        assertFalse(dialog.buttonNoCustomer.isEnabled());
        type(mail, "anna@example");
        assertFalse(dialog.buttonNoCustomer.isEnabled());
        type(mail, "anna@example.org");
        assertTrue(dialog.buttonNoCustomer.isEnabled());

        click(dialog.buttonNoCustomer);
        assertEquals("anna@example.org", activity.viewModel.getProfile().getMail());
        assertEquals(6, mailedCode("anna@example.org").length());
        assertEquals(ConnectDialogViewType.CODELOGIN, dialog.viewType);
        assertEquals("anna@example.org", dialog.textCustomerCodeEmail.getText().toString());
    }

    @Test
    public void newCustomerRegistersLogsInAndLinksTheAccount() {
        ConnectDialog dialog = start();
        click(dialog.getView().findViewById(R.id.text_button_customer_choice_yes));
        assertFalse(dialog.buttonCustomer.isEnabled());
        type(field(dialog, R.id.edit_customer_email), "ben@example.org");
        // An unknown mail on CUSTOMER comes back without a customer id, so the register variant
        // follows with its own button label.
        click(dialog.buttonCustomer);
        assertEquals(ConnectDialogViewType.CUSTOMER_REGISTER, dialog.viewType);
        assertEquals("Register as customer", dialog.buttonCustomer.getText().toString());

        click(dialog.buttonCustomer);
        assertEquals(ConnectDialogViewType.CODELOGIN, dialog.viewType);
        enterCode(dialog, mailedCode("ben@example.org"));
        click(dialog.buttonCustomerCode);
        // A freshly registered customer is coupled but not linked, so linking is forced and back
        // is hidden.
        assertTrue(ProfileTools.isCustomerCoupled(activity.viewModel.getProfile()));
        assertEquals(ConnectDialogViewType.CUSTOMER_ACCOUNTLINKING_WITHOUT_BACKBUTTON, dialog.viewType);
        assertEquals(View.INVISIBLE, dialog.backButton.getVisibility());

        type(field(dialog, R.id.edit_customer_accountlinking_firstname), "Ben");
        // With only the first name filled, the error label appears and nothing is sent.
        click(dialog.buttonAccountLinking);
        assertEquals(View.VISIBLE, dialog.getView().findViewById(R.id.text_customer_accountlinking_error_message).getVisibility());
        type(field(dialog, R.id.edit_customer_accountlinking_lastname), "Berg");
        type(field(dialog, R.id.edit_customer_accountlinking_phone), "0170 123");
        click(dialog.buttonAccountLinking);
        assertTrue(ProfileTools.isAccountLinked(activity.viewModel.getProfile()));
        assertEquals("Berg", activity.viewModel.getProfile().getName());
        assertNull(dialog.getDialog());
    }

    @Test
    public void knownCustomerWithoutLinkingLinksBeforeTheCode() {
        ConnectDialog dialog = start();
        click(dialog.getView().findViewById(R.id.text_button_customer_choice_yes));
        type(field(dialog, R.id.edit_customer_email), "carl@example.org");
        // The first click reaches the register variant and the second registers, which makes this
        // mail a known customer whose account is not linked. Back from the code step then returns
        // to CUSTOMER.
        click(dialog.buttonCustomer);
        click(dialog.buttonCustomer);
        click(dialog.backButton);
        assertEquals(ConnectDialogViewType.CUSTOMER, dialog.viewType);

        // This time the mail has a customer id but no linking, so the linking variant follows.
        click(dialog.buttonCustomer);
        assertEquals(ConnectDialogViewType.CUSTOMER_ACCOUNTLINKING, dialog.viewType);
        assertEquals("Link customer account", dialog.buttonCustomer.getText().toString());
        click(dialog.buttonCustomer);
        assertEquals(ConnectDialogViewType.CUSTOMER_ACCOUNTLINKING_WITH_BACKBUTTON, dialog.viewType);
        click(dialog.backButton);
        assertEquals(ConnectDialogViewType.CUSTOMER_ACCOUNTLINKING, dialog.viewType);
        click(dialog.buttonCustomer);
        type(field(dialog, R.id.edit_customer_accountlinking_firstname), "Carl");
        type(field(dialog, R.id.edit_customer_accountlinking_lastname), "Cole");
        type(field(dialog, R.id.edit_customer_accountlinking_phone), "0171 456");
        // On the step with back button the update carries sendmail and the mail, so a code is sent
        // and the code step follows instead of a close.
        click(dialog.buttonAccountLinking);
        assertEquals(ConnectDialogViewType.CODELOGIN, dialog.viewType);

        enterCode(dialog, mailedCode("carl@example.org"));
        click(dialog.buttonCustomerCode);
        // A login with the newest mailed code leaves a linked profile, so CodeLoginCallback closes
        // the dialog.
        assertTrue(ProfileTools.isAccountLinked(activity.viewModel.getProfile()));
        assertNull(dialog.getDialog());
    }

    @Test
    public void rightCodeCouplesTheProfileAndAWrongOneIsTold() {
        ConnectDialog dialog = toCodeStep("dora@example.org");
        String code = mailedCode("dora@example.org");
        // Enters a code sure to differ from the mailed one: 000000, or 111111 when the mailed code
        // happens to be 000000.
        enterCode(dialog, code.equals("000000") ? "111111" : "000000");
        click(dialog.buttonCustomerCode);
        // A failed code login shows the backend's message as an alert and leaves the code step in
        // place.
        assertEquals("The code is wrong.", latestAlertMessage());
        assertEquals(ConnectDialogViewType.CODELOGIN, dialog.viewType);

        enterCode(dialog, code);
        click(dialog.buttonCustomerCode);
        assertTrue(activity.viewModel.getProfile().isCoupled());
        assertNull(dialog.getDialog());
        // A successful login also stores the shown flag, so the dialog will not open on the next
        // start.
        assertTrue(NHSharedPreferences.getBoolean(activity, "CONNECTDIALOG_WAS_SHOWN_KEY"));
    }

    @Test
    public void codeFieldsKeepOneCharacterAdvanceAndDeleteBack() {
        ConnectDialog dialog = toCodeStep("emil@example.org");
        dialog.codeInput1.requestFocus();
        type(dialog.codeInput1, "4");
        assertTrue(dialog.codeInput2.hasFocus());
        // Appending a second character, as a keystroke after the old one would, must leave only
        // the new one, 7, in the field.
        dialog.codeInput1.getText().append("7");
        assertEquals("7", dialog.codeInput1.getText().toString());

        // Delete on an empty field moves focus back to the previous field and clears it.
        dialog.codeInput2.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
        assertTrue(dialog.codeInput1.hasFocus());
        assertEquals("", dialog.codeInput1.getText().toString());

        enterCode(dialog, "12345");
        assertFalse(dialog.buttonCustomerCode.isEnabled());
        InputMethodManager keyboard = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The keyboard is shown first, so the last assertion proves that the sixth digit hides it.
        keyboard.showSoftInput(dialog.codeInput6, 0);
        type(dialog.codeInput6, "6");
        assertTrue(dialog.buttonCustomerCode.isEnabled());
        assertFalse(shadowOf(keyboard).isSoftInputVisible());
    }

    @Test
    public void lostCodeRequestsANewOne() {
        ConnectDialog dialog = toCodeStep("fritz@example.org");
        assertEquals("Request a new code", dialog.bottomText2.getText().toString());
        click(dialog.bottomText2);
        assertEquals(ConnectDialogViewType.NEWCODEREQUEST, dialog.viewType);
        assertEquals("fritz@example.org", dialog.newCodeRequestEmail.getText().toString());

        // A second mail to this address proves the request went out, and the dialog returns to the
        // code step.
        click(dialog.buttonNewCodeRequest);
        assertEquals(ConnectDialogViewType.CODELOGIN, dialog.viewType);
        assertEquals(2, AppTestBase.countMails("fritz@example.org"));

        click(dialog.bottomText2);
        // An address the backend rejects keeps the new-code step and shows the error in that
        // step's own label rather than in an alert.
        dialog.newCodeRequestEmail.setText("no mail");
        click(dialog.buttonNewCodeRequest);
        assertEquals(ConnectDialogViewType.NEWCODEREQUEST, dialog.viewType);
        assertEquals(View.VISIBLE, dialog.newCodeRequestErrorMessage.getVisibility());
    }

    @Test
    public void laterMarksTheDialogShownAndClosesIt() {
        ConnectDialog dialog = start();
        click(dialog.getView().findViewById(R.id.text_button_customer_choice_no));
        assertEquals("Later", dialog.bottomText2.getText().toString());
        // Later on the non-customer step stores the shown flag and closes the dialog, so no new
        // start opens it.
        click(dialog.bottomText2);
        assertNull(dialog.getDialog());
        assertNull(start());
    }

    @Test
    public void backGoesToThePreviousStep() {
        ConnectDialog dialog = toCodeStep("gina@example.org");
        // Back then walks from NEWCODEREQUEST to CODELOGIN, then to NOCUSTOMER because the stored
        // choice was no, and finally to CUSTOMERCHOICE, where the back button is hidden.
        click(dialog.bottomText2);
        click(dialog.backButton);
        assertEquals(ConnectDialogViewType.CODELOGIN, dialog.viewType);
        click(dialog.backButton);
        assertEquals(ConnectDialogViewType.NOCUSTOMER, dialog.viewType);
        click(dialog.backButton);
        assertEquals(ConnectDialogViewType.CUSTOMERCHOICE, dialog.viewType);
        assertEquals(View.INVISIBLE, dialog.backButton.getVisibility());
    }

    private void scan(ConnectDialog dialog, String url) {
        // The scanner icon must start BarcodeCaptureActivity for a result. That result then comes
        // back as RESULT_OK with a Barcode whose URL bookmark holds the given URL, under the
        // key_captured_barcode extra.
        click(dialog.getView().findViewById(R.id.imageView_qr_scanner));
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(BarcodeCaptureActivity.class.getName(), started.intent.getComponent().getClassName());
        Barcode barcode = new Barcode();
        barcode.url = new Barcode.UrlBookmark(null, url);
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, new Intent().putExtra("key_captured_barcode", barcode));
        idle();
    }

    @Test
    public void qrCodeLogsInAfterConfirmation() {
        ConnectDialog dialog = toCodeStep("hans@example.org");
        // Two backs lead from the code step to the choice before yes is chosen, and the scanned
        // URL carries the login and the mailed code as query parameters.
        click(dialog.backButton);
        click(dialog.backButton);
        click(dialog.getView().findViewById(R.id.text_button_customer_choice_yes));
        scan(dialog, "https://example.org/app?login=hans@example.org&code=" + mailedCode("hans@example.org"));
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(latestAlertMessage().startsWith("Log in as hans@example.org with the code "));
        // Confirming runs ScanLoginConfirmListener, which logs in with the scanned values and
        // closes the dialog on success.
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(activity.viewModel.getProfile().isCoupled());
        assertNull(dialog.getDialog());
    }

    @Test
    public void qrCodeWithoutLoginAndCodeIsInvalid() {
        ConnectDialog dialog = start();
        click(dialog.getView().findViewById(R.id.text_button_customer_choice_yes));
        // A URL with a login but no code parameter is rejected with an alert, and the invalid-scan
        // event is tracked.
        scan(dialog, "https://example.org/app?login=4711");
        assertEquals("This QR code holds no valid login.", latestAlertMessage());
        assertTrue(AnalyticsService.tracked().contains("event COUPLE_CUSTOMER_SCAN_INVALID"));
    }

    @Test
    public void eachStepChangeIsTracked() {
        ConnectDialog dialog = start();
        click(dialog.getView().findViewById(R.id.text_button_customer_choice_no));
        assertTrue(AnalyticsService.tracked().contains("screen appCoupling-customerChoice (ConnectDialog)"));
        // Each shown step logs a screen record, and the newest one belongs to the current step:
        // appCoupling- plus the step's analytics name, then the dialog tag.
        assertEquals("screen appCoupling-noCustomer (ConnectDialog)", AnalyticsService.tracked().get(AnalyticsService.tracked().size() - 1));
    }
}
