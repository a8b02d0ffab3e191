package unnamed;

import android.content.Context;
import android.os.Process;

/**
 * Permission checks for any context; 0 (PERMISSION_GRANTED) means granted.
 */
public class ContextPermissions {
    public static int checkSelfPermission(Context context, String permission) {
        return context.checkPermission(permission, Process.myPid(), Process.myUid());
    }
}
