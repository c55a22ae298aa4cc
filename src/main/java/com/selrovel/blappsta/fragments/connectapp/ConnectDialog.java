/*
 * Runs the dialog that connects the app user to a profile: choosing whether they are a customer,
 * entering an e-mail, completing account-linking details, typing a six-digit code or requesting a
 * new one, and logging in from a scanned QR code. onCreateView fetches the activity-scoped
 * MainActivityViewModel, and onViewCreated uses it to bind every view, fill texts and colours from
 * its texts and app config, pick the first screen and attach listener objects that each receive
 * this dialog. showViewType is the one place that switches which container is visible and records
 * viewType. The static helpers show the loading overlay and hand backend results to callback
 * objects. QR results come back through onActivityResult under request code 8888.
 */
package com.selrovel.blappsta.fragments.connectapp;

import android.app.Activity;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.gms.vision.barcode.Barcode;
import com.selrovel.androidutils.ColorUtils;
import com.selrovel.androidutils.InputCheckUtils;
import com.selrovel.androidutils.KeyboardUtils;
import com.selrovel.androidutils.MessageUtils;
import com.selrovel.androidutils.NHSharedPreferences;
import com.selrovel.androidutils.StringUtils;
import com.selrovel.blappsta.activitys.MainActivity;
import com.selrovel.blappsta.utils.ProfileTools;
import com.selrovel.blappsta.utils.analytics.AnalyticsTriggerPoints;
import com.selrovel.blappsta.viewModels.MainActivityViewModel;
import com.selrovel.blappsta_backend_sdk.data.JsonUtils;
import com.selrovel.blappsta_backend_sdk.data.models.Profile;

import de.pixelconcept.android.autohaus_wolfsburg.R;

import textview.TextViewPreparer;

import java.util.HashMap;

import dialogstyle.CodeInputFocusListener;
import dialogstyle.DialogTextColor;
import dialogstyle.InputFields;
import dialogstyle.InputHintColor;
import dialogstyle.InputTextColor;
import dialogstyle.InputTintColor;

public class ConnectDialog extends DialogFragment {
    public static final int DEFAULT_VALUE = 0;

    /**
     * Built from the runtime class's simple name, so a subclass reports its own name; it is passed
     * as the tag with every screen-tracking call in showViewType.
     */
    public final String logTag = getClass().getSimpleName();

    /**
     * Shared with the hosting activity and its other fragments because it is requested from the
     * activity's ViewModelProvider; it is assigned only when the host is a MainActivity, and every
     * text, colour and profile read below goes through it.
     */
    public MainActivityViewModel viewModel;
    /**
     * The screen last applied by showViewType; it stays null until the first call and is compared
     * there so that showing the same screen again is not tracked twice.
     */
    public ConnectDialogViewType viewType;

    /**
     * Covers the dialog while a backend request runs; showLoading and hideLoading check it for
     * null because it is only found in onViewCreated.
     */
    public ConstraintLayout loadingOverlay;

    /**
     * Six screen containers; for every screen type it handles, showViewType makes exactly one of
     * them VISIBLE and sets the other five to GONE.
     */
    public ConstraintLayout containerCustomerChoice;
    public ConstraintLayout containerNoCustomer;
    public ConstraintLayout containerCustomer;
    public ConstraintLayout containerAccountLinking;
    public ConstraintLayout containerCustomerCode;
    public ConstraintLayout containerNewCodeRequest;

    /**
     * Six single-character fields that together hold the login code; setupCodeInput links them
     * into a chain with focus moving forward on input and backward on delete.
     */
    public EditText codeInput1;
    public EditText codeInput2;
    public EditText codeInput3;
    public EditText codeInput4;
    public EditText codeInput5;
    public EditText codeInput6;

    /**
     * Footer texts whose wording depends on the screen: the "later" texts on most screens, the
     * "code lost" texts on CODELOGIN and empty on NEWCODEREQUEST; bottomText2 also gets a click
     * listener.
     */
    public TextView bottomText1;
    public TextView bottomText2;

    /**
     * Action buttons whose colours and enabled state are set only through styleButton, so a greyed
     * button also ignores clicks.
     */
    public TextView buttonNoCustomer;
    public TextView buttonCustomer;
    public TextView buttonAccountLinking;
    public TextView buttonCustomerCode;
    public TextView buttonNewCodeRequest;

    /**
     * Error labels that showViewType hides on every call, so an error never carries over to
     * another screen.
     */
    public TextView customerErrorMessage;
    public TextView textCustomerCodeEmail;
    public TextView newCodeRequestEmail;
    public TextView newCodeRequestErrorMessage;

    public ImageView backButton;

    /**
     * Kept public and empty because the framework re-creates fragments through a no-argument
     * constructor; all setup happens in onCreateView and onViewCreated.
     */
    public ConnectDialog() {

    }

    /**
     * Writes the "was shown" flag before dismissing, while getActivity still returns the host.
     */
    public static void markShownAndDismiss(ConnectDialog dialog) {
        NHSharedPreferences.setBoolean(dialog.getActivity(), "CONNECTDIALOG_WAS_SHOWN_KEY", true);
        dialog.dismiss();
    }

    /**
     * Does nothing when the host is not a MainActivity. Otherwise it shows the loading overlay and
     * sends a Profile that carries only the login field, and CodeLoginCallback receives the code
     * and login to work with the response.
     */
    public static void loginWithCode(ConnectDialog dialog, String code, String login) {
        if (dialog.getMainActivity() != null) {
            dialog.showLoading();
            Profile profile = new Profile();
            // the login is either an e-mail address or a customer id
            if (InputCheckUtils.isValidEmail(login)) {
                profile.setMail(login);
            } else {
                profile.setCustomerID(login);
            }
            new JsonUtils(dialog.getMainActivity().getProfileTransientManager())
                    .loginProfile(profile, new CodeLoginCallback(dialog, code, login));
        }
    }

    /**
     * Clears all six code fields so an earlier code cannot stay behind. Each setText("") fires
     * that field's watcher, which restyles buttonCustomerCode as inactive because the code is no
     * longer complete, and moves no focus because the field is empty.
     */
    public static void showCodeLogin(ConnectDialog dialog, String mail) {
        dialog.textCustomerCodeEmail.setText(mail);
        dialog.codeInput1.setText("");
        dialog.codeInput2.setText("");
        dialog.codeInput3.setText("");
        dialog.codeInput4.setText("");
        dialog.codeInput5.setText("");
        dialog.codeInput6.setText("");
        dialog.showViewType(ConnectDialogViewType.CODELOGIN);
    }

    /**
     * The dialog argument is not used; the result comes only from the e-mail format check.
     */
    public static boolean isValidMail(ConnectDialog dialog, String mail) {
        return InputCheckUtils.isValidEmail(mail);
    }

    /**
     * Shows the loading overlay, puts the new e-mail into the shared profile held by the view
     * model and sends that profile as an update. ProfileUpdateCallback receives the extra
     * parameters, here sendmail=true. The e-mail is already set on the shared profile before any
     * response arrives.
     */
    public static void sendCodeMail(ConnectDialog dialog, String mail) {
        if (dialog.getMainActivity() != null) {
            dialog.showLoading();
            dialog.viewModel.getProfile().setMail(mail);

            HashMap<String, String> params = new HashMap<>();
            params.put("sendmail", "true");

            new JsonUtils(dialog.getMainActivity().getProfileTransientManager())
                    .updateProfile(dialog.viewModel.getProfile(), new ProfileUpdateCallback(dialog, params));
        }
    }

    /**
     * Returns null both when the host is some other activity and when the fragment is not
     * attached, since getActivity() is then null and instanceof is false; callers test for null
     * before any use.
     */
    public MainActivity getMainActivity() {
        if (getActivity() instanceof MainActivity) {
            return (MainActivity) getActivity();
        } else {
            return null;
        }
    }

    @Override
    public int getTheme() {
        return R.style.DialogTheme;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view itself.
        View view = inflater.inflate(R.layout.dialog_connect, container, false);

        if (getMainActivity() != null) {
            // Keyed by the activity rather than this fragment, so this dialog reads and changes
            // the same profile, texts and config as the activity.
            viewModel = new ViewModelProvider(getMainActivity()).get(MainActivityViewModel.class);
        }

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        loadingOverlay = view.findViewById(R.id.loading_overlay);
        ContentLoadingProgressBar loadingProgressBar = loadingOverlay.findViewById(R.id.loading_overlay_activityIndicator);
        // The spinner tint comes from the app config's connect-dialog colours, like every other
        // colour set in this method.
        loadingProgressBar.setIndeterminateTintList(ColorStateList.valueOf(ColorUtils.parseColor(viewModel.getAppConfig().getColors().getColorsConnectDialog().getColorActivityindicator())));

        TextView textTitle = view.findViewById(R.id.text_title);
        TextView textText = view.findViewById(R.id.text_text);
        CardView dialogBackground = view.findViewById(R.id.dialog_background);
        backButton = view.findViewById(R.id.backButton);
        containerCustomerChoice = view.findViewById(R.id.container_customer_choice);
        TextView textButtonCustomerChoiceNo = view.findViewById(R.id.text_button_customer_choice_no);
        TextView textButtonCustomerChoiceYes = view.findViewById(R.id.text_button_customer_choice_yes);

        bottomText1 = view.findViewById(R.id.text_bottom1);
        bottomText2 = view.findViewById(R.id.text_bottom2);

        TextViewPreparer.prepare(textText);

        textTitle.setText(viewModel.getTexts().getDialog_connect_title());
        textText.setText(viewModel.getTexts().getDialog_connect_text());
        textButtonCustomerChoiceNo.setText(viewModel.getTexts().getDialog_connect_customer_button_no());
        textButtonCustomerChoiceYes.setText(viewModel.getTexts().getDialog_connect_customer_button_yes());

        containerNoCustomer = view.findViewById(R.id.container_nocustomer);
        TextView textInputTitle = view.findViewById(R.id.text_nocustomer_title);
        EditText editEmail = view.findViewById(R.id.edit_nocustomer_email);
        buttonNoCustomer = view.findViewById(R.id.text_button_nocustomer);

        TextViewPreparer.prepare(textInputTitle);

        textInputTitle.setText(viewModel.getTexts().getDialog_connect_nocustomer_text());
        editEmail.setHint(viewModel.getTexts().getDialog_connect_nocustomer_email_hint());
        buttonNoCustomer.setText(viewModel.getTexts().getDialog_connect_nocustomer_button());

        containerCustomer = view.findViewById(R.id.container_customer);
        TextView textInputTitleEmail = view.findViewById(R.id.text_customer_title_email);
        EditText editCustomerEmail = view.findViewById(R.id.edit_customer_email);
        buttonCustomer = view.findViewById(R.id.text_button_customer);
        customerErrorMessage = view.findViewById(R.id.text_customer_error_message);
        ImageView imageViewQrReader = view.findViewById(R.id.imageView_qr_scanner);

        TextViewPreparer.prepare(textInputTitleEmail);

        textInputTitleEmail.setText(viewModel.getTexts().getDialog_connect_customer_text());
        editCustomerEmail.setHint(viewModel.getTexts().getDialog_connect_customer_email_hint());

        containerAccountLinking = view.findViewById(R.id.container_customer_accountlinking);
        TextView accountLinkingTitle = view.findViewById(R.id.text_customer_accountlinking_title);
        EditText accountLinkingFirstname = view.findViewById(R.id.edit_customer_accountlinking_firstname);
        EditText accountLinkingLastname = view.findViewById(R.id.edit_customer_accountlinking_lastname);
        EditText accountLinkingPhone = view.findViewById(R.id.edit_customer_accountlinking_phone);
        buttonAccountLinking = view.findViewById(R.id.text_button_customer_accountlinking);
        TextView accountLinkingErrorMessage = view.findViewById(R.id.text_customer_accountlinking_error_message);

        TextViewPreparer.prepare(accountLinkingTitle);

        accountLinkingTitle.setText(viewModel.getTexts().getDialog_connect_customer_accountlinking_text());
        accountLinkingFirstname.setHint(viewModel.getTexts().getDialog_connect_customer_accountlinking_firstname_hint());
        accountLinkingLastname.setHint(viewModel.getTexts().getDialog_connect_customer_accountlinking_lastname_hint());
        accountLinkingPhone.setHint(viewModel.getTexts().getDialog_connect_customer_accountlinking_phone_hint());
        buttonAccountLinking.setText(viewModel.getTexts().getDialog_connect_customer_button_request_accountlinking());
        accountLinkingErrorMessage.setText(viewModel.getTexts().getDialog_connect_customer_accountlinking_incomplete_data());

        // The account-linking fields are prefilled from the stored profile only when a value is
        // present, so empty values leave the hint visible.
        if (!StringUtils.isEmpty(viewModel.getProfile().getFirstname())) {
            accountLinkingFirstname.setText(viewModel.getProfile().getFirstname());
        }
        if (!StringUtils.isEmpty(viewModel.getProfile().getName())) {
            accountLinkingLastname.setText(viewModel.getProfile().getName());
        }
        if (!StringUtils.isEmpty(viewModel.getProfile().getMobiltel())) {
            accountLinkingPhone.setText(viewModel.getProfile().getMobiltel());
        }

        containerCustomerCode = view.findViewById(R.id.container_customer_code);
        textCustomerCodeEmail = view.findViewById(R.id.text_customer_code_email);
        TextView textInputTitleCode = view.findViewById(R.id.text_customer_code_title_code);
        buttonCustomerCode = view.findViewById(R.id.text_button_customer_code);

        TextViewPreparer.prepare(textInputTitleCode);
        buttonCustomerCode.setText(viewModel.getTexts().getDialog_connect_customer_code_button());

        // All six code fields must be found before the colouring and setupCodeInput calls below,
        // which use them as fields of this object.
        codeInput1 = view.findViewById(R.id.edit_code1);
        codeInput2 = view.findViewById(R.id.edit_code2);
        codeInput3 = view.findViewById(R.id.edit_code3);
        codeInput4 = view.findViewById(R.id.edit_code4);
        codeInput5 = view.findViewById(R.id.edit_code5);
        codeInput6 = view.findViewById(R.id.edit_code6);

        textInputTitleCode.setText(viewModel.getTexts().getDialog_connect_customer_code_text());

        containerNewCodeRequest = view.findViewById(R.id.container_newCodeRequest);
        TextView textNewRequestTitleEmail = view.findViewById(R.id.text_newCodeRequest_title_email);
        newCodeRequestEmail = view.findViewById(R.id.text_newCodeRequest_email);
        buttonNewCodeRequest = view.findViewById(R.id.text_button_newCodeRequest);
        newCodeRequestErrorMessage = view.findViewById(R.id.text_newCodeRequest_error_message);

        TextViewPreparer.prepare(textNewRequestTitleEmail);
        textNewRequestTitleEmail.setText(viewModel.getTexts().getDialog_connect_newrequest_text());
        buttonNewCodeRequest.setText(viewModel.getTexts().getDialog_connect_newrequest_button());

        // Fomatierung
        view.setBackgroundColor(ColorUtils.parseColor(viewModel.getAppConfig().getColors().getColorsConnectDialog().getColorOverlayBackground()));
        dialogBackground.setCardBackgroundColor(ColorUtils.parseColor(viewModel.getAppConfig().getColors().getColorsConnectDialog().getColorDialogBackground()));
        backButton.setColorFilter(ColorUtils.parseColor(viewModel.getAppConfig().getColors().getColorsConnectDialog().getColorDialogBackbutton()), PorterDuff.Mode.SRC_IN);

        // Code-Input field color
        codeInput1.getBackground().setColorFilter(ColorUtils.parseColor(viewModel.getAppConfig().getColors().getColorsConnectDialog().getColorDialogInputText()), PorterDuff.Mode.SRC_IN);
        codeInput2.getBackground().setColorFilter(ColorUtils.parseColor(viewModel.getAppConfig().getColors().getColorsConnectDialog().getColorDialogInputText()), PorterDuff.Mode.SRC_IN);
        codeInput3.getBackground().setColorFilter(ColorUtils.parseColor(viewModel.getAppConfig().getColors().getColorsConnectDialog().getColorDialogInputText()), PorterDuff.Mode.SRC_IN);
        codeInput4.getBackground().setColorFilter(ColorUtils.parseColor(viewModel.getAppConfig().getColors().getColorsConnectDialog().getColorDialogInputText()), PorterDuff.Mode.SRC_IN);
        codeInput5.getBackground().setColorFilter(ColorUtils.parseColor(viewModel.getAppConfig().getColors().getColorsConnectDialog().getColorDialogInputText()), PorterDuff.Mode.SRC_IN);
        codeInput6.getBackground().setColorFilter(ColorUtils.parseColor(viewModel.getAppConfig().getColors().getColorsConnectDialog().getColorDialogInputText()), PorterDuff.Mode.SRC_IN);

        // Title and text color
        textTitle.setTextColor(ColorUtils.parseColor(viewModel.getAppConfig().getColors().getColorsConnectDialog().getColorDialogTitle()));
        DialogTextColor.apply(viewModel, textText);

        // customerChoice buttons
        textButtonCustomerChoiceNo.setTextColor(ColorUtils.parseColor(viewModel.getAppConfig().getColors().getColorsConnectDialog().getColorDialogButtonText()));
        textButtonCustomerChoiceNo.setBackgroundColor(ColorUtils.parseColor(viewModel.getAppConfig().getColors().getColorsConnectDialog().getColorDialogButtonBackground()));
        textButtonCustomerChoiceYes.setTextColor(ColorUtils.parseColor(viewModel.getAppConfig().getColors().getColorsConnectDialog().getColorDialogButtonText()));
        textButtonCustomerChoiceYes.setBackgroundColor(ColorUtils.parseColor(viewModel.getAppConfig().getColors().getColorsConnectDialog().getColorDialogButtonBackground()));

        // nocustomer text and buttons
        DialogTextColor.apply(viewModel, textInputTitle);
        editEmail.setTextColor(ColorUtils.parseColor(viewModel.getAppConfig().getColors().getColorsConnectDialog().getColorDialogText()));
        InputHintColor.apply(viewModel, editEmail);
        InputTintColor.apply(viewModel, editEmail);
        DialogTextColor.apply(viewModel, buttonNoCustomer);

        // customer text and buttons
        DialogTextColor.apply(viewModel, textInputTitleEmail);
        editCustomerEmail.setTextColor(ColorUtils.parseColor(viewModel.getAppConfig().getColors().getColorsConnectDialog().getColorDialogText()));
        InputHintColor.apply(viewModel, editCustomerEmail);
        InputTintColor.apply(viewModel, editCustomerEmail);
        DialogTextColor.apply(viewModel, textInputTitleCode);
        DialogTextColor.apply(viewModel, buttonCustomer);
        customerErrorMessage.setTextColor(ColorUtils.parseColor(viewModel.getAppConfig().getColors().getColorsConnectDialog().getColorDialogErrorText()));
        // The QR icon uses the title colour, not a button colour.
        imageViewQrReader.setColorFilter(ColorUtils.parseColor(viewModel.getAppConfig().getColors().getColorsConnectDialog().getColorDialogTitle()), PorterDuff.Mode.SRC_IN);

        // AccountLinking
        DialogTextColor.apply(viewModel, accountLinkingTitle);
        InputTextColor.apply(viewModel, accountLinkingFirstname);
        InputHintColor.apply(viewModel, accountLinkingFirstname);
        InputTintColor.apply(viewModel, accountLinkingFirstname);
        InputTextColor.apply(viewModel, accountLinkingLastname);
        InputHintColor.apply(viewModel, accountLinkingLastname);
        InputTintColor.apply(viewModel, accountLinkingLastname);
        InputTextColor.apply(viewModel, accountLinkingPhone);
        InputHintColor.apply(viewModel, accountLinkingPhone);
        InputTintColor.apply(viewModel, accountLinkingPhone);
        DialogTextColor.apply(viewModel, buttonAccountLinking);
        accountLinkingErrorMessage.setTextColor(ColorUtils.parseColor(viewModel.getAppConfig().getColors().getColorsConnectDialog().getColorDialogErrorText()));

        // customerCode Inputs
        DialogTextColor.apply(viewModel, textCustomerCodeEmail);
        DialogTextColor.apply(viewModel, textInputTitleCode);
        DialogTextColor.apply(viewModel, buttonCustomerCode);
        InputTextColor.apply(viewModel, codeInput1);
        InputHintColor.apply(viewModel, codeInput1);
        InputTintColor.apply(viewModel, codeInput1);
        InputTextColor.apply(viewModel, codeInput2);
        InputHintColor.apply(viewModel, codeInput2);
        InputTintColor.apply(viewModel, codeInput2);
        InputTextColor.apply(viewModel, codeInput3);
        InputHintColor.apply(viewModel, codeInput3);
        InputTintColor.apply(viewModel, codeInput3);
        InputTextColor.apply(viewModel, codeInput4);
        InputHintColor.apply(viewModel, codeInput4);
        InputTintColor.apply(viewModel, codeInput4);
        InputTextColor.apply(viewModel, codeInput5);
        InputHintColor.apply(viewModel, codeInput5);
        InputTintColor.apply(viewModel, codeInput5);
        InputTextColor.apply(viewModel, codeInput6);
        InputHintColor.apply(viewModel, codeInput6);
        InputTintColor.apply(viewModel, codeInput6);

        bottomText1.setTextColor(ColorUtils.parseColor(viewModel.getAppConfig().getColors().getColorsConnectDialog().getColorBottomText1()));
        bottomText2.setTextColor(ColorUtils.parseColor(viewModel.getAppConfig().getColors().getColorsConnectDialog().getColorBottomText2()));

        // newCodeRequest
        DialogTextColor.apply(viewModel, textNewRequestTitleEmail);
        DialogTextColor.apply(viewModel, newCodeRequestEmail);
        DialogTextColor.apply(viewModel, buttonNewCodeRequest);
        newCodeRequestErrorMessage.setTextColor(ColorUtils.parseColor(viewModel.getAppConfig().getColors().getColorsConnectDialog().getColorDialogErrorText()));

        // button styles
        styleButton(buttonNoCustomer, false);
        styleButton(buttonCustomer, false);
        styleButton(buttonAccountLinking, true);
        styleButton(buttonCustomerCode, false);
        styleButton(buttonNewCodeRequest, true);

        // Dialog type
        boolean startWithCustomerMode = NHSharedPreferences.getBoolean(getMainActivity(), "CONNECTDIALOG_USER_CHOOSES_TO_BE_A_CUSTOMER");

        // Priority of the first screen: a profile that is customer-coupled but not account-linked
        // always goes to linking without a back button, ignoring the preference; otherwise the
        // preference chooses CUSTOMER, and otherwise the choice screen is shown.
        if (ProfileTools.isCustomerCoupled(viewModel.getProfile()) && !ProfileTools.isAccountLinked(viewModel.getProfile())) {
            showViewType(ConnectDialogViewType.CUSTOMER_ACCOUNTLINKING_WITHOUT_BACKBUTTON);
        } else if (startWithCustomerMode) {
            showViewType(ConnectDialogViewType.CUSTOMER);
        } else {
            showViewType(ConnectDialogViewType.CUSTOMERCHOICE);
        }

        /* Button clicks */

        // backButton
        backButton.setOnClickListener(new BackButtonClickListener(this));

        // customerChoiceNo Button
        textButtonCustomerChoiceNo.setOnClickListener(new CustomerChoiceNoClickListener(this));

        // customerChoiceYes Button
        textButtonCustomerChoiceYes.setOnClickListener(new CustomerChoiceYesClickListener(this));

        // Each listener below gets this dialog so it can call showViewType, styleButton and the
        // static helpers, plus the input views it needs to read.
        editEmail.addTextChangedListener(new NoCustomerEmailWatcher(this));

        // editCustomerEmail is also handed to the account-linking, code, footer and other
        // listeners below, so the e-mail typed on the CUSTOMER screen is reused in the later
        // steps.
        editCustomerEmail.addTextChangedListener(new CustomerEmailWatcher(this));

        // buttonNoCustomer
        buttonNoCustomer.setOnClickListener(new NoCustomerButtonClickListener(this, editEmail));

        // buttonCustomer
        buttonCustomer.setOnClickListener(new CustomerButtonClickListener(this, editCustomerEmail));

        // buttonAccountLinking
        buttonAccountLinking.setOnClickListener(new AccountLinkingButtonClickListener(this, accountLinkingFirstname, accountLinkingLastname,
                accountLinkingPhone, accountLinkingErrorMessage, editCustomerEmail));

        // buttonCustomerCode
        buttonCustomerCode.setOnClickListener(new CustomerCodeButtonClickListener(this, editCustomerEmail));

        // buttonNewCodeRequest
        buttonNewCodeRequest.setOnClickListener(new NewCodeRequestButtonClickListener(this));

        // bottomText2
        bottomText2.setOnClickListener(new BottomText2ClickListener(this, editCustomerEmail));

        // imageViewQrReader
        imageViewQrReader.setOnClickListener(new QrScannerClickListener(this));

        // CodeInputs
        setupCodeInput(codeInput1, codeInput2, null, false);
        setupCodeInput(codeInput2, codeInput3, codeInput1, false);
        setupCodeInput(codeInput3, codeInput4, codeInput2, false);
        setupCodeInput(codeInput4, codeInput5, codeInput3, false);
        setupCodeInput(codeInput5, codeInput6, codeInput4, false);
        setupCodeInput(codeInput6, codeInput1, codeInput5, true);

    }

    /**
     * Attaches a focus listener, a text watcher that keeps one character and advances focus, and,
     * when a previous field exists, a key listener that steps back on delete. The watcher reads
     * all six fields of this object, so they must already be bound.
     */
    public final void setupCodeInput(EditText inputFieldthis, EditText inputFieldnext, EditText inputFieldprevious, boolean lastFieldInChain) {
        inputFieldthis.setOnFocusChangeListener(new CodeInputFocusListener(inputFieldthis));

        inputFieldthis.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Keeps only the newly inserted character. Example: the field holds "3" and the
                // user types "7", so s is "37" with start 1 and the field is reset to "7". Pasting
                // "123456" into an empty field keeps "1". The setText call fires the watcher again
                // with length 1, so it does not repeat.
                if (s.length() > 1) {
                    inputFieldthis.setText(s.subSequence(start, start + 1));
                }
            }

            public void afterTextChanged(Editable s) {
                // The code counts as complete only when none of the six fields is empty; that
                // decides whether buttonCustomerCode is enabled.
                boolean codeFilled = true;
                if (InputFields.isEmpty(codeInput1) || InputFields.isEmpty(codeInput2) || InputFields.isEmpty(codeInput3) || InputFields.isEmpty(codeInput4) || InputFields.isEmpty(codeInput5) || InputFields.isEmpty(codeInput6)) {
                    codeFilled = false;
                }

                if (codeFilled) {
                    styleButton(buttonCustomerCode, true);
                } else {
                    styleButton(buttonCustomerCode, false);
                }

                // For the last field, a complete code hides the keyboard. An incomplete code with
                // the last field filled sends focus back to codeInput1 when that field is not
                // empty. Example: digits in fields 1, 2, 3, 5 and 6 with 4 empty send focus to
                // field 1, not to field 4.
                if (lastFieldInChain) {
                    if (codeFilled) {
                        if (!InputFields.isEmpty(inputFieldnext)) {
                            KeyboardUtils.setKeyboardVisible(getActivity(), inputFieldthis, false);
                        }
                    } else {
                        if (!InputFields.isEmpty(inputFieldthis)) {
                            if (!InputFields.isEmpty(inputFieldnext)) {
                                inputFieldnext.requestFocus();
                            }
                        }
                    }
                } else {
                    // Any other field passes focus to the next one as soon as it holds a
                    // character; clearing a field moves no focus.
                    if (!InputFields.isEmpty(inputFieldthis)) {
                        inputFieldnext.requestFocus();
                    }
                }
            }
        });

        // Only fields with a predecessor react to the delete key, because there is nowhere to step
        // back to from the first field.
        if (inputFieldprevious != null) {
            inputFieldthis.setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    // Returning true for every event other than ACTION_DOWN marks key-up events as
                    // consumed, so the delete logic runs once per key press.
                    if (event.getAction() != KeyEvent.ACTION_DOWN) {
                        return true;
                    }

                    // Delete in an empty field moves focus to the previous field and clears it; in
                    // a filled field it clears only this field. Returning false leaves the event
                    // unconsumed.
                    if (keyCode == KeyEvent.KEYCODE_DEL) {
                        if (InputFields.isEmpty(inputFieldthis)) {
                            inputFieldprevious.requestFocus();
                            inputFieldprevious.setText("");
                        } else {
                            inputFieldthis.setText("");
                        }
                    }
                    return false;
                }
            });
        }
    }

    /**
     * Active buttons get the normal background and text colours and are enabled. Inactive ones get
     * the "_inactive" colours and are disabled, so appearance and clickability always change
     * together.
     */
    public final void styleButton(TextView button, boolean active) {
        if (active) {
            button.setBackgroundColor(ColorUtils.parseColor(viewModel.getAppConfig().getColors().getColorsConnectDialog().getColorDialogButtonBackground()));
            button.setTextColor(ColorUtils.parseColor(viewModel.getAppConfig().getColors().getColorsConnectDialog().getColorDialogButtonText()));
            button.setEnabled(true);
        } else {
            button.setBackgroundColor(ColorUtils.parseColor(viewModel.getAppConfig().getColors().getColorsConnectDialog().getColorDialogButtonBackground_inactive()));
            button.setTextColor(ColorUtils.parseColor(viewModel.getAppConfig().getColors().getColorsConnectDialog().getColorDialogButtonText_inactive()));
            button.setEnabled(false);
        }
    }

    /**
     * Hides both error labels, tracks the screen when it changes, then sets the back button, the
     * six containers, the footer texts and, for the three customer variants, the label of
     * buttonCustomer.
     */
    public final void showViewType(ConnectDialogViewType newViewType) {
        customerErrorMessage.setVisibility(View.GONE);
        newCodeRequestErrorMessage.setVisibility(View.GONE);

        // Tracks a screen named "appCoupling-" plus the type's analyticsName, only when the host
        // is a MainActivity and the type differs from viewType. Example: CUSTOMER followed by
        // CUSTOMER is tracked once.
        if (getMainActivity() != null && newViewType != viewType) {
            getMainActivity().analyticsHelper.trackScreen("appCoupling-" + newViewType.analyticsName, logTag);
        }

        switch (newViewType) {
            case CUSTOMERCHOICE:
                // INVISIBLE rather than GONE keeps the back button's space in the layout, so the
                // header does not shift between screens.
                backButton.setVisibility(View.INVISIBLE);
                containerCustomerChoice.setVisibility(View.VISIBLE);
                containerNoCustomer.setVisibility(View.GONE);
                containerCustomer.setVisibility(View.GONE);
                containerAccountLinking.setVisibility(View.GONE);
                containerCustomerCode.setVisibility(View.GONE);
                containerNewCodeRequest.setVisibility(View.GONE);

                bottomText1.setText(viewModel.getTexts().getDialog_connect_later_title());
                bottomText2.setText(viewModel.getTexts().getDialog_connect_later_button());

                // viewType is updated only inside a matched case, after the views are switched.
                viewType = newViewType;

                break;

            case NOCUSTOMER:
                backButton.setVisibility(View.VISIBLE);
                containerCustomerChoice.setVisibility(View.GONE);
                containerNoCustomer.setVisibility(View.VISIBLE);
                containerCustomer.setVisibility(View.GONE);
                containerAccountLinking.setVisibility(View.GONE);
                containerCustomerCode.setVisibility(View.GONE);
                containerNewCodeRequest.setVisibility(View.GONE);

                bottomText1.setText(viewModel.getTexts().getDialog_connect_later_title());
                bottomText2.setText(viewModel.getTexts().getDialog_connect_later_button());

                viewType = newViewType;

                break;

            // CUSTOMER, CUSTOMER_REGISTER and CUSTOMER_ACCOUNTLINKING share the customer e-mail
            // container and differ only in the label of buttonCustomer.
            case CUSTOMER:
                backButton.setVisibility(View.VISIBLE);
                containerCustomerChoice.setVisibility(View.GONE);
                containerNoCustomer.setVisibility(View.GONE);
                containerCustomer.setVisibility(View.VISIBLE);
                containerAccountLinking.setVisibility(View.GONE);
                containerCustomerCode.setVisibility(View.GONE);
                containerNewCodeRequest.setVisibility(View.GONE);

                buttonCustomer.setText(viewModel.getTexts().getDialog_connect_customer_button());

                bottomText1.setText(viewModel.getTexts().getDialog_connect_later_title());
                bottomText2.setText(viewModel.getTexts().getDialog_connect_later_button());

                viewType = newViewType;

                break;

            case CUSTOMER_REGISTER:
                backButton.setVisibility(View.VISIBLE);
                containerCustomerChoice.setVisibility(View.GONE);
                containerNoCustomer.setVisibility(View.GONE);
                containerCustomer.setVisibility(View.VISIBLE);
                containerAccountLinking.setVisibility(View.GONE);
                containerCustomerCode.setVisibility(View.GONE);
                containerNewCodeRequest.setVisibility(View.GONE);

                buttonCustomer.setText(viewModel.getTexts().getDialog_connect_customer_button_register());

                bottomText1.setText(viewModel.getTexts().getDialog_connect_later_title());
                bottomText2.setText(viewModel.getTexts().getDialog_connect_later_button());

                viewType = newViewType;

                break;

            case CUSTOMER_ACCOUNTLINKING:
                backButton.setVisibility(View.VISIBLE);
                containerCustomerChoice.setVisibility(View.GONE);
                containerNoCustomer.setVisibility(View.GONE);
                containerCustomer.setVisibility(View.VISIBLE);
                containerAccountLinking.setVisibility(View.GONE);
                containerCustomerCode.setVisibility(View.GONE);
                containerNewCodeRequest.setVisibility(View.GONE);

                buttonCustomer.setText(viewModel.getTexts().getDialog_connect_customer_button_accountlinking());

                bottomText1.setText(viewModel.getTexts().getDialog_connect_later_title());
                bottomText2.setText(viewModel.getTexts().getDialog_connect_later_button());

                viewType = newViewType;

                break;

            // CUSTOMER_ACCOUNTLINKING_WITH_BACKBUTTON and CUSTOMER_ACCOUNTLINKING_WITHOUT_BACKBUTTON share
            // the account-linking container; the latter differs only in hiding the back button.
            case CUSTOMER_ACCOUNTLINKING_WITH_BACKBUTTON:
                backButton.setVisibility(View.VISIBLE);
                containerCustomerChoice.setVisibility(View.GONE);
                containerNoCustomer.setVisibility(View.GONE);
                containerCustomer.setVisibility(View.GONE);
                containerAccountLinking.setVisibility(View.VISIBLE);
                containerCustomerCode.setVisibility(View.GONE);
                containerNewCodeRequest.setVisibility(View.GONE);

                bottomText1.setText(viewModel.getTexts().getDialog_connect_later_title());
                bottomText2.setText(viewModel.getTexts().getDialog_connect_later_button());

                viewType = newViewType;

                break;

            case CUSTOMER_ACCOUNTLINKING_WITHOUT_BACKBUTTON:
                backButton.setVisibility(View.INVISIBLE);
                containerCustomerChoice.setVisibility(View.GONE);
                containerNoCustomer.setVisibility(View.GONE);
                containerCustomer.setVisibility(View.GONE);
                containerAccountLinking.setVisibility(View.VISIBLE);
                containerCustomerCode.setVisibility(View.GONE);
                containerNewCodeRequest.setVisibility(View.GONE);

                bottomText1.setText(viewModel.getTexts().getDialog_connect_later_title());
                bottomText2.setText(viewModel.getTexts().getDialog_connect_later_button());

                viewType = newViewType;

                break;

            case CODELOGIN:

                backButton.setVisibility(View.VISIBLE);
                containerCustomerChoice.setVisibility(View.GONE);
                containerNoCustomer.setVisibility(View.GONE);
                containerCustomer.setVisibility(View.GONE);
                containerAccountLinking.setVisibility(View.GONE);
                containerCustomerCode.setVisibility(View.VISIBLE);
                containerNewCodeRequest.setVisibility(View.GONE);

                // Only the code-entry screen swaps the footer to the "code lost" texts, which is
                // where bottomText2 gives access to a new code.
                bottomText1.setText(viewModel.getTexts().getDialog_connect_code_lost_title());
                bottomText2.setText(viewModel.getTexts().getDialog_connect_code_lost_button());

                viewType = newViewType;

                break;

            case NEWCODEREQUEST:
                backButton.setVisibility(View.VISIBLE);
                containerCustomerChoice.setVisibility(View.GONE);
                containerNoCustomer.setVisibility(View.GONE);
                containerCustomer.setVisibility(View.GONE);
                containerAccountLinking.setVisibility(View.GONE);
                containerCustomerCode.setVisibility(View.GONE);
                containerNewCodeRequest.setVisibility(View.VISIBLE);

                // The footer texts are emptied on the new-code screen.
                bottomText1.setText("");
                bottomText2.setText("");

                viewType = newViewType;

                break;

            // An unmatched type changes no visibility and leaves viewType as it was, although
            // error hiding and analytics above have already run.
            default:
                break;
        }

    }

    /**
     * Besides hiding the overlay, this clears the overlay's logo image to transparent and sets its
     * alpha to 0.5. The null check covers calls made before onViewCreated has bound the overlay.
     */
    public void hideLoading() {
        if (loadingOverlay != null) {
            loadingOverlay.setVisibility(View.GONE);

            ImageView logoImageView = loadingOverlay.findViewById(R.id.loading_overlay_imageView);
            logoImageView.setImageResource(android.R.color.transparent);
            logoImageView.setAlpha(0.5f);

        }
    }

    public void showLoading() {
        if (loadingOverlay != null) {
            // Only the overlay's visibility is changed here; the logo image and alpha set by
            // hideLoading are not restored.
            loadingOverlay.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful result with request code 8888 and a non-null intent is handled; any
        // other result is ignored without a message.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 8888) {
                if (data != null) {
                    // The scan result must be a barcode stored under "key_captured_barcode" that
                    // carries a URL. Any other barcode, or a missing one, is dropped without any
                    // message.
                    Barcode barcode = data.getParcelableExtra("key_captured_barcode");
                    if (barcode != null && barcode.url != null && barcode.url.url != null) {
                        Uri barcodeContent = Uri.parse(barcode.url.url);
                        // The login name and code come from the URL's "login" and "code" query
                        // parameters, and both must be non-empty for the confirm step.
                        String loginName = barcodeContent.getQueryParameter("login");
                        String loginCode = barcodeContent.getQueryParameter("code");

                        if (!StringUtils.isEmpty(loginName) && !StringUtils.isEmpty(loginCode)) {

                            // The two placeholders cannot overlap, because "##LOGIN##" is not
                            // contained in "##LOGIN_CODE##", so the order of the two replace calls
                            // does not change the result.
                            final String confirmMessage = viewModel.getTexts().getDialog_connect_scanlogin_text()
                                    .replace("##LOGIN##", loginName)
                                    .replace("##LOGIN_CODE##", loginCode);

                            // The confirm dialog has an empty title. Confirming passes the code
                            // and then the login to ScanLoginConfirmListener, and cancelling goes
                            // to ScanLoginCancelListener.
                            MessageUtils.showConfirmDialog(getContext(), "",
                                    confirmMessage, viewModel.getTexts().getDialog_connect_scanlogin_login(),
                                    new ScanLoginConfirmListener(this, loginCode, loginName),
                                    viewModel.getTexts().getDialog_connect_scanlogin_cancel(), new ScanLoginCancelListener(this));
                        } else {
                            // Invalid QR Code
                            String message = viewModel.getTexts().getDialog_connect_scan_code_invalid();

                            // A URL barcode that lacks either parameter shows the "invalid code"
                            // text and, with a MainActivity host, records the invalid-scan
                            // analytics event.
                            MessageUtils.showMessage(getContext(), message);

                            if (getMainActivity() != null) {
                                getMainActivity().analyticsHelper.trackEvent(AnalyticsTriggerPoints.COUPLE_CUSTOMER_SCAN_INVALID);
                            }
                        }
                    }
                }
            }
        }
    }
}
