package com.obvalin.universitycommunity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Opens the campus community the way the host's app columns do (AppEditView.openApp with the
 * column's "id∮∮key∮∮name∮∮package∮∮class" data) and waits on the stub server.
 */
final class CampusHost {

    static final String APP_ID = "AP500000000000010888";

    private CampusHost() {
    }

    /** Hands the column data for className to the host's launcher and builds the screen it starts. */
    static Activity open(String className) throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        String data = APP_ID + "∮∮key∮∮校园社区∮∮com.cmcc.wificity∮∮" + className;
        Class.forName("com.cmcc.wificity.activity.home.view.AppEditView")
                .getMethod("openApp", String.class, Context.class).invoke(null, data, app);
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (next == null) {
            throw new AssertionError("the host started nothing for " + className);
        }
        return build(next);
    }

    static <T extends Activity> T build(Intent intent) throws Exception {
        Class<?> cls = Class.forName(intent.getComponent().getClassName());
        @SuppressWarnings("unchecked")
        T activity = (T) Robolectric.buildActivity(cls.asSubclass(Activity.class), intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** The activity that from started next, built and resumed. */
    static <T extends Activity> T next(Activity from) throws Exception {
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null) {
            throw new AssertionError("no activity started from " + from);
        }
        return build(next);
    }

    /** Runs the main looper until done holds (the stub server answers on other threads). */
    static void await(BooleanSupplier done, long millis) throws Exception {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return;
            }
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
        if (!done.getAsBoolean()) {
            throw new AssertionError("timed out");
        }
    }
}
