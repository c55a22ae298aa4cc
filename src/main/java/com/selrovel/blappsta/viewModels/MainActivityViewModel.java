/*
 * Holds one profile store created with the view model. It parses the app config from the raw
 * resource lazily on first access, so every later caller gets the same Settings object.
 */
package com.selrovel.blappsta.viewModels;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import com.selrovel.blappsta_backend_sdk.data.ProfileTransientManager;
import com.selrovel.blappsta_backend_sdk.data.models.Profile;
import com.selrovel.blappsta_backend_sdk.data.models.Settings;
import com.selrovel.blappsta_backend_sdk.data.models.Texts;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import de.pixelconcept.android.autohaus_wolfsburg.R;

/**
 * Shared by MainActivity and its fragments: the app config (colours and texts, shipped as
 * res/raw/app_config.json) and the app's profile, which the backend SDK keeps.
 */
public class MainActivityViewModel extends AndroidViewModel {
    public final ProfileTransientManager profileTransientManager;
    private Settings appConfig;

    public MainActivityViewModel(Application application) {
        super(application);
        profileTransientManager = new ProfileTransientManager(application);
    }

    public Settings getAppConfig() {
        if (appConfig == null) {
            // try-with-resources closes the raw stream even when parsing fails, and the bytes are
            // decoded as UTF-8 before JSON parsing.
            try (InputStream stream = getApplication().getResources().openRawResource(R.raw.app_config)) {
                appConfig = new Settings(new JSONObject(new String(stream.readAllBytes(), StandardCharsets.UTF_8)));
            } catch (IOException | JSONException e) {
                // A missing or malformed config is raised as an unchecked exception instead of
                // letting the toolbar and dialog run without colours. Because appConfig stays
                // null, a later call reads the resource again.
                throw new IllegalStateException("app config can't be read", e);
            }
        }
        return appConfig;
    }

    public Texts getTexts() {
        return getAppConfig().getTexts();
    }

    public Profile getProfile() {
        return profileTransientManager.getProfile();
    }
}
