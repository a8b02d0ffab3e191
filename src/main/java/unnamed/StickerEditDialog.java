/*
 * Shows one SeekBar whose value, in pixels, becomes both the width and the height of the sticker
 * passed to setSticker; that sticker must already be in a layout so it has LayoutParams.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.SeekBar;

/**
 * The edit screen's sticker dialog: its one SeekBar sets the chosen sticker's size in pixels.
 */
public class StickerEditDialog extends Dialog implements SeekBar.OnSeekBarChangeListener {
    public static final int MIN_SIZE = 40;
    public final SeekBar sizeBar;
    public StickerView sticker;

    public StickerEditDialog(Context context) {
        super(context);
        sizeBar = new SeekBar(context);
        // The largest size is the screen width in pixels.
        sizeBar.setMax(context.getResources().getDisplayMetrics().widthPixels);
        sizeBar.setOnSeekBarChangeListener(this);
        setContentView(sizeBar);
    }

    public void setSticker(StickerView sticker) {
        this.sticker = sticker;
        // Starts the bar at the sticker's current width, e.g. 240 for a new sticker at density
        // 2.0.
        sizeBar.setProgress(sticker.getLayoutParams().width);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        ViewGroup.LayoutParams params = sticker.getLayoutParams();
        // Sizes below MIN_SIZE are raised to it, e.g. progress 10 gives a 40 by 40 sticker.
        params.width = Math.max(progress, MIN_SIZE);
        params.height = params.width;
        sticker.setLayoutParams(params);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
