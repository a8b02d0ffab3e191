// Stand-in for the ad service's SDK: a full-screen ad with no network. loadAd() reports a load
// later on the main looper, or an error when the device is offline; the ad stays loaded until
// show(), which reports it shown and then closed at once, as if the viewer closed it; destroy()
// drops a load not yet reported.
package com.facebook.ads;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd implements Ad {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Context context;
    private InterstitialAdListener listener;
    private boolean adLoaded;
    private final Runnable loaded = new Runnable() {
        public void run() {
            NetworkInfo network = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
            if (network == null || !network.isConnected()) {
                if (listener != null) {
                    listener.onError(InterstitialAd.this, new AdError(1000, "Network Error"));
                }
                return;
            }
            adLoaded = true;
            if (listener != null) {
                listener.onAdLoaded(InterstitialAd.this);
            }
        }
    };

    /**
     * placementId is ignored, whereas the SDK uses it to pick the ad it requests.
     */
    public InterstitialAd(Context context, String placementId) {
        this.context = context;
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
