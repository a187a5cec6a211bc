/*
 * Reports whether the app may draw overlay windows by asking AppOpsManager about that operation
 * for the caller's uid and package. Any failure counts as not allowed.
 */
package permission;

import android.app.AppOpsManager;
import android.content.Context;
import android.os.Binder;
import android.util.Log;

import java.lang.reflect.Method;

public abstract class HuaweiPermissionUtils {
    public static boolean canDrawOverlays(Context context) {
        // 24 is AppOpsManager.OP_SYSTEM_ALERT_WINDOW
        return checkOp(context, 24);
    }

    public static boolean checkOp(Context context, int op) {
        AppOpsManager manager = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        try {
            Class<?> cls = AppOpsManager.class;
            // Reflection finds the int-op checkOp overload; a missing method, a null manager or a
            // failed call reaches the catch.
            Method method = cls.getDeclaredMethod("checkOp", int.class, int.class, String.class);
            // Outside an incoming binder call, Binder.getCallingUid gives the app's own uid.
            int callOp = (Integer) method.invoke(manager, op, Binder.getCallingUid(), context.getPackageName());
            // Only MODE_ALLOWED passes, so MODE_DEFAULT, MODE_IGNORED and MODE_ERRORED all give
            // false.
            return callOp == AppOpsManager.MODE_ALLOWED;
        } catch (Exception e) {
            Log.e("HuaweiUtils", Log.getStackTraceString(e));
        }
        return false;
    }
}
