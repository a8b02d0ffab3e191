// Stand-in for the ad service's SDK: a blank banner of the given height. No network: loadAd()
// reports a load later on the main looper; destroy() drops a load not yet reported.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

public class AdView extends View implements Ad {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AdListener listener;
    private final Runnable loaded = new Runnable() {
        public void run() {
            if (listener != null) {
                listener.onAdLoaded(AdView.this);
            }
        }
    };

    /**
     * placementId is ignored, and loadAd never calls onError, unlike a real network request.
     */
    public AdView(Context context, String placementId, AdSize size) {
        super(context);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                (int) (size.height * context.getResources().getDisplayMetrics().density)));
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        handler.post(loaded);
    }

    public void destroy() {
        handler.removeCallbacks(loaded);
    }
}
