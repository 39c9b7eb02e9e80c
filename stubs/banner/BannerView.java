// Stand-in for the ad SDK's banner view: a grey placeholder of the ad size; loading makes its ad service, no network.
package banner;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import adinternal.AdController;

import mobileads.AdRequest;

/**
 * Measures from its dp size; loading goes to its controller.
 */
public final class BannerView extends View {
    public final AdController controller = new AdController();
    public String adUnitId;
    public int widthDp;
    public int heightDp;

    public BannerView(Context context) {
        super(context);
        setBackgroundColor(Color.LTGRAY);
    }

    /**
     * The ad SDK throws when this is set twice; this stub overwrites.
     */
    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(int widthDp, int heightDp) {
        this.widthDp = widthDp;
        this.heightDp = heightDp;
        requestLayout();
    }

    public void loadAd(AdRequest request) {
        if (adUnitId == null || widthDp <= 0 || heightDp <= 0) {
            throw new IllegalStateException("The ad size and ad unit ID must be set before loadAd is called.");
        }
        controller.load(request);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        setMeasuredDimension(resolveSize(Math.round(widthDp * density), widthMeasureSpec),
                resolveSize(Math.round(heightDp * density), heightMeasureSpec));
    }
}
