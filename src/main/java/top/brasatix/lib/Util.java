/*
 * Helpers shared by the service code: an info logger under one fixed tag, and the start delay read
 * from the app's manifest.
 */
package top.brasatix.lib;

import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Log;

public class Util {

    private static final String TAG = "DelayStartService";

    // Log throws on a null message: null is written as "null".
    public static void log(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    // Seconds, from the manifest's application meta-data "delay".
    public static int getDelay(Context context) {
        try {
            // A missing "delay" key gives 0 from Bundle.getInt. With no meta-data at all, metaData
            // is null and this throws NullPointerException.
            return context.getPackageManager().getApplicationInfo(context.getPackageName(),
                    PackageManager.GET_META_DATA).metaData.getInt("delay");
        } catch (PackageManager.NameNotFoundException e) {
            // The package looked up is the caller's own; wrapping the checked exception spares
            // callers from declaring it.
            throw new IllegalStateException(e);
        }
    }
}
