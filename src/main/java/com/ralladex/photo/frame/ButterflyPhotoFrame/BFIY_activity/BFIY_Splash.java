/*
 * Runs the start screen: it goes full screen, stores the display size in static fields, shows a
 * native ad when online, and loads an interstitial that gates navigation. The start and
 * my-creation buttons set flag to 1 or 2, then pass a storage and camera permission check; once it
 * passes, proceedToNextScreen opens the matching screen directly or shows a loading dialog and,
 * after a delay, the interstitial. flag is the shared state that the delayed runnables and
 * onInterstitialDismissed read to choose BFIY_MainActivity or BFIY_MyCreationActivity. A failed
 * interstitial is destroyed and reloaded after 3000 ms while the activity lives.
 */
package com.ralladex.photo.frame.ButterflyPhotoFrame.BFIY_activity;

import android.app.Activity;
import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;
import com.ralladex.photo.frame.ButterflyPhotoFrame.R;

import java.util.ArrayList;
import java.util.List;

import lal.adhish.gifprogressbar.GifView;

public class BFIY_Splash extends Activity {
    /**
     * Public static, overwritten with the default display's pixel size in each onCreate.
     */
    public static int screenHeight;
    public static int screenWidth;
    public NativeAd nativeAd;
    public LinearLayout bannerLayout;
    public LinearLayout contentLayout;
    public InterstitialAd interstitialAd;
    /**
     * Loading dialog from showAdDialog; closed by the delayed runnable or when the interstitial is
     * displayed.
     */
    public AlertDialog adDialog;
    /**
     * 0 until a button is pressed, 1 for the main screen, 2 for the my-creation screen;
     * proceedToNextScreen does nothing while it is 0.
     */
    public int flag = 0;
    public ImageView myCreationButton;
    public ImageView startButton;
    public ImageView rateButton;
    /**
     * Never cleared once set, so after the first toast every later back press exits.
     */
    public boolean backPressedOnce = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title must be removed before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.bfly_activity_splash);
        bottomLayout = findViewById(R.id.bottom);
        // Offline, no native ad is requested and the bottom area is hidden.
        if (isNetworkAvailable()) {
            loadNativeAd();
            bottomLayout.setVisibility(View.VISIBLE);
        } else {
            bottomLayout.setVisibility(View.GONE);
        }

        // The interstitial loads regardless of connectivity; while offline it fails and onError
        // keeps retrying every 3000 ms.
        loadInterstitialAd();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        screenHeight = displayMetrics.heightPixels;
        screenWidth = displayMetrics.widthPixels;
        bindButtons();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        if (nativeAd != null) {
            nativeAd.destroy();
        }
    }

    /**
     * Each navigation button stores its target in flag before the permission check, because a
     * grant arrives later in onRequestPermissionsResult, and proceedToNextScreen reads flag at
     * that point.
     */
    public final void bindButtons() {
        startButton = findViewById(R.id.start);
        myCreationButton = findViewById(R.id.mycreation);
        rateButton = findViewById(R.id.rate);
        myCreationButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                flag = 2;
                checkAndRequestPermissions();
            }
        });
        startButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                flag = 1;
                checkAndRequestPermissions();
            }
        });
        rateButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                openMarketPage();
            }
        });
    }

    /**
     * API levels up to LOLLIPOP skip the check and proceed at once; later levels proceed only when
     * hasPermissions holds, and otherwise navigation waits for onRequestPermissionsResult.
     */
    public final void checkAndRequestPermissions() {
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP || hasPermissions()) {
            proceedToNextScreen();
        } else {
            requestPermissions();
        }
    }

    public final boolean hasPermissions() {
        int storagePermission = checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int cameraPermission = checkSelfPermission(Manifest.permission.CAMERA);
        // Both permissions are required together.
        return storagePermission == PackageManager.PERMISSION_GRANTED && cameraPermission == PackageManager.PERMISSION_GRANTED;

    }

    public final void requestPermissions() {
        // Request code 1 is the one onRequestPermissionsResult matches; storage comes at index 0
        // and camera at index 1, the order the result check reads.
        requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, 1);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 1) {
            // Navigation continues only when both entries are granted; an empty result, which the
            // platform delivers when the request is interrupted, counts as denied.
            if (grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED || grantResults[1] != PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(this, "Permission Denied.", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(this, "Permission Granted.", Toast.LENGTH_SHORT).show();
                proceedToNextScreen();
            }
        }
    }

    /**
     * With flag 1 and no loaded interstitial, the main screen opens at once. Otherwise a
     * non-cancelable loading dialog is shown, and after 3000 ms the runnable closes it and then
     * shows the ad if it is still loaded, or else opens the main screen. On the ad path,
     * onInterstitialDismissed does the navigation.
     */
    public final void proceedToNextScreen() {
        if (flag == 1) {
            if (!interstitialAd.isAdLoaded()) {
                startActivity(new Intent(getApplicationContext(), BFIY_MainActivity.class));
            } else {
                showAdDialog();
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        if (adDialog != null) {
                            adDialog.dismiss();
                        }
                        if (interstitialAd == null) {
                            return;
                        }
                        // The ad can stop being loaded during the delay; navigation then happens
                        // here, because onInterstitialDismissed will never fire.
                        if (interstitialAd.isAdLoaded()) {
                            interstitialAd.show();
                        } else {
                            startActivity(new Intent(getApplicationContext(), BFIY_MainActivity.class));
                        }
                    }
                }, 3000);
            }
        } else if (flag == 2) {
            // Same flow as flag 1, but with a null check, a 2000 ms delay and
            // BFIY_MyCreationActivity as the target.
            if (interstitialAd != null && interstitialAd.isAdLoaded()) {
                showAdDialog();
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        if (adDialog != null) {
                            adDialog.dismiss();
                        }
                        if (interstitialAd == null) {
                            return;
                        }
                        if (interstitialAd.isAdLoaded()) {
                            interstitialAd.show();
                        } else {
                            startActivity(new Intent(BFIY_Splash.this, BFIY_MyCreationActivity.class));
                        }
                    }
                }, 2000);
                // The return keeps the direct start below from also opening the screen while the
                // ad path is pending.
                return;
            }
            startActivity(new Intent(this, BFIY_MyCreationActivity.class));
        }
    }

    public final void openMarketPage() {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
    }

    /**
     * The first press only shows a toast; any later press performs the default back action.
     */
    @Override
    public void onBackPressed() {
        if (!this.backPressedOnce) {
            Toast.makeText(this, "Please click BACK again to exit", Toast.LENGTH_SHORT).show();
            this.backPressedOnce = true;
            return;
        }
        super.onBackPressed();
    }

    /**
     * Called from onCreate and from the retry in onError; each call creates a new instance in
     * interstitialAd.
     */
    public final void loadInterstitialAd() {
        interstitialAd = new InterstitialAd(getApplicationContext(), getResources().getString(R.string.interstitial_fb));
        interstitialAd.setAdListener(new InterstitialAdListener() {
            public void onAdLoaded(Ad ad) {
            }

            // The loading dialog closes as soon as the ad covers the screen.
            public void onInterstitialDisplayed(Ad ad) {
                if (adDialog != null) {
                    adDialog.dismiss();
                }
            }

            // On the ad path, navigation happens here and is chosen by flag: 2 opens my creations,
            // any other value opens the main screen.
            public void onInterstitialDismissed(Ad ad) {
                if (flag == 2) {
                    startActivity(new Intent(BFIY_Splash.this, BFIY_MyCreationActivity.class));
                } else {
                    startActivity(new Intent(getApplicationContext(), BFIY_MainActivity.class));
                }
            }

            // A failed ad is destroyed; a new one is loaded 3000 ms later unless this screen is gone.
            public void onError(Ad ad, AdError adError) {
                interstitialAd.destroy();
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        if (!isDestroyed()) {
                            loadInterstitialAd();
                        }
                    }
                }, 3000);
            }

            public void onAdClicked(Ad ad) {
            }

            public void onLoggingImpression(Ad ad) {
            }
        });
        interstitialAd.loadAd();
    }

    /**
     * Assigned in onCreate before use; it is made visible only when a network was found.
     */
    public LinearLayout bottomLayout;

    /**
     * Checks connectivity again; offline, it hides native_ad_container. On load it builds the ad
     * view from fb_native_ad_unit, fills title, social context and call-to-action text, inserts an
     * AdOptionsView and registers the unit with its media and icon views.
     */
    public final void loadNativeAd() {

        LinearLayout nativeAdContainer = findViewById(R.id.native_ad_container);
        if (isNetworkAvailable()) {
            nativeAd = new NativeAd(this, getResources().getString(R.string.native_fb));
            nativeAd.setAdListener(new NativeAdListener() {
                @Override
                public void onMediaDownloaded(Ad ad) {

                }

                @Override
                public void onLoggingImpression(Ad ad) {

                }

                @Override
                public void onAdLoaded(Ad ad) {
                    // Clears any earlier registration before the views are rebuilt and registered
                    // again below.
                    nativeAd.unregisterView();

                    bannerLayout = findViewById(R.id.native_ad_container);
                    LayoutInflater inflater = LayoutInflater.from(BFIY_Splash.this);
                    // attachToRoot false returns the inflated unit itself, so it is added to the
                    // container explicitly on the next line.
                    contentLayout = (LinearLayout) inflater.inflate(R.layout.fb_native_ad_unit, bannerLayout, false);
                    bannerLayout.addView(contentLayout);

                    ImageView nativeAdIcon = contentLayout.findViewById(R.id.native_ad_icon);
                    TextView nativeAdTitle = contentLayout.findViewById(R.id.native_ad_title);
                    MediaView nativeAdMedia = contentLayout.findViewById(R.id.native_ad_media);
                    TextView nativeAdSocialContext = contentLayout.findViewById(R.id.native_ad_social_context);

                    Button nativeAdCallToAction = contentLayout.findViewById(R.id.native_ad_call_to_action);

                    nativeAdTitle.setText(nativeAd.getAdvertiserName());
                    nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
                    nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
                    // INVISIBLE rather than GONE keeps the button's space in the layout when the
                    // ad has no call to action.
                    nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);

                    AdOptionsView adChoicesView = new AdOptionsView(BFIY_Splash.this, nativeAd, null);
                    // Inserted at child index 1 of the container, not appended at the end.
                    bannerLayout.addView(adChoicesView, 1);

                    // Only the title and the call-to-action button are passed as clickable views
                    // for the ad.
                    List<View> clickableViews = new ArrayList<>();
                    clickableViews.add(nativeAdTitle);
                    clickableViews.add(nativeAdCallToAction);

                    nativeAd.registerViewForInteraction(contentLayout, nativeAdMedia, nativeAdIcon, clickableViews);

                }

                @Override
                public void onError(Ad ad, AdError adError) {

                }

                @Override
                public void onAdClicked(Ad ad) {

                }
            });
            nativeAd.loadAd();
        } else {
            nativeAdContainer.setVisibility(View.GONE);
        }

    }

    /**
     * True only when an active network exists and is connected or connecting; no active network
     * gives false.
     */
    public boolean isNetworkAvailable() {
        NetworkInfo activeNetworkInfo =
                ((ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }

    /**
     * Each call builds a new non-cancelable dialog showing the animated ad image on a transparent
     * window, overwriting adDialog; it stays until the delayed runnable or onInterstitialDisplayed
     * closes it.
     */
    public void showAdDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View inflate = getLayoutInflater().inflate(R.layout.bfly_dialog_ad, null);
        builder.setView(inflate);
        builder.setCancelable(false);
        ((GifView) inflate.findViewById(R.id.gifView)).setImageResource(R.mipmap.ad);
        this.adDialog = builder.create();
        this.adDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        this.adDialog.setCancelable(false);
        this.adDialog.show();
    }


    /**
     * Static accessors take the activity instance explicitly and expose its ad and layout fields.
     */
    public static InterstitialAd getInterstitialAd(BFIY_Splash splash) {
        return splash.interstitialAd;
    }

    public static NativeAd getNativeAd(BFIY_Splash splash) {
        return splash.nativeAd;
    }

    public static LinearLayout getBannerLayout(BFIY_Splash splash) {
        return splash.bannerLayout;
    }

    /**
     * The setters replace the layouts that onAdLoaded otherwise assigns.
     */
    public static void setBannerLayout(BFIY_Splash splash, LinearLayout bannerLayout) {
        splash.bannerLayout = bannerLayout;
    }

    public static LinearLayout getContentLayout(BFIY_Splash splash) {
        return splash.contentLayout;
    }

    public static void setContentLayout(BFIY_Splash splash, LinearLayout contentLayout) {
        splash.contentLayout = contentLayout;
    }
}
