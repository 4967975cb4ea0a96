package com.example.crazyflower.librarygame;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import java.time.Duration;
import java.util.HashSet;
import java.util.Set;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** Starts the app from its launcher entry and follows the intents that its screens send. */
final class Launch {
    private Launch() {
    }

    /** Starts the activity as a phone shows it: created, resumed, visible, its window focused. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T start(Intent intent) throws ClassNotFoundException {
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().windowFocusChanged(true).get();
    }

    static <T extends Activity> T launcher() throws ClassNotFoundException {
        Context app = RuntimeEnvironment.getApplication();
        return start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
    }

    /** Clicks the view and starts the activity that the click asked for. */
    static <T extends Activity> T follow(Activity from, int id) throws ClassNotFoundException {
        from.findViewById(id).performClick();
        return start(shadowOf(from).getNextStartedActivity());
    }

    static int shown(Activity screen, int id) {
        return screen.findViewById(id).getVisibility();
    }

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Lets the clock tick, one second at a time, until it reads the given time. */
    static void runClockTo(Activity screen, String time) {
        for (int n = 0; n < 3600 && !time.equals(text(screen, R.id.clock)); n++) {
            tick();
        }
    }

    static void tick() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /**
     * Types the answer and submits it, as the word game and the PK round take it. The screens
     * answer through messages that new threads send to the main looper: each such thread is
     * waited for and its message run, and so are the threads that those messages start.
     */
    static void answer(Activity game, String text) throws InterruptedException {
        ((EditText) game.findViewById(R.id.input)).setText(text);
        Set<Thread> before = new HashSet<>(Thread.getAllStackTraces().keySet());
        ((Button) game.findViewById(R.id.submit)).performClick();
        ShadowLooper main = shadowOf(Looper.getMainLooper());
        for (boolean busy = true; busy; ) {
            busy = false;
            for (Thread thread : Thread.getAllStackTraces().keySet()) {
                if (before.add(thread)) {
                    thread.join(5000);
                    busy = true;
                }
            }
            if (!main.isIdle()) {
                main.idle();
                busy = true;
            }
        }
    }
}
