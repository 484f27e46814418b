/*
 * Holds the steps the Robolectric tests share to act as the user and as the system would. Time
 * moves in two ways: the main looper is idled explicitly, and real sleeps let io threads post
 * their results; waitFor() and settle() combine the two. follow() takes an activity's next started
 * intent and builds its target, row() forces a RecyclerView to lay out so its rows exist, press()
 * turns key codes into touches, and record() writes a row straight through FlowingWaterDaoUtils.
 */
package com.prilania.vtbbookkeeping;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prilania.vtbbookkeeping.entitys.FlowingWaterEntity;
import com.prilania.vtbbookkeeping.greendao.daoUtils.FlowingWaterDaoUtils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

/** Shared steps of the tests: running the main looper, following intents, reading rows. */
public final class TestSupport {
    private TestSupport() {
    }

    /** Drops the cached instances of the singletons, as a new process of the app would start. */
    public static void resetSingletons(Class<?>... singletons) throws ReflectiveOperationException {
        // Each class must declare a static field named exactly instance, otherwise
        // getDeclaredField throws NoSuchFieldException and the classes after it are not reset.
        for (Class<?> singleton : singletons) {
            java.lang.reflect.Field instance = singleton.getDeclaredField("instance");
            instance.setAccessible(true);
            // A null receiver is accepted because the field is static.
            instance.set(null, null);
        }
    }

    public static void grantStorage() {
        // With both permissions granted up front, permission checks against the application report
        // them as held, so no request is made.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** Runs the main looper until the condition holds, waiting for background work (5 s at most). */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 5000;
        // Idling once before the first check lets work that is already posted count, so a
        // condition that already holds returns without any sleep.
        shadowOf(Looper.getMainLooper()).idle();
        while (!condition.getAsBoolean()) {
            // The deadline uses wall-clock time because background threads run in real time; the
            // check comes before each 20 ms sleep, so the last try may run slightly past the
            // limit.
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met in time");
            }
            sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Lets io-thread work land on the main looper. */
    public static void settle() {
        // Ten rounds of 20 ms give background threads about 200 ms in all; there is no condition,
        // so slower work can still be pending afterwards.
        for (int i = 0; i < 10; i++) {
            sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    public static void sleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            // Sets the interrupt flag again instead of throwing, so callers go on and code further
            // up can still see the interrupt.
            Thread.currentThread().interrupt();
        }
    }

    /** Starts, as Android would, the activity that the given one asked for last. */
    public static <T extends Activity> T follow(Activity from, Class<T> expected) {
        // getNextStartedActivity removes the intent from the queue, so a second follow() on the
        // same activity needs a new start.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no activity started", intent);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        // The target is built from the same intent so its extras reach it; setup() takes it
        // through create, start and resume before settle() lets its loading finish.
        T next = Robolectric.buildActivity(expected, intent).setup().get();
        settle();
        return next;
    }

    /** Lays the list out and returns its row at the position. */
    public static View row(RecyclerView list, int position) {
        // The width is exactly 720 and the height at most 4000, so only rows that fit in 4000
        // pixels are created; asking for a row beyond them fails the assertion below.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 720, list.getMeasuredHeight());
        // findViewByPosition returns only rows that are laid out, hence the null check.
        View row = list.getLayoutManager().findViewByPosition(position);
        assertNotNull("no row " + position, row);
        return row;
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    public static void click(View root, int id) {
        root.findViewById(id).performClick();
        // Idling runs the handlers that the click posted before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Stores a record as the add screen would. */
    public static FlowingWaterEntity record(String date, String amount, String key, String name) {
        FlowingWaterEntity entity = new FlowingWaterEntity();
        // For "2024-03-05" this stores year "2024" and month "2024-03"; a date shorter than seven
        // characters throws StringIndexOutOfBoundsException.
        entity.setBelongingYear(date.substring(0, 4));
        entity.setBelongingMonth(date.substring(0, 7));
        entity.setBelongingDate(date);
        // The amount is stored as text with its sign; the tests pass expenses negative, such as
        // "-120", and income positive.
        entity.setAmount(amount);
        entity.setKey(key);
        entity.setName(name);
        entity.setTime(System.currentTimeMillis());
        new FlowingWaterDaoUtils(RuntimeEnvironment.getApplication()).insertOrReplaceFlowingWater(entity);
        return entity;
    }

    public static ViewGroup content(Activity activity) {
        return activity.findViewById(android.R.id.content);
    }

    /** Taps the keys of the keyboard as a finger would. */
    public static void press(KeyboardView keyboardView, int... codes) {
        for (int code : codes) {
            Keyboard.Key key = null;
            // There is no break, so when several keys share a code the last one in the list is
            // tapped.
            for (Keyboard.Key k : keyboardView.getKeyboard().getKeys()) {
                if (k.codes[0] == code) {
                    key = k;
                }
            }
            assertNotNull("no key " + code, key);
            // Key positions are relative to the keyboard's content area, so the padding is added;
            // aiming at the centre keeps the touch off neighbouring keys.
            float x = key.x + key.width / 2f + keyboardView.getPaddingLeft();
            float y = key.y + key.height / 2f + keyboardView.getPaddingTop();
            long now = SystemClock.uptimeMillis();
            // A DOWN and an UP at the same point 10 ms apart form a tap, and idling afterwards
            // delivers what the keyboard's listener posted.
            keyboardView.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
            keyboardView.onTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_UP, x, y, 0));
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
