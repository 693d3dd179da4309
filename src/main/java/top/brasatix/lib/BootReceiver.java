/*
 * Its only job is to hand off to DelayStartService, which does the waiting and launching.
 */
package top.brasatix.lib;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

// Starts DelayStartService on BOOT_COMPLETED, the only action the manifest lets through.
public class BootReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // The intent's action is not checked here, so any broadcast that reaches this receiver
        // starts the service.
        context.startService(new Intent(context, DelayStartService.class));
    }
}
