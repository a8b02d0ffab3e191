/*
 * Shows a finished image and sends it, with a built caption, to other apps through ACTION_SEND
 * intents. onCreate starts loading the interstitial, shows the banner only when a network is
 * active, binds the views, then parses ShareData.imagePath into imageUri, which every share method
 * attaches as EXTRA_STREAM. Each share button first rebuilds shareText from the app name, a store
 * link and the typed message, then fires its intent. The back control shows a loaded interstitial,
 * and the screen finishes when that ad is dismissed; otherwise back finishes at once.
 */
package com.ralladex.photo.frame.ButterflyPhotoFrame.BFIY_activity;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.media.MediaScannerConnection;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.ralladex.photo.frame.ButterflyPhotoFrame.R;

import java.io.File;

import unnamed.ShareData;

public class BFIY_ShareActivity extends Activity implements View.OnClickListener {
    public EditText messageInput;
    public ImageView shareButton;
    public ImageView instagramButton;
    public ImageView whatsappButton;
    public ImageView fbButton;
    /**
     * Set in loadSharedImage; every share intent sends it as the stream.
     */
    public Uri imageUri;
    public ImageView shareImage;
    public ImageView blurImage;
    public LinearLayout backLayout;
    public LinearLayout homeLayout;
    public TextView pathText;
    /**
     * Set to the app name in loadSharedImage; the chooser intent adds it as subject and sms_body
     * only when it is non-null.
     */
    public String shareSubject;
    public InterstitialAd interstitialAd;
    public AdView bannerAd;
    public LinearLayout bannerBottom;
    /**
     * Alias of this, used inside anonymous listeners and in buildShareText.
     */
    public Activity activity = this;
    public int clickCount = 0;
    /**
     * Stays empty until a share button runs buildShareText; all four share intents send it as
     * EXTRA_TEXT.
     */
    public String shareText = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bfly_activity_share);
        loadInterstitialAd();


        bannerBottom = findViewById(R.id.baannnerbottom);
        // Offline, the banner is never created, so bannerAd stays null and onDestroy skips it.
        if (isNetworkAvailable()) {
            loadBannerAd();
            bannerBottom.setVisibility(View.VISIBLE);
        } else {
            bannerBottom.setVisibility(View.GONE);
        }

        // bindViews must run before loadSharedImage and setupBackButton, which dereference
        // pathText, shareImage and backLayout and would throw NullPointerException if those were
        // still unbound.
        bindViews();
        loadSharedImage();
        setupBackButton();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check covers a banner that was never created because there was no network.
        if (bannerAd != null) {
            bannerAd.destroy();
        }
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
    }

    /**
     * Asks the media scanner to index the image's file path; the completion callback does nothing,
     * and nothing happens when imageUri is null.
     */
    public void scanMediaFile() {
        if (imageUri != null) {
            // The URI becomes a file system path through getPathFromUri, which may return the
            // URI's own path component.
            File file = new File(getPathFromUri(imageUri));
            MediaScannerConnection.scanFile(this, new String[]{file.toString()}, null, new MediaScannerConnection.OnScanCompletedListener() {
                public void onScanCompleted(String path, Uri uri) {
                }
            });
        }
    }

    /**
     * Reports whether the named package is installed, treating the NameNotFoundException from
     * getApplicationInfo as the negative answer.
     */
    public final boolean isFacebookInstalled() {
        try {
            getPackageManager().getApplicationInfo("com.facebook.katana", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }



    /**
     * Same lookup as isFacebookInstalled, for the package named below.
     */
    public final boolean isInstagramInstalled() {
        try {
            getPackageManager().getApplicationInfo("com.instagram.android", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }


    /**
     * Sends image and caption only to the package checked by isFacebookInstalled; when that
     * package is absent a toast is shown instead.
     */
    public final void shareToFacebook() {
        if (isFacebookInstalled()) {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("image/*");
            intent.setPackage("com.facebook.katana");
            intent.putExtra(Intent.EXTRA_TEXT, shareText);
            intent.putExtra(Intent.EXTRA_STREAM, imageUri);
            startActivity(intent);
        } else {
            Toast.makeText(getApplicationContext(), "Facebook is not installed in device.", Toast.LENGTH_LONG).show();
        }
    }

    public final void shareToInstagram() {
        // The early return means startActivity runs only when the target package is installed.
        if (!isInstagramInstalled()) {
            Toast.makeText(getApplicationContext(), "Instagram is not installed in device.", Toast.LENGTH_LONG).show();
            return;
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");
        // On API 23 and later the receiver is granted read access to imageUri.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        intent.putExtra(Intent.EXTRA_TEXT, shareText);
        intent.putExtra(Intent.EXTRA_STREAM, imageUri);
        intent.setPackage("com.instagram.android");
        startActivity(intent);
    }

    public final void shareViaChooser() {
        Intent intent = new Intent(Intent.ACTION_SEND);
        if (shareSubject != null) {
            intent.putExtra("sms_body", shareSubject);
            intent.putExtra(Intent.EXTRA_SUBJECT, shareSubject);
        }
        intent.setType("image/*");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        intent.putExtra(Intent.EXTRA_TEXT, shareText);
        intent.putExtra(Intent.EXTRA_STREAM, imageUri);
        startActivity(Intent.createChooser(intent, "Share image by..."));
    }

    /**
     * Instead of a package-manager lookup, this method detects a missing target app through the
     * ActivityNotFoundException thrown by startActivity.
     */
    public final void shareToWhatsapp() {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");
        intent.setPackage("com.whatsapp");
        intent.putExtra(Intent.EXTRA_TEXT, shareText);
        intent.putExtra(Intent.EXTRA_STREAM, imageUri);
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(getApplicationContext(), "WhatsApp is not installed in device.", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Registers this activity as click listener for the four share buttons and the home control;
     * the back control gets its own listener in setupBackButton, so onClick never sees it.
     */
    public final void bindViews() {
        shareButton = findViewById(R.id.sharebtn);
        instagramButton = findViewById(R.id.instagram_btn);
        whatsappButton = findViewById(R.id.whatsapp_btn);
        fbButton = findViewById(R.id.fb_btn);
        shareImage = findViewById(R.id.shareImg);
        blurImage = findViewById(R.id.blurImg);
        backLayout = findViewById(R.id.imgBack);
        homeLayout = findViewById(R.id.imgHome);
        pathText = findViewById(R.id.txtPath);
        messageInput = findViewById(R.id.edtText);
        shareButton.setOnClickListener(this);
        instagramButton.setOnClickListener(this);
        whatsappButton.setOnClickListener(this);
        fbButton.setOnClickListener(this);
        homeLayout.setOnClickListener(this);
    }

    /**
     * When a loaded interstitial is shown, the screen is finished later by onInterstitialDismissed
     * in loadInterstitialAd; otherwise back finishes immediately. The isFinishing check keeps an
     * ad from being shown over a screen already closing.
     */
    public final void setupBackButton() {
        backLayout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (!activity.isFinishing() && interstitialAd != null && interstitialAd.isAdLoaded()) {
                    interstitialAd.show();
                } else {
                    activity.finish();
                }
            }
        });
    }

    /**
     * For an app named X with package p and typed text "hi", the result is three lines: "Created
     * by :- X", the store URL ending in id=p, and "hi". An empty input leaves the last line empty.
     */
    public void buildShareText() {
        shareText = "Created by :- "
                + getResources().getString(R.string.app_name)
                + "\n"
                + "http://play.google.com/store/apps/details?id=" + this.activity.getPackageName()
                + "\n"
                + messageInput.getText().toString();
    }

    /**
     * Every share case rebuilds shareText first, so edits made to messageInput since the last tap
     * are included.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.sharebtn:
                buildShareText();
                shareViaChooser();
                break;
            case R.id.instagram_btn:
                buildShareText();
                shareToInstagram();
                break;
            case R.id.fb_btn:
                buildShareText();
                shareToFacebook();
                break;
            case R.id.whatsapp_btn:
                buildShareText();
                shareToWhatsapp();
                break;
            case R.id.imgHome:
                // An existing splash is reused and the screens above it are removed.
                Intent intent = new Intent(getApplicationContext(), BFIY_Splash.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
                return;
        }
    }

    /**
     * Parses the path string from ShareData.imagePath as a URI, indexes it with scanMediaFile,
     * shows the raw string in pathText and loads the image into shareImage by URI.
     */
    public final void loadSharedImage() {
        imageUri = Uri.parse(ShareData.imagePath);
        scanMediaFile();
        pathText.setText(ShareData.imagePath);
        shareSubject = getString(R.string.app_name);
        BitmapFactory.decodeFile(String.valueOf(imageUri));
        shareImage.setImageURI(imageUri);
    }

    /**
     * Queries the content resolver and reads the _data column of the first row, closing the cursor
     * before returning; when the query yields no cursor, the URI's own path component is returned.
     */
    public final String getPathFromUri(Uri uri) {
        Cursor query = getContentResolver().query(uri, null, null, null, null);
        if (query == null) {
            return uri.getPath();
        }
        query.moveToFirst();
        String string = query.getString(query.getColumnIndex("_data"));
        query.close();
        return string;
    }

    /**
     * True only when an active network exists and is connected or connecting; no active network
     * gives false.
     */
    public boolean isNetworkAvailable() {
        NetworkInfo activeNetworkInfo = ((ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }

    /**
     * Creates a banner of the BANNER_HEIGHT_50 size from the banner_fb resource and adds it to
     * banner_container; a load error hides that container, and the other callbacks do nothing.
     */
    public final void loadBannerAd() {
        bannerAd = new AdView(getApplicationContext(), getResources().getString(R.string.banner_fb), AdSize.BANNER_HEIGHT_50);
        ((LinearLayout) findViewById(R.id.banner_container)).addView(bannerAd);
        bannerAd.setAdListener(new AdListener() {
            public void onError(Ad ad, AdError adError) {
                findViewById(R.id.banner_container).setVisibility(View.GONE);
            }

            public void onAdLoaded(Ad ad) {
            }

            public void onAdClicked(Ad ad) {
            }

            public void onLoggingImpression(Ad ad) {
            }
        });
        bannerAd.loadAd();
    }

    /**
     * Each call replaces interstitialAd and starts loading; the only active callback finishes this
     * screen on dismissal, completing the back flow begun in setupBackButton.
     */
    public final void loadInterstitialAd() {
        interstitialAd = new InterstitialAd(getApplicationContext(), getResources().getString(R.string.interstitial_fb));
        interstitialAd.setAdListener(new InterstitialAdListener() {
            public void onInterstitialDisplayed(Ad ad) {
            }

            public void onAdLoaded(Ad ad) {
            }

            public void onError(Ad ad, AdError adError) {
            }

            public void onInterstitialDismissed(Ad ad) {
                finish();
            }

            public void onAdClicked(Ad ad) {
            }

            public void onLoggingImpression(Ad ad) {
            }
        });
        interstitialAd.loadAd();
    }
}
