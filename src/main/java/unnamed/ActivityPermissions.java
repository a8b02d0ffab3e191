package unnamed;

import android.app.Activity;

/**
 * Runtime permission requests; the answer arrives in the activity's onRequestPermissionsResult.
 */
public class ActivityPermissions {
    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }
}
