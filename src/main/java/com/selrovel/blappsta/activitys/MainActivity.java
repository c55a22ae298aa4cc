/*
 * Builds the app's only screen. onCreate inflates the layout, fetches the shared view model,
 * colours the toolbar from the app config and opens the connect dialog when the activity starts
 * fresh and the shown flag is not set. Fragments reach the backend profile store through
 * getProfileTransientManager, which hands out the view model's instance.
 */
package com.selrovel.blappsta.activitys;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.selrovel.androidutils.NHSharedPreferences;
import com.selrovel.blappsta.fragments.connectapp.ConnectDialog;
import com.selrovel.blappsta.utils.NHToolbar;
import com.selrovel.blappsta.utils.analytics.AnalyticsHelper;
import com.selrovel.blappsta.viewModels.MainActivityViewModel;
import com.selrovel.blappsta_backend_sdk.data.ProfileTransientManager;

import de.pixelconcept.android.autohaus_wolfsburg.R;

/**
 * The app's start: the coloured toolbar, and the connect dialog until it was marked shown.
 */
public class MainActivity extends AppCompatActivity {
    public AnalyticsHelper analyticsHelper;
    public MainActivityViewModel viewModel;
    public NHToolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        analyticsHelper = new AnalyticsHelper();
        // ViewModelProvider keyed to this activity returns the same instance after a recreation,
        // so the profile store and the cached config survive a rotation.
        viewModel = new ViewModelProvider(this).get(MainActivityViewModel.class);

        toolbar = findViewById(R.id.toolbar);
        toolbar.setColors(viewModel.getAppConfig().getColors());
        toolbar.setBackIconListener(v -> onBackPressed());

        // After a recreation the fragment manager restores a dialog that is still open.
        if (savedInstanceState == null && !NHSharedPreferences.getBoolean(this, "CONNECTDIALOG_WAS_SHOWN_KEY")) {
            new ConnectDialog().show(getSupportFragmentManager(), "ConnectDialog");
        }
    }

    public ProfileTransientManager getProfileTransientManager() {
        return viewModel.profileTransientManager;
    }
}
