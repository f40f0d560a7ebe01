/*
 * Holds one SharedPreferences file, opened in private mode, which init must create before
 * getInstance can return it.
 */
package app.pendingmessage;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPreferencesManager {

    public SharedPreferences sharedPreferences;
    public static SharedPreferencesManager instance;

    public SharedPreferencesManager(Context context) {
        this.sharedPreferences = context.getSharedPreferences("sendbird_syncmanager", Context.MODE_PRIVATE);
    }

    public static void init(Context context) {
        // Only the first init call opens the file; later contexts are ignored.
        if (instance == null) {
            instance = new SharedPreferencesManager(context);
        }
    }

    public static SharedPreferencesManager getInstance() {
        if (instance != null) {
            return instance;
        }

        throw new RuntimeException("SharedPreferencesManager hans't been initialized. Try SharedPreferencesManager.init first");
    }
}
