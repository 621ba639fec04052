package it.calrafen.ui.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;

import androidx.appcompat.app.AlertDialog;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.List;
import java.util.concurrent.TimeUnit;

import io.didomi.sdk.Didomi;
import it.calrafen.AppTestBase;
import it.calrafen.ui.home.HomeActivity;

/** The app's start as the launcher runs it, shared by the start and home tests. */
public abstract class StartTestBase extends AppTestBase {

    /** Starts the launcher activity, as tapping the app's icon does. */
    protected SplashActivity launch() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        return Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
    }

    /** The consent notice on screen, answered with its Agree or Disagree button. */
    protected static void answerNotice(boolean agree) {
        Dialog notice = ShadowDialog.getLatestDialog();
        assertTrue("consent notice shown", notice != null && notice.isShowing());
        ((AlertDialog) notice).getButton(agree ? DialogInterface.BUTTON_POSITIVE : DialogInterface.BUTTON_NEGATIVE)
                .performClick();
    }

    /**
     * The next activity the given one starts, once the work it waits on has come back (the
     * stand-in's replies, the splash clip playing to its end as the clock runs).
     */
    protected Intent nextStarted(Activity from) throws InterruptedException {
        long end = System.currentTimeMillis() + 20000;
        while (shadowOf(from).peekNextStartedActivity() == null) {
            if (System.currentTimeMillis() > end) throw new AssertionError("no activity started");
            idle(50);
        }
        return shadowOf(from).getNextStartedActivity();
    }

    /** From the launcher through the consent notice (agreed) and the splash to the home screen. */
    protected HomeActivity home() throws Exception {
        SplashActivity splash = launch();
        if (ShadowDialog.getLatestDialog() != null) answerNotice(true);
        Intent next = nextStarted(splash);
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, next).setup().get();
        idle(1000);
        return home;
    }

    /**
     * Lets the given time pass: the main looper runs and the device clock moves on with it
     * (replies from the stand-in post back to the main looper; the player's clock follows).
     */
    protected static void idle(long millis) throws InterruptedException {
        for (long t = 0; t < millis; t += 50) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
        }
    }

    /** Didomi's instance outlives the test's activities: drop their listeners. */
    @After
    public void forgetConsentListeners() throws Exception {
        Field f = Didomi.class.getDeclaredField("listeners");
        f.setAccessible(true);
        ((List<?>) f.get(Didomi.getInstance())).clear();
    }
}
