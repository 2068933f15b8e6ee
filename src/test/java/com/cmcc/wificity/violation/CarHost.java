package com.cmcc.wificity.violation;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cmcc.wificity.Screens;
import com.cmcc.wificity.entity.ResourceSchema;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Opens the car services the way the host's resource list does, and waits on the stub server. */
public final class CarHost {

    private CarHost() {
    }

    /** A native resource of the host's columns ("2": a screen of the host, opened by class name). */
    public static ResourceSchema resource(String appId, String className) {
        ResourceSchema resource = new ResourceSchema();
        resource.setType(2);
        resource.setmBusinessId(appId);
        resource.setmName(className.substring(className.lastIndexOf('.') + 1));
        resource.setmPackageName("com.cmcc.wificity");
        resource.setmClassName(className);
        return resource;
    }

    /** Hands the resource to the host's launcher (JumpUtils.openResource) and builds the screen it starts. */
    public static Activity open(ResourceSchema resource) throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Class.forName("com.cmcc.wificity.launch.JumpUtils")
                .getMethod("openResource", ResourceSchema.class, Context.class).invoke(null, resource, app);
        return started(5000);
    }

    /** The activity the program started last, built and resumed. */
    public static Activity started(long millis) throws Exception {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                return build(next);
            }
            Thread.sleep(20);
        }
        throw new AssertionError("no activity started");
    }

    /** The activity that from started next, built and resumed. */
    public static Activity next(Activity from) throws Exception {
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null) {
            throw new AssertionError("no activity started from " + from);
        }
        return build(next);
    }

    public static Activity build(Intent intent) throws Exception {
        Class<?> cls = Class.forName(intent.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(cls.asSubclass(Activity.class), intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** Runs the main looper until done holds (the stub server answers on other threads). */
    public static void await(BooleanSupplier done, long millis) throws Exception {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("timed out");
    }

    /** The texts of the visible text views under view. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<String>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    /** Lays the screen out after a page change as the phone draws it: the pager scrolls to the page meanwhile. */
    public static void drawn(Activity activity) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        activity.getWindow().getDecorView().draw(new Canvas(Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888)));
        Screens.layOut(activity);
    }
}
