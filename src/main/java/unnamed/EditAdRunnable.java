package unnamed;

import com.ralladex.photo.frame.ButterflyPhotoFrame.BFIY_activity.BFIY_EditActivity;

/**
 * Edit-screen counterpart of SplashAdRunnable. If the interstitial has loaded, the listener is
 * attached before show() so that dismissal reaches continueAfterAd; otherwise the dialog closes and
 * continueAfterAd runs at once.
 */
public class EditAdRunnable implements Runnable {
    public final BFIY_EditActivity activity;

    public EditAdRunnable(BFIY_EditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (BFIY_EditActivity.getInterstitialAd(activity) != null && BFIY_EditActivity.getInterstitialAd(activity).isAdLoaded()) {
            BFIY_EditActivity.getInterstitialAd(activity).setAdListener(new EditAdListener(this));
            activity.adDialog.dismiss();
            BFIY_EditActivity.getInterstitialAd(activity).show();
        } else {
            activity.adDialog.dismiss();
            BFIY_EditActivity.continueAfterAd(activity);
        }
    }
}
