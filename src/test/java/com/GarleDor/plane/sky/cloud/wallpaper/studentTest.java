/*
 * Tests student's ad flow across its providers on a plain Activity whose murali preferences start
 * at their XML defaults. Each test sets a provider and loads an interstitial, with or without
 * showing it. It then checks the placeholder on the content view, the toasts, and the
 * per-placement shown and click counts that student reports.
 */
package com.GarleDor.plane.sky.cloud.wallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.ViewGroup;
import android.widget.TextView;

import com.unity3d.ads.UnityAds;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class studentTest {
    /** An Activity of another class than the one that loads. */
    public static class other extends Activity {
    }

    private Activity activity;
    private SharedPreferences prefs;

    @Before
    public void setUp() throws Exception {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        PreferenceManager.setDefaultValues(activity, "murali", Context.MODE_PRIVATE, R.xml.murali, false);
        prefs = activity.getSharedPreferences("murali", Context.MODE_PRIVATE);
        student.init(activity);
        // The Unity stand-in keeps its state per process; start each test uninitialized.
        Field initialized = UnityAds.class.getDeclaredField("initialized");
        initialized.setAccessible(true);
        // Passing null targets the static field; without this reset, a Unity test that initialized
        // earlier would leave every non-empty placement ready.
        initialized.setBoolean(null, false);
    }

    /** The ad placeholder laid over activity, or null. */
    static TextView placeholder(Activity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        int count = content.getChildCount();
        // addContentView appends, so the last child is the newest placeholder; an empty content
        // view gives null.
        return count == 0 ? null : (TextView) content.getChildAt(count - 1);
    }

    private void poolsOn() {
        // commit writes synchronously so student sees the flag at once; the tests that check
        // toasts turn this on first.
        prefs.edit().putBoolean("pools", true).commit();
    }

    @Test
    public void providerIsMatchedInLowercaseAndAnUnknownOneLoadsNothing() {
        poolsOn();
        student.setProvider("AdMob");
        student.loadInterstitial("unit", activity, 0L, "p");
        assertEquals("Ad", placeholder(activity).getText().toString());

        student.setProvider("nobody");
        // An unknown provider loads nothing, and the toast text is whatever "sambhddha" holds in
        // preferences.
        student.loadInterstitialNoShow("unit", activity, "p");
        assertEquals(prefs.getString("sambhddha", ""), ShadowToast.getTextOfLatestToast());
        assertFalse(student.isAdReady(activity));
    }

    @Test
    public void shouldShowAdFollowsStartAndRangeAndStopsAtTheClickLimit() {
        // With arguments 2, 3 and 5, the six calls for "p" give false, false, true, false, false,
        // true: a show on the third call and on every third call after it.
        boolean[] expected = {false, false, true, false, false, true};
        for (boolean shown : expected) {
            assertEquals(shown, student.shouldShowAd(activity, "p", 2L, 3L, 5L));
        }

        student.setProvider("admob");
        student.loadInterstitial("unit", activity, 0L, "clicked");
        // One click on "clicked" reaches the limit of 1 passed below, so that placement stops
        // while an unclicked one still shows.
        placeholder(activity).performClick();
        assertFalse(student.shouldShowAd(activity, "clicked", 0L, 1L, 1L));
        assertTrue(student.shouldShowAd(activity, "unclicked", 0L, 1L, 1L));
    }

    @Test
    public void loadInterstitialShowsAtOnceAndClicksAreCounted() {
        student.setProvider("admob");
        student.loadInterstitial("unit", activity, 0L, "admob-p");
        // With a delay of 0 the ad shows at once, so the show count is 1 before any tap.
        assertEquals(1, student.getShownCount(activity, "admob-p"));
        // The tap listener removes the placeholder before reporting, so the view is gone after the
        // click.
        placeholder(activity).performClick();
        assertNull(placeholder(activity));
        assertEquals(1, student.getClickCount(activity, "admob-p"));

        student.setProvider("facebook");
        student.loadInterstitial("unit", activity, 0L, "facebook-p");
        placeholder(activity).performClick();
        assertNull(placeholder(activity));
        assertEquals(1, student.getClickCount(activity, "facebook-p"));
    }

    @Test
    public void unityLoadInterstitialShowsOnReadyAndAgainOnceReady() {
        student.setProvider("unity");
        // setUp left UnityAds uninitialized, so the first call shows once the placement turns
        // ready, and the second finds it ready at once; each played video adds a click with no
        // tap, giving 1 then 2.
        student.loadInterstitial("game#video", activity, 0L, "unity-p");
        assertEquals(1, student.getClickCount(activity, "unity-p"));
        student.loadInterstitial("game#video", activity, 0L, "unity-p");
        assertEquals(2, student.getClickCount(activity, "unity-p"));
    }

    @Test
    public void anEmptyAdUnitIdFailsWithoutAShow() {
        poolsOn();
        student.setProvider("admob");
        student.loadInterstitial("", activity, 0L, "p");
        // The AdMob class fails an empty ad unit id with ERROR_CODE_INVALID_REQUEST, which is 1,
        // and the toast shows that code.
        assertEquals("1", ShadowToast.getTextOfLatestToast());
        student.setProvider("facebook");
        // Facebook's empty placement id goes to onError, and neither provider lays a placeholder
        // or counts a show.
        student.loadInterstitial("", activity, 0L, "p");
        assertNull(placeholder(activity));
        assertEquals(0, student.getShownCount(activity, "p"));
    }

    @Test
    public void preloadedAdShowsOnlyForTheClassThatLoadedIt() {
        poolsOn();
        // Setting "recurrent" to "all" makes the show count under "all" too, as the last assertion
        // checks.
        prefs.edit().putString("recurrent", "all").commit();
        Activity stranger = Robolectric.buildActivity(other.class).setup().get();
        student.setProvider("admob");
        student.loadInterstitialNoShow("unit", activity, "pre");
        assertTrue(student.isAdReady(activity));
        // The loaded ad belongs to activity's class, so an Activity of class other sees no ready
        // ad.
        assertFalse(student.isAdReady(stranger));

        // Showing on the other class toasts the "nasa" text, lays no placeholder and counts
        // nothing.
        student.showAd(stranger, 0, "pre");
        assertEquals(prefs.getString("nasa", ""), ShadowToast.getTextOfLatestToast());
        assertNull(placeholder(activity));
        assertEquals(0, student.getShownCount(activity, "pre"));

        student.showAd(activity, 0, "pre");
        assertNotNull(placeholder(activity));
        assertEquals(1, student.getShownCount(activity, "pre"));
        assertEquals(1, student.getShownCount(activity, "all"));
    }

    @Test
    public void unityPreloadCountsItsViewUnderItsOwnPlacement() {
        student.setProvider("unity");
        // placement is set to another name to show that the view is counted under "pre", the name
        // passed to loadInterstitialNoShow.
        student.placement = "elsewhere";
        student.loadInterstitialNoShow("game#video", activity, "pre");
        assertTrue(student.isAdReady(activity));
        student.showAd(activity, 0, "pre");
        assertEquals(1, student.getClickCount(activity, "pre"));
    }

    @Test
    public void showAdWithADirectionWaitsForWoodland() {
        student.setProvider("admob");
        student.loadInterstitialNoShow("unit", activity, "pre");
        // A non-zero delay first starts woodland for a result, passing the 300 as its "directions"
        // extra.
        student.showAd(activity, 300, "pre");

        ShadowActivity.IntentForResult asked = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(woodland.class.getName(), asked.intent.getComponent().getClassName());
        assertEquals(300, asked.intent.getLongExtra("directions", 0));
        // A cancelled woodland leaves no placeholder, but the show has already been counted once.
        student.handleActivityResult(asked.requestCode, Activity.RESULT_CANCELED, null);
        assertNull(placeholder(activity));
        assertEquals(1, student.getShownCount(activity, "pre"));
    }

    @Test
    public void destroyAdsDropsLoadedAds() {
        student.setProvider("admob");
        student.loadInterstitialNoShow("unit", activity, "p");
        student.destroyAds(activity);
        assertFalse(student.isAdReady(activity));

        student.setProvider("facebook");
        student.loadInterstitialNoShow("unit", activity, "p");
        assertTrue(student.isAdReady(activity));
        student.destroyAds(activity);
        assertFalse(student.isAdReady(activity));
    }
}
