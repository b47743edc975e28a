// Stand-in for Firebase Remote Config (not served here): serves the XML defaults; a fetch brings no remote values.
package com.google.firebase.remoteconfig;

import android.app.ActivityThread;
import android.content.res.XmlResourceParser;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import org.xmlpull.v1.XmlPullParser;

public class FirebaseRemoteConfig {
    private static FirebaseRemoteConfig instance;
    private final Map<String, String> defaults = new HashMap<>();
    private final Map<String, String> activated = new HashMap<>();
    private static final Map<String, String> remoteValuesForTest = new HashMap<>();

    /** For tests only: the values a fetch brings, as if the Remote Config server held them. */
    public static void setRemoteValuesForTest(Map<String, String> values) {
        synchronized (remoteValuesForTest) {
            remoteValuesForTest.clear();
            remoteValuesForTest.putAll(values);
        }
    }

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) instance = new FirebaseRemoteConfig();
        return instance;
    }

    /** Nothing is fetched, so the fetch interval has nothing to govern. */
    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        return Tasks.forResult(null);
    }

    /** Reads {@code <defaultsMap><entry><key/><value/></entry>…</defaultsMap>} from res/xml. */
    public Task<Void> setDefaultsAsync(int resourceId) {
        Map<String, String> read = new HashMap<>();
        try (XmlResourceParser parser = ActivityThread.currentApplication().getResources().getXml(resourceId)) {
            String tag = null, key = null, value = null;
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG) {
                    tag = parser.getName();
                } else if (event == XmlPullParser.END_TAG) {
                    if ("entry".equals(parser.getName()) && key != null) read.put(key, value == null ? "" : value);
                    if ("entry".equals(parser.getName())) key = value = null;
                    tag = null;
                } else if (event == XmlPullParser.TEXT && tag != null) {
                    if (tag.equals("key")) key = parser.getText();
                    else if (tag.equals("value")) value = parser.getText();
                }
            }
        } catch (Exception e) {
            return Tasks.forException(e);
        }
        synchronized (defaults) {
            defaults.clear();
            defaults.putAll(read);
        }
        return Tasks.forResult(null);
    }

    /** Completes at once; nothing is fetched (unless a test set remote values), so no new values are activated. */
    public Task<Boolean> fetchAndActivate() {
        synchronized (remoteValuesForTest) {
            synchronized (defaults) {
                activated.clear();
                activated.putAll(remoteValuesForTest);
            }
            // Gives true on every call while test values are set, even when they are already
            // active, whereas Firebase gives false when the fetched values were already activated.
            return Tasks.forResult(!remoteValuesForTest.isEmpty());
        }
    }

    public String getString(String key) {
        synchronized (defaults) {
            String value = activated.containsKey(key) ? activated.get(key) : defaults.get(key);
            return value == null ? "" : value;
        }
    }

    /** True for 1, true, t, yes, y, on (any case); false otherwise, as for a missing key. */
    public boolean getBoolean(String key) {
        return getString(key).trim().toLowerCase(Locale.ROOT).matches("1|true|t|yes|y|on");
    }

    /** The value as a long; 0 when it is missing or no number. */
    public long getLong(String key) {
        try {
            // An activated value that is no number gives 0 here, whereas Firebase then falls back
            // to the default before giving 0.
            return Long.parseLong(getString(key).trim());
        } catch (NumberFormatException e) {
            return 0L;
        }
    }
}
