package com.cmcc.wificity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

import org.robolectric.annotation.LooperMode;
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedLooper;

/**
 * Before each test: waits until the work that the program runs on other threads for the tests before
 * (requests, parsers, AsyncTasks) has ended, then drops what it posted to the main thread since, so no
 * test meets an earlier test's late answers or writes. Robolectric calls it as a lifecycle plug-in
 * (src/test/resources/META-INF/services).
 */
public final class BackgroundWork implements TestEnvironmentLifecyclePlugin {

    /** Threads still at work after a whole wait: the program's long-lived loops, not one request. */
    private static final Set<Thread> LONG_LIVED = Collections.newSetFromMap(new WeakHashMap<>());

    @Override
    public void onSetupApplicationState() {
        long end = System.currentTimeMillis() + 10000;
        for (List<Thread> busy = busy(); !busy.isEmpty(); busy = busy()) {
            if (System.currentTimeMillis() > end) {
                LONG_LIVED.addAll(busy);
                System.err.println("BackgroundWork: still at work after 10 s, not waited for again: " + busy);
                break;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
        cancelTimers();
        if (ShadowLooper.looperMode() == LooperMode.Mode.PAUSED) {
            ShadowPausedLooper.resetLoopers();
        }
    }

    /**
     * Cancels the timers that the tests before started (an ad banner's or a forum home's page turns, whose
     * screens no test destroys), as Timer.cancel does: their late turns would run on this test's main thread.
     */
    private static void cancelTimers() {
        for (Thread t : Thread.getAllStackTraces().keySet()) {
            if (!t.getClass().getName().equals("java.util.TimerThread")) {
                continue;
            }
            try {
                java.lang.reflect.Field queueField = t.getClass().getDeclaredField("queue");
                java.lang.reflect.Field open = t.getClass().getDeclaredField("newTasksMayBeScheduled");
                queueField.setAccessible(true);
                open.setAccessible(true);
                Object queue = queueField.get(t);
                java.lang.reflect.Method clear = queue.getClass().getDeclaredMethod("clear");
                clear.setAccessible(true);
                synchronized (queue) {
                    open.setBoolean(t, false);
                    clear.invoke(queue);
                    queue.notify();
                }
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** The threads running (not waiting) in the program's code, other than this one and the stub server's. */
    private static List<Thread> busy() {
        List<Thread> out = new ArrayList<>();
        for (Map.Entry<Thread, StackTraceElement[]> e : Thread.getAllStackTraces().entrySet()) {
            Thread t = e.getKey();
            if (t == Thread.currentThread() || LONG_LIVED.contains(t) || t.getName().startsWith("stub-")
                    || (t.getState() != Thread.State.RUNNABLE && t.getState() != Thread.State.BLOCKED)) {
                continue;
            }
            for (StackTraceElement frame : e.getValue()) {
                if (!frame.getClassName().matches("(java|javax|jdk|sun|com\\.sun|android|androidx|dalvik|libcore|org\\.robolectric"
                        + "|org\\.junit|org\\.apache\\.maven|org\\.conscrypt|com\\.google|stubserver)\\..*")) {
                    out.add(t);
                    break;
                }
            }
        }
        return out;
    }
}
