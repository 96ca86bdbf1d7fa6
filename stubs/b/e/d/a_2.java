// Stand-in for the support library's permission check: 0 when the permission is held, -1 when not.
package b.e.d;

import android.content.Context;
import android.os.Process;

public class a_2 {

    public static int a(Context context, String permission) {
        return context.checkPermission(permission, Process.myPid(), Process.myUid());
    }
}
