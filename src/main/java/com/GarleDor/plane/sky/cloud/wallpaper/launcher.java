/*
 * Prepares the app at start: seeds the private "murali" preferences, gives student the provider
 * name and this Activity, then asks it for the start interstitial; activity results and
 * destruction are passed straight on to student.
 */
package com.GarleDor.plane.sky.cloud.wallpaper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;

/**
 * Starts the app: lays the default "murali" settings, then loads and shows the start placement's
 * interstitial, handing woodland's result on to student.
 */
public class launcher extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // With readAgain false, the XML defaults are written only the first time, so values
        // already stored are kept on later launches.
        PreferenceManager.setDefaultValues(this, "murali", Context.MODE_PRIVATE, R.xml.murali, false);
        student.setProvider(getString(R.string.provider));
        student.init(this);
        student.loadInterstitial(getString(R.string.ad_unit_id), this, (long) getResources().getInteger(R.integer.direction_id), getString(R.string.placement));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        student.handleActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        student.destroyAds(this);
        super.onDestroy();
    }
}
