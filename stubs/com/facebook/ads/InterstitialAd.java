// Stand-in for the ad service's SDK: a full-screen ad with no network. loadAd() reports a load
// later on the main looper; the ad stays loaded until show(), which reports it shown and then
// closed at once, as if the viewer closed it; destroy() drops a load not yet reported.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd implements Ad {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private InterstitialAdListener listener;
    private boolean adLoaded;
    private final Runnable loaded = new Runnable() {
        public void run() {
            adLoaded = true;
            if (listener != null) {
                listener.onAdLoaded(InterstitialAd.this);
            }
        }
    };

    public InterstitialAd(Context context, String placementId) {
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        handler.removeCallbacks(loaded);
        handler.post(loaded);
    }

    public boolean isAdLoaded() {
        return adLoaded;
    }

    public boolean show() {
        if (!adLoaded) {
            return false;
        }
        adLoaded = false;
        if (listener != null) {
            listener.onInterstitialDisplayed(this);
            listener.onInterstitialDismissed(this);
        }
        return true;
    }

    public void destroy() {
        handler.removeCallbacks(loaded);
        adLoaded = false;
    }
}
