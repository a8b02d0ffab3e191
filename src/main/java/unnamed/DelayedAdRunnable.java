package unnamed;

import com.ralladex.photo.frame.ButterflyPhotoFrame.BFIY_activity.BFIY_Splash;

/**
 * Posted by SplashRunnable with a 3000 ms delay. It shows the interstitial only if it has loaded
 * by then; otherwise nothing happens.
 */
public class DelayedAdRunnable implements Runnable {

    public final SplashRunnable owner;

    public DelayedAdRunnable(SplashRunnable owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        if (BFIY_Splash.getInterstitialAd(owner.splash) != null && BFIY_Splash.getInterstitialAd(owner.splash).isAdLoaded()) {
            BFIY_Splash.getInterstitialAd(owner.splash).setAdListener(new CreationAdListener(this));
            owner.splash.adDialog.dismiss();
            BFIY_Splash.getInterstitialAd(owner.splash).show();
        }
    }
}
