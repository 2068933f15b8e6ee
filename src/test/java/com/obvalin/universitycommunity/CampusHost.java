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

    /**
     * Hands the column data for className to the host's launcher and builds the screen it starts.
     * While the host's AppEditView is not in the build, the intent it builds for such data (class
     * name, businessname, PAPPID, PAPPKEY, new task) is started the same way.
     */
    static Activity open(String className) throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // the campus keeps its session reader and its user in statics: as in a new process, this test's ones read this test's settings
        org.robolectric.util.ReflectionHelpers.setStaticField(com.obvalin.universitycommunity.util.SessionManager.class, "instance", null);
        org.robolectric.util.ReflectionHelpers.setStaticField(com.obvalin.universitycommunity.common.UserInfoManager.class, "currentUser", null);
        String data = APP_ID + "∮∮key∮∮校园社区∮∮com.cmcc.wificity∮∮" + className;
        try {
            Class.forName("com.cmcc.wificity.activity.home.view.AppEditView")
                    .getMethod("openApp", String.class, Context.class).invoke(null, data, app);
        } catch (ClassNotFoundException e) {
            String[] fields = data.split("∮∮");
            Intent intent = new Intent();
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setClassName(fields[3], fields[4]);
            intent.putExtra("businessname", fields[2]);
            intent.putExtra("PAPPID", fields[0]);
            intent.putExtra("PAPPKEY", fields[1]);
            app.startActivity(intent);
        }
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
        com.cmcc.wificity.violation.CarHost.await(done, millis);
    }

    /** Runs the main looper until no campus request is in flight and every answer is handled. */
    static void settle() throws Exception {
        await(() -> Thread.getAllStackTraces().keySet().stream().noneMatch(t -> t.isAlive()
                && t.getClass().getName().equals("com.obvalin.universitycommunity.connection.RequestThread"))
                && shadowOf(Looper.getMainLooper()).isIdle(), 10000);
    }
}
