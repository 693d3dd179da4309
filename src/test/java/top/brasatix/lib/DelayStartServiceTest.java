/*
 * Robolectric tests of the boot path end to end. A broadcast yields a service intent, the service
 * is built from it, and main-looper time is advanced up to the configured delay. Other tests force
 * the delay to 0 by editing the package's meta-data, then check the launch intent's flags or
 * remove the launcher activity. All tests share the Robolectric application and read started
 * services and activities from its shadow.
 */
package top.brasatix.lib;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import com.smart.watch.app.MainActivity;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DelayStartServiceTest {

    private final Application app = RuntimeEnvironment.getApplication();

    private DelayStartService create(Intent intent) {
        // Only onCreate is driven, not onStartCommand, so the tests see only what onCreate alone
        // sets up.
        return Robolectric.buildService(DelayStartService.class, intent).create().get();
    }

    private DelayStartService createWithNoDelay() {
        // This edits the package info held by the shadow package manager, which getDelay then
        // reads. It needs metaData to be non-null already.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName())
                .applicationInfo.metaData.putInt("delay", 0);
        return create(null);
    }

    @Test
    public void bootStartsServiceThatOpensLauncherWhenDelayEnds() {
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        // Robolectric delivers the broadcast through the main looper, so nothing is started until
        // it is idled.
        shadowOf(getMainLooper()).idle();
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(DelayStartService.class.getName(), started.getComponent().getClassName());
        DelayStartService service = create(started);

        // With a delay of 10, this idles 9 seconds and expects no activity; the next second
        // reaches 10. A delay of 0 would give a negative duration.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(Util.getDelay(app) - 1));
        assertNull(shadowOf(app).getNextStartedActivity());
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        Intent launch = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        assertTrue(shadowOf(service).isStoppedBySelf());
        Robolectric.buildActivity(MainActivity.class, launch).setup();
    }

    @Test
    public void zeroDelayOpensLauncherAtOnceInNewTask() {
        // The looper is never idled, so the launch must happen during create itself.
        createWithNoDelay();
        Intent launch = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        // An activity started from a service context needs FLAG_ACTIVITY_NEW_TASK, or Android
        // refuses the start.
        assertTrue((launch.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    @Test
    public void noLauncherStartsNothingAndStops() {
        shadowOf(app.getPackageManager()).removeActivity(new ComponentName(app, MainActivity.class));
        assertTrue(shadowOf(createWithNoDelay()).isStoppedBySelf());
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
