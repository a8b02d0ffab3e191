package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Shows the photo inside the frame, as the chosen filter left it.
 */
public class FilterPreviewView extends ImageView {

    public FilterPreviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Only shows the given bitmap. A null bitmap leaves a BitmapDrawable with no bitmap rather
     * than no drawable, as the cancelled-pick test expects.
     */
    public void setFilterProgress(Bitmap bitmap) {
        setImageBitmap(bitmap);
    }
}
