package com.GarleDor.plane.sky.cloud.wallpaper;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

/**
 * Opened by student for a result before an ad shows. Shows the "climate" text and hands back
 * RESULT_OK once "directions" milliseconds have passed; Back before then leaves RESULT_CANCELED.
 */
public class woodland extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        TextView climate = new TextView(this);
        climate.setText(getIntent().getStringExtra("climate"));
        setContentView(climate);

        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                setResult(RESULT_OK);
                finish();
            }
        }, getIntent().getLongExtra("directions", 0));
    }
}
