/*
 * Reuses FrameView's drawing, dragging and see-through touch handling and adds a blue edit square
 * in the top-right corner; its taps go to stickerListener instead of the FrameView listener.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.MotionEvent;

/**
 * A sticker on the picture: moves, selects and deletes like a FrameView, and while active also
 * shows an edit control in its top-right corner.
 */
public class StickerView extends FrameView {

    public interface StickerListener {
        void onDelete();

        void onSelect(StickerView item);

        void onEdit(StickerView item);

        void onBringToFront(StickerView item);
    }

    public StickerListener stickerListener;

    public StickerView(Context context, Bitmap bitmap) {
        super(context, bitmap);
    }

    public void setListener(StickerListener stickerListener) {
        this.stickerListener = stickerListener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Drawn after the border and the delete square, and only while active.
        if (active) {
            drawControl(canvas, getWidth() - controlSize, Color.BLUE);
        }
    }

    @Override
    protected void onTap(MotionEvent event) {
        // Checks delete first, then edit; a tap on neither selects and raises the sticker, the
        // same steps a frame tap takes.
        if (onControl(event, 0)) {
            stickerListener.onDelete();
        } else if (onControl(event, getWidth() - controlSize)) {
            stickerListener.onEdit(this);
        } else {
            stickerListener.onSelect(this);
            bringToFront();
            stickerListener.onBringToFront(this);
        }
    }
}
