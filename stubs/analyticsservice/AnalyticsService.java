// Stand-in for the analytics service, which is not rebuilt here: it keeps and logs what is tracked.
package analyticsservice;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class AnalyticsService {
    private static final List<String> tracked = new ArrayList<>();

    public static synchronized void log(String entry) {
        tracked.add(entry);
        Log.i("Analytics", entry);
    }

    /** What was tracked so far, oldest first. */
    public static synchronized List<String> tracked() {
        return new ArrayList<>(tracked);
    }
}
