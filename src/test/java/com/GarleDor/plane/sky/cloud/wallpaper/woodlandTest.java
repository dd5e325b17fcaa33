/*
 * Checks woodland's timing. It starts the screen with a 500 ms delay and checks that the text is
 * shown, that nothing finishes at 499 ms, and that one more millisecond finishes it with
 * RESULT_OK.
 */
package com.GarleDor.plane.sky.cloud.wallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class woodlandTest {
    @Test
    public void showsTheTextThenHandsBackOkAfterTheDelay() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), woodland.class)
                .putExtra("directions", 500L).putExtra("climate", "Wait");
        // create() alone runs onCreate; the posted Runnable waits on the main looper until its
        // clock is advanced.
        woodland screen = Robolectric.buildActivity(woodland.class, intent).create().get();
        ViewGroup content = screen.findViewById(android.R.id.content);
        assertEquals("Wait", ((TextView) content.getChildAt(0)).getText().toString());

        // idleFor moves the looper clock forward; 499 ms falls one short of the posted delay.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(499));
        assertFalse(screen.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
    }
}
