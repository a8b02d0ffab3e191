/*
 * Draws its bitmap stretched over the view and handles touch itself. A down on a transparent pixel
 * is refused so the view below can take it, a move beyond touch slop turns the gesture into a drag
 * by translation, and an up without a drag counts as a tap. Taps go to onTap, which subclasses
 * override to add corner controls, and their effects reach the edit screen through the listener.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * An overlay on the picture that draws one bitmap over its whole size. A tap selects and raises
 * it, a drag moves it; while active it shows a border and, in its top-left corner, a delete
 * control. Touches on its see-through parts reach the views below.
 */
public class FrameView extends View {

    public interface FrameListener {
        void onDelete();

        void onSelect(FrameView item);

        void onBringToFront(FrameView item);
    }

    public final Bitmap bitmap;
    /**
     * 24 dp in pixels, the side of each square corner control; e.g. 48 px at density 2.0.
     */
    public final int controlSize;
    public final Paint paint = new Paint();
    public FrameListener listener;
    public boolean active;
    /**
     * lastX and lastY hold the screen coordinates of the last recorded event; dragged marks a
     * gesture that passed touch slop, so its up is not a tap.
     */
    private float lastX;
    private float lastY;
    private boolean dragged;

    public FrameView(Context context, Bitmap bitmap) {
        super(context);
        this.bitmap = bitmap;
        controlSize = (int) (24 * getResources().getDisplayMetrics().density);
        paint.setStrokeWidth(4);
    }

    public void setListener(FrameListener listener) {
        this.listener = listener;
    }

    public void setActive(boolean active) {
        this.active = active;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // A null source rect takes the whole bitmap, stretched to the view's current size.
        canvas.drawBitmap(bitmap, null, new Rect(0, 0, getWidth(), getHeight()), null);
        if (active) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(Color.WHITE);
            // Inset by 2 so the 4-pixel stroke, centred on its path, stays inside the view.
            canvas.drawRect(2, 2, getWidth() - 2, getHeight() - 2, paint);
            drawControl(canvas, 0, Color.RED);
        }
    }

    protected void drawControl(Canvas canvas, int left, int color) {
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(color);
        canvas.drawRect(left, 0, left + controlSize, controlSize, paint);
    }

    /**
     * Whether the event falls on the shown corner control whose left edge is at left.
     */
    protected boolean onControl(MotionEvent event, int left) {
        // Only the top strip counts, and only while active, so an inactive view has no controls to
        // hit.
        return active && event.getX() >= left && event.getX() < left + controlSize && event.getY() < controlSize;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A down is taken when it lands within either top corner square while active, or
                // on an opaque pixel; returning false hands the whole gesture to the views below.
                if (!onControl(event, 0) && !onControl(event, getWidth() - controlSize) && Color.alpha(pixelAt(event)) == 0) {
                    return false;
                }
                dragged = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getRawX() - lastX;
                float dy = event.getRawY() - lastY;
                // Returning before lastX and lastY are updated keeps measuring from the down
                // point, so a slow crossing of the slop still counts the full distance.
                if (!dragged && Math.hypot(dx, dy) < ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
                    return true;
                }
                dragged = true;
                // Raw screen coordinates are used because the translation moves the view, which
                // would shift its local coordinates under the finger.
                setTranslationX(getTranslationX() + dx);
                setTranslationY(getTranslationY() + dy);
                break;
            case MotionEvent.ACTION_UP:
                // An up after any drag is not a tap, so moving an overlay never selects or deletes
                // it.
                if (!dragged) {
                    onTap(event);
                }
                break;
        }
        lastX = event.getRawX();
        lastY = event.getRawY();
        return true;
    }

    private int pixelAt(MotionEvent event) {
        // Scales view coordinates to bitmap pixels and clamps them to the edges; a 100-pixel-wide
        // bitmap in a 200-pixel-wide view maps x 150 to 75.
        int x = (int) (event.getX() * bitmap.getWidth() / getWidth());
        int y = (int) (event.getY() * bitmap.getHeight() / getHeight());
        return bitmap.getPixel(Math.max(0, Math.min(x, bitmap.getWidth() - 1)), Math.max(0, Math.min(y, bitmap.getHeight() - 1)));
    }

    protected void onTap(MotionEvent event) {
        // The delete control wins over selection; after a delete nothing else runs.
        if (onControl(event, 0)) {
            listener.onDelete();
            return;
        }
        listener.onSelect(this);
        // The view is raised in its parent before the listener hears of it.
        bringToFront();
        listener.onBringToFront(this);
    }
}
