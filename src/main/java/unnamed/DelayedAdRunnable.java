package unnamed;

import android.content.Intent;

import com.ralladex.photo.frame.ButterflyPhotoFrame.BFIY_activity.BFIY_MyCreationActivity;
import com.ralladex.photo.frame.ButterflyPhotoFrame.BFIY_activity.BFIY_Splash;

/**
 * Posted by SplashRunnable with a 3000 ms delay. It shows the interstitial only if it has loaded
 * by then; otherwise it closes the dialog and opens the creations screen.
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
        } else {
            owner.splash.adDialog.dismiss();
            owner.splash.startActivity(new Intent(owner.splash, BFIY_MyCreationActivity.class));
        }
    }
}
