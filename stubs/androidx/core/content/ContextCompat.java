// Stand-in for androidx.core's ContextCompat: the permission check, 0 when the permission is held,
// -1 when not.
package androidx.core.content;

import android.content.Context;
import android.os.Process;

public class ContextCompat {

    public static int checkSelfPermission(Context context, String permission) {
        return context.checkPermission(permission, Process.myPid(), Process.myUid());
    }
}
