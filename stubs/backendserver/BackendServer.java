// Stand-in for the app's backend server, which cannot be had here: an in-process replacement that
// keeps profiles, issues one-time codes, "mails" them to an outbox and checks them at login.
package backendserver;

import android.util.Patterns;

import org.json.JSONException;
import org.json.JSONObject;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class BackendServer {
    private static final List<JSONObject> profiles = new ArrayList<>();
    private static final List<String> outbox = new ArrayList<>();
    private static final SecureRandom random = new SecureRandom();
    private static int lastCustomerID = 10000;

    /**
     * Answers one request: {"success":true,"profile":{...}} or {"success":false,"message":"..."}.
     * "update" with the parameter sendmail mails a fresh code to the profile's address (creating a
     * profile for an unknown one), with register gives it a customer id, and with accountlinking
     * stores first name, name and phone and marks it account-linked. "login" checks the parameter
     * code for the profile's customer id or mail; a right code is used up and couples the app.
     */
    public static synchronized String handle(String action, String request, Map<String, String> params) {
        try {
            JSONObject profile = new JSONObject(request);
            return ("login".equals(action) ? login(profile, params) : update(profile, params)).toString();
        } catch (JSONException e) {
            return error(e.getMessage()).toString();
        }
    }

    /** The mails sent so far, oldest first. */
    public static synchronized List<String> outbox() {
        return new ArrayList<>(outbox);
    }

    private static JSONObject update(JSONObject profile, Map<String, String> params) throws JSONException {
        boolean sendmail = "true".equals(params.get("sendmail"));
        JSONObject record;
        if (sendmail) {
            String mail = profile.optString("mail");
            if (!Patterns.EMAIL_ADDRESS.matcher(mail).matches()) {
                return error("Please enter a valid e-mail address.");
            }
            record = find("mail", mail);
            if (record == null) {
                record = new JSONObject().put("mail", mail);
                profiles.add(record);
            }
        } else {
            record = profile.optBoolean("coupled") ? find(profile) : null;
            if (record == null) {
                return error("This app is not coupled to a profile.");
            }
        }
        if (params.containsKey("register") && !record.has("customerID")) {
            record.put("customerID", String.valueOf(++lastCustomerID));
        }
        if (params.containsKey("accountlinking")) {
            record.put("firstname", profile.optString("firstname"));
            record.put("name", profile.optString("name"));
            record.put("mobiltel", profile.optString("mobiltel"));
            record.put("accountLinked", true);
        }
        if (sendmail) {
            String code = String.format("%06d", random.nextInt(1000000));
            record.put("code", code);
            String mail = "To: " + record.getString("mail") + "\nYour one-time code: " + code;
            outbox.add(mail);
            System.out.println("[backend outbox] " + mail.replace('\n', ' '));
        }
        return success(record, !sendmail && profile.optBoolean("coupled"));
    }

    private static JSONObject login(JSONObject profile, Map<String, String> params) throws JSONException {
        JSONObject record = find(profile);
        if (record == null) {
            return error("No profile is known for this login.");
        }
        if (!record.has("code") || !record.getString("code").equals(params.get("code"))) {
            return error("The code is wrong.");
        }
        record.remove("code");
        return success(record, true);
    }

    private static JSONObject find(JSONObject profile) {
        String customerID = profile.optString("customerID");
        return customerID.isEmpty() ? find("mail", profile.optString("mail")) : find("customerID", customerID);
    }

    private static JSONObject find(String key, String value) {
        for (JSONObject record : profiles) {
            if (!value.isEmpty() && value.equalsIgnoreCase(record.optString(key))) {
                return record;
            }
        }
        return null;
    }

    private static JSONObject success(JSONObject record, boolean coupled) throws JSONException {
        JSONObject profile = new JSONObject(record.toString());
        profile.remove("code");
        profile.put("coupled", coupled);
        return new JSONObject().put("success", true).put("profile", profile);
    }

    private static JSONObject error(String message) {
        try {
            return new JSONObject().put("success", false).put("message", message);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
