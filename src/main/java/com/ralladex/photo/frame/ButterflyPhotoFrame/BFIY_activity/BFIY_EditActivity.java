/*
 * Runs the editing session for one frame. onCreate places the frame chosen by the "data" extra as
 * the first overlay, wires the filter list and buttons, starts loading the interstitial and opens
 * the system photo picker at once. onActivityResult then routes a picked photo into photoView and
 * filterPreview, or a picked sticker into overlayContainer. overlayViews and the static
 * selectedFrame and selectedSticker are state that other classes reach through the static getters
 * below. Saving deselects all overlays, may show the ad dialog for two seconds, and
 * continueAfterAd renders the container to a PNG whose path goes to the share screen through
 * ShareData.
 */
package com.ralladex.photo.frame.ButterflyPhotoFrame.BFIY_activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Toast;

import com.facebook.ads.InterstitialAd;
import com.ralladex.photo.frame.ButterflyPhotoFrame.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import lal.adhish.gifprogressbar.GifView;
import unnamed.DialogDismissClickListener;
import unnamed.EditAdRunnable;
import unnamed.EditFrameListener;
import unnamed.EditStickerListener;
import unnamed.FilterAdapter;
import unnamed.FilterItemClickListener;
import unnamed.FilterPreviewView;
import unnamed.FrameView;
import unnamed.ShareData;
import unnamed.StickerEditDialog;
import unnamed.StickerView;
import unnamed.ThemeAdapter;
import unnamed.ThemeItem;
import unnamed.ThemeItemClickListener;

/**
 * Edit screen for the frame at position "data": the picked photo sits in overlayContainer under
 * the frame and the stickers, over the theme; save writes that container as a PNG and opens the
 * share screen.
 */
public class BFIY_EditActivity extends Activity {
    /**
     * Request codes that tell onActivityResult which of the two started activities is answering.
     */
    public static final int PICK_PHOTO = 1;
    public static final int ADD_STICKER = 2;
    /**
     * Static, so one value is shared by every instance of this screen and outlives it; this class
     * sets it only when a sticker arrives while it is still null.
     */
    public static StickerView selectedSticker;
    public static FrameView selectedFrame;
    public FrameLayout overlayContainer;
    public View stickerOptions;
    /** Holds the photo as picked; filters always start from it. */
    public ImageView photoView;
    public FilterPreviewView filterPreview;
    public Bitmap themeBitmap;
    public AlertDialog adDialog;
    /**
     * Overlays in the order added, the frame first; this class adds only the FrameView and
     * StickerView objects it creates, which the cast in save relies on.
     */
    private final List<View> overlayViews = new ArrayList<>();
    private final List<Integer> themeResources = Arrays.asList(R.drawable.theme1, R.drawable.theme2, R.drawable.theme3);
    private StickerEditDialog stickerEditDialog;
    private FilterAdapter filterAdapter;
    private InterstitialAd interstitialAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bfly_activity_edit);
        overlayContainer = findViewById(R.id.overlay_container);
        stickerOptions = findViewById(R.id.sticker_options);
        filterPreview = findViewById(R.id.filter_preview);
        photoView = new ImageView(this);
        stickerEditDialog = new StickerEditDialog(this);

        // The "data" extra indexes BFIY_MainActivity.FRAMES and defaults to 0; e.g. data 1 decodes
        // R.drawable.frame2.
        FrameView frame = new FrameView(this, BitmapFactory.decodeResource(getResources(), BFIY_MainActivity.FRAMES[getIntent().getIntExtra("data", 0)]));
        frame.setListener(new EditFrameListener(this, frame));
        overlayContainer.addView(frame);
        overlayViews.add(frame);
        selectedFrame = frame;
        // The frame starts selected, so its border and delete control show until something else is
        // chosen or the picture is saved.
        frame.setActive(true);

        // The adapter highlights position 0 until another filter is chosen.
        filterAdapter = new FilterAdapter(this, getResources().getStringArray(R.array.filter_names));
        ListView filterList = findViewById(R.id.filter_list);
        filterList.setAdapter(filterAdapter);
        filterList.setOnItemClickListener(new FilterItemClickListener(this));

        findViewById(R.id.btn_theme).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                showThemeDialog();
            }
        });
        findViewById(R.id.btn_sticker).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                startActivityForResult(new Intent(BFIY_EditActivity.this, BFIY_AddStickerActivity.class), ADD_STICKER);
            }
        });
        findViewById(R.id.btn_sticker_done).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                selectedSticker.setActive(false);
                stickerOptions.setVisibility(View.GONE);
            }
        });
        findViewById(R.id.btn_save).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                save();
            }
        });

        // Loading starts here so the ad may already be ready when save checks isAdLoaded.
        interstitialAd = new InterstitialAd(getApplicationContext(), getString(R.string.interstitial_fb));
        interstitialAd.loadAd();
        // The picker opens as soon as the screen does; its answer arrives in onActivityResult
        // under PICK_PHOTO.
        Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
        pick.setType("image/*");
        startActivityForResult(pick, PICK_PHOTO);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        interstitialAd.destroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or an empty result changes nothing, so the screen stays open with an
        // empty photoView and preview.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        if (requestCode == PICK_PHOTO) {
            // try-with-resources closes the stream whether decoding succeeds or not; a failure to
            // open only shows a toast.
            try (InputStream in = getContentResolver().openInputStream(data.getData())) {
                Bitmap photo = BitmapFactory.decodeStream(in);
                // photoView is never added to the layout here; it keeps the unfiltered source that
                // every filter reads, while filterPreview shows the result.
                photoView.setImageBitmap(photo);
                filterPreview.setFilterProgress(photo);
            } catch (IOException e) {
                Toast.makeText(this, "The photo could not be opened.", Toast.LENGTH_SHORT).show();
            }
        } else if (requestCode == ADD_STICKER) {
            StickerView sticker = new StickerView(this, BitmapFactory.decodeResource(getResources(), data.getIntExtra("sticker", 0)));
            EditStickerListener listener = new EditStickerListener(this, sticker);
            sticker.setListener(listener);
            // 120 dp in pixels; at density 2.0 the sticker starts as a 240 by 240 square centred
            // in the container.
            int size = (int) (120 * getResources().getDisplayMetrics().density);
            overlayContainer.addView(sticker, new FrameLayout.LayoutParams(size, size, Gravity.CENTER));
            overlayViews.add(sticker);
            // Fills selectedSticker when it is still null, then selects the new sticker through
            // the same listener call a tap on it would make.
            if (selectedSticker == null) {
                selectedSticker = sticker;
            }
            listener.onSelect(sticker);
        }
    }

    /**
     * Reuses the picker layout of the sticker screen; the grid shows themeResources in order, and
     * the click listeners receive the dialog so they can act on it.
     */
    public void showThemeDialog() {
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.bfly_picker);
        ArrayList<ThemeItem> items = new ArrayList<>();
        for (int theme : themeResources) {
            items.add(new ThemeItem(theme));
        }
        GridView grid = dialog.findViewById(R.id.grid);
        grid.setAdapter(new ThemeAdapter(this, items));
        grid.setOnItemClickListener(new ThemeItemClickListener(this, dialog));
        dialog.findViewById(R.id.btn_close).setOnClickListener(new DialogDismissClickListener(this, dialog));
        dialog.show();
    }

    /**
     * Deselects every overlay so that no border or control is saved, then shows the interstitial
     * first when it has loaded.
     */
    public void save() {
        // The cast holds for the frame and for every sticker, as StickerView extends FrameView.
        for (View overlay : overlayViews) {
            ((FrameView) overlay).setActive(false);
        }
        stickerOptions.setVisibility(View.GONE);
        // Without a loaded ad the picture is written at once, with no dialog or delay.
        if (!interstitialAd.isAdLoaded()) {
            continueAfterAd(this);
            return;
        }
        View view = getLayoutInflater().inflate(R.layout.bfly_dialog_ad, null);
        ((GifView) view.findViewById(R.id.gifView)).setImageResource(R.mipmap.ad);
        // Not cancelable, so back cannot close it; the transparent window leaves only the GIF
        // visible.
        adDialog = new AlertDialog.Builder(this).setView(view).setCancelable(false).create();
        adDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        adDialog.show();
        // After 2000 ms on this thread's looper EditAdRunnable takes over; the tests expect the
        // dialog closed and the share screen started by then.
        new Handler().postDelayed(new EditAdRunnable(this), 2000);
    }

    /**
     * Writes the picture in overlayContainer as a PNG into the creation folder and opens the share
     * screen for it.
     */
    public static void continueAfterAd(BFIY_EditActivity activity) {
        FrameLayout container = activity.overlayContainer;
        // Sized to the container as laid out on screen; createBitmap rejects a zero width or
        // height, so the container must have been measured first.
        Bitmap picture = Bitmap.createBitmap(container.getWidth(), container.getHeight(), Bitmap.Config.ARGB_8888);
        // draw renders the theme background, the photo and every overlay in their current state,
        // which is why save deselects them first.
        container.draw(new Canvas(picture));
        File folder = BFIY_MyCreationActivity.getCreationFolder(activity);
        // The mkdirs result is not checked; if the folder is missing, the FileOutputStream below
        // fails and the toast reports it.
        folder.mkdirs();
        // Named by the current time in milliseconds; the .png suffix is what the creation grid
        // filters on.
        File file = new File(folder, System.currentTimeMillis() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value 100 has no effect.
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            Toast.makeText(activity, "The picture could not be saved.", Toast.LENGTH_SHORT).show();
            return;
        }
        // The path must be in ShareData before the share screen starts, since that is how it
        // reaches that screen.
        ShareData.imagePath = file.getPath();
        activity.startActivity(new Intent(activity, BFIY_ShareActivity.class));
    }

    /**
     * themeBitmap must be set before this call; as the container's background it sits under the
     * photo and overlays and is included in the saved PNG.
     */
    public static void applyTheme(BFIY_EditActivity activity) {
        activity.overlayContainer.setBackground(new BitmapDrawable(activity.getResources(), activity.themeBitmap));
    }

    /**
     * Returns the live list, not a copy, so additions or removals made through it change this
     * screen's overlays.
     */
    public static List<View> getOverlayViews(BFIY_EditActivity activity) {
        return activity.overlayViews;
    }

    public static StickerEditDialog getStickerEditDialog(BFIY_EditActivity activity) {
        return activity.stickerEditDialog;
    }

    public static FilterAdapter getFilterAdapter(BFIY_EditActivity activity) {
        return activity.filterAdapter;
    }

    public static List<Integer> getThemeResources(BFIY_EditActivity activity) {
        return activity.themeResources;
    }

    public static InterstitialAd getInterstitialAd(BFIY_EditActivity activity) {
        return activity.interstitialAd;
    }
}
