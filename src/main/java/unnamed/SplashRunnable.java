/*
 * Runs on the splash screen and first closes the current dialog. If the interstitial has not
 * loaded, it goes straight to the creations screen. Otherwise it shows the waiting dialog again
 * and posts DelayedAdRunnable to run 3000 ms later, giving the ad a chance to be shown.
 */
package unnamed;

import android.content.Intent;
import android.os.Handler;

import com.ralladex.photo.frame.ButterflyPhotoFrame.BFIY_activity.BFIY_MyCreationActivity;
import com.ralladex.photo.frame.ButterflyPhotoFrame.BFIY_activity.BFIY_Splash;

public class SplashRunnable implements Runnable {
    public final BFIY_Splash splash;

    public SplashRunnable(BFIY_Splash splash) {
        this.splash = splash;
    }

    @Override
    public void run() {
        splash.adDialog.dismiss();
        if (!BFIY_Splash.getInterstitialAd(splash).isAdLoaded()) {
            splash.startActivity(new Intent(splash, BFIY_MyCreationActivity.class));
        } else {
            splash.showAdDialog();
            // The Handler binds to the calling thread's looper, so the delayed runnable runs on
            // that same thread.
            new Handler().postDelayed(new DelayedAdRunnable(this), 3000);
        }
    }
}
