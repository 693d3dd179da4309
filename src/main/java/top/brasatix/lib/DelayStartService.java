/*
 * Starts this package's launcher activity, either immediately or after a delay read through
 * Util.getDelay, logging each stage. onCreate picks the path, a CountDownTimer handles the delayed
 * one, and startMainActivity resolves and launches the activity. The service then stops itself,
 * and onDestroy logs the end.
 */
package top.brasatix.lib;

import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.CountDownTimer;
import android.os.IBinder;

import java.util.Iterator;
import java.util.List;

public class DelayStartService extends Service {

    private static final String TAG = "DelayStartService";

    public DelayStartService() {
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Util.log("自启服务：启动");

        // The value is used as whole seconds, so zero means start at once.
        int delay = Util.getDelay(this);

        if (delay == 0) {
            Util.log("自启服务：无延时自启");
            startMainActivity();
        } else {
            Util.log("自启服务：延时" + delay + "秒 自启");

            // The delay is converted to milliseconds with one-second ticks, so a delay of 5 gives
            // 5000 ms and logs counts of roughly 4, 3, 2, 1 before onFinish launches the activity.
            new CountDownTimer(1000L * delay, 1000L) {
                public void onTick(long millisUntilFinished) {
                    Util.log("自启服务：倒计时：" + millisUntilFinished / 1000);
                }

                public void onFinish() {
                    startMainActivity();
                }
            }.start();
        }
    }

    // Resolves this package's launcher activity and starts it in a new task.
    private void startMainActivity() {
        Util.log("自启服务：启动Activity");
        try {
            Intent intent = new Intent(Intent.ACTION_MAIN, null);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            String packagename = this.getPackageName();
            String name;
            Util.log("package:" + packagename);

            intent.setPackage(packagename);
            List<ResolveInfo> appList = getPackageManager().queryIntentActivities(intent, 0);
            Iterator<ResolveInfo> iterator = appList.iterator();

            // Only the first matching activity is used; an empty result makes next() throw, which
            // the catch below logs.
            ResolveInfo resolveInfo = iterator.next();
            if (resolveInfo != null) {
                name = resolveInfo.activityInfo.name;
                Util.log("className:" + name);
                Util.log(packagename + name);
                intent.setComponent(new ComponentName(packagename, name));
                this.startActivity(intent);
            }
        } catch (Exception e) {
            e.printStackTrace();
            Util.log(e.getMessage());
        }

        // The service stops after both a successful launch and a failure.
        stopSelf();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Util.log("自启服务：自启结束");
        stopForeground(true);
    }
}
