// Stand-in, not an ad SDK: the full-screen placeholder that the AdMob and Facebook stand-ins in
// stubs/ show in place of an interstitial. No ad is served here.
package adstandin;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

public final class Placeholder {
    private Placeholder() {
    }

    /** Lays a solid full-screen "Ad" over activity; a tap removes it, then runs onTap. */
    public static void show(Activity activity, int colour, final Runnable onTap) {
        TextView ad = new TextView(activity);
        ad.setText("Ad");
        ad.setTextSize(48);
        ad.setTextColor(Color.WHITE);
        ad.setBackgroundColor(colour);
        ad.setGravity(Gravity.CENTER);
        ad.setClickable(true);
        ad.setOnClickListener(view -> {
            ((ViewGroup) view.getParent()).removeView(view);
            onTap.run();
        });
        activity.addContentView(ad, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }
}
