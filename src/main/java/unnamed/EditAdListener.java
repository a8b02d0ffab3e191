/*
 * Interstitial callbacks for the edit screen, attached by EditAdRunnable just before show(). Only
 * dismissal acts: it hands control back to the edit activity through continueAfterAd, so editing
 * resumes after the ad closes.
 */
package unnamed;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.ralladex.photo.frame.ButterflyPhotoFrame.BFIY_activity.BFIY_EditActivity;

public class EditAdListener implements InterstitialAdListener {

    public final EditAdRunnable owner;

    public EditAdListener(EditAdRunnable owner) {
        this.owner = owner;
    }

    @Override
    public void onAdLoaded(Ad ad) {
    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onError(Ad ad, AdError adError) {
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        // owner.activity is the edit activity the runnable was built with.
        BFIY_EditActivity.continueAfterAd(owner.activity);
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }
}
