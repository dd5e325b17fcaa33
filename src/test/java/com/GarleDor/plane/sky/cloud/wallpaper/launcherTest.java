/*
 * Drives launcher through setup and checks the whole start path: the murali defaults land in
 * preferences, the start placement counts one show, woodland is requested with the configured
 * delay and text, and a RESULT_OK reply leaves an ad placeholder on launcher's content view.
 */
package com.GarleDor.plane.sky.cloud.wallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class launcherTest {
    @Test
    public void startShowsTheStartAdAfterWoodland() {
        launcher start = Robolectric.buildActivity(launcher.class).setup().get();
        SharedPreferences prefs = start.getSharedPreferences("murali", Context.MODE_PRIVATE);
        // Checks that setDefaultValues wrote the "paging" default of "admob".
        assertEquals("admob", prefs.getString("paging", ""));
        String placement = start.getString(R.string.placement);
        assertEquals(1, student.getShownCount(start, placement));

        ShadowActivity.IntentForResult asked = shadowOf(start).getNextStartedActivityForResult();
        assertEquals(woodland.class.getName(), asked.intent.getComponent().getClassName());
        assertEquals(start.getResources().getInteger(R.integer.direction_id), asked.intent.getLongExtra("directions", 0));
        assertEquals(prefs.getString("climate", ""), asked.intent.getStringExtra("climate"));

        // receiveResult goes through launcher.onActivityResult, which hands it to
        // student.handleActivityResult.
        shadowOf(start).receiveResult(asked.intent, Activity.RESULT_OK, null);
        assertNotNull(studentTest.placeholder(start));
    }
}
