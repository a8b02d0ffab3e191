// Stand-in for the ad service's SDK: a native ad with no network and empty texts. loadAd()
// reports a load later on the main looper; a registered clickable view reports a click; destroy()
// drops a load not yet reported and the clicks.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

public class NativeAd implements Ad {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private NativeAdListener listener;
    private List<View> clickableViews = new ArrayList<>();
    private final Runnable loaded = new Runnable() {
        public void run() {
            if (listener != null) {
                listener.onAdLoaded(NativeAd.this);
            }
        }
    };

    /**
     * The placement ID is ignored here; the real SDK loads ads for it.
     */
    public NativeAd(Context context, String placementId) {
    }

    public void setAdListener(NativeAdListener listener) {
        this.listener = listener;
    }

    /**
     * Always succeeds here; the real SDK may call onError instead.
     */
    public void loadAd() {
        handler.post(loaded);
    }

    public void registerViewForInteraction(View view, MediaView mediaView, ImageView iconView, List<View> clickableViews) {
        this.clickableViews = clickableViews;
        for (View clickable : clickableViews) {
            clickable.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    listener.onAdClicked(NativeAd.this);
                }
            });
        }
    }

    public void unregisterView() {
        for (View clickable : clickableViews) {
            clickable.setOnClickListener(null);
        }
        clickableViews = new ArrayList<>();
    }

    public void destroy() {
        handler.removeCallbacks(loaded);
        unregisterView();
    }

    public String getAdvertiserName() {
        return "";
    }

    public String getAdSocialContext() {
        return "";
    }

    public String getAdCallToAction() {
        return "";
    }

    public String getAdBodyText() {
        return "";
    }

    public String getSponsoredTranslation() {
        return "";
    }

    public boolean hasCallToAction() {
        return false;
    }
}
