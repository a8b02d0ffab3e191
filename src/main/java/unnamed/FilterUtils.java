/*
 * Each applyFilterN builds a 4x5 ColorMatrix, either directly, through scale for per-channel gain
 * and offset, or through saturation, and passes it to filter. filter draws the photo through that
 * matrix into a fresh ARGB_8888 bitmap of the same size. Channel results outside 0 to 255 are
 * clamped by the colour filter.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

/**
 * The 19 photo filters. Each draws the photo that photoView holds, left unchanged, into a new
 * bitmap through its own colour matrix, so filters never stack; with no photo yet they return
 * null.
 */
public class FilterUtils {

    /**
     * The identity matrix: a plain copy of the photo.
     */
    public static Bitmap applyFilter0(ImageView photoView) {
        return filter(photoView, new ColorMatrix());
    }

    // greyscale
    public static Bitmap applyFilter1(ImageView photoView) {
        // Saturation 0 leaves only luminance, so every pixel becomes grey.
        return filter(photoView, saturation(0));
    }

    // sepia
    public static Bitmap applyFilter2(ImageView photoView) {
        // Example: white (255, 255, 255) gives red 1.351 and green 1.203 times 255, both clamped
        // to 255, and blue 0.937 times 255, about 239.
        return filter(photoView, new ColorMatrix(new float[]{
                0.393f, 0.769f, 0.189f, 0, 0,
                0.349f, 0.686f, 0.168f, 0, 0,
                0.272f, 0.534f, 0.131f, 0, 0,
                0, 0, 0, 1, 0}));
    }

    // invert
    public static Bitmap applyFilter3(ImageView photoView) {
        // Each channel becomes 255 minus its value, so 200 turns into 55; alpha is kept.
        return filter(photoView, scale(-1, -1, -1, 255));
    }

    // warm
    public static Bitmap applyFilter4(ImageView photoView) {
        return filter(photoView, scale(1.2f, 1, 0.8f, 0));
    }

    // cool
    public static Bitmap applyFilter5(ImageView photoView) {
        return filter(photoView, scale(0.8f, 1, 1.2f, 0));
    }

    // contrast
    public static Bitmap applyFilter6(ImageView photoView) {
        // Scales by 1.5 around mid-grey: 128 stays 128, 200 becomes 236, and 40 would be -4,
        // clamped to 0.
        return filter(photoView, scale(1.5f, 1.5f, 1.5f, -64));
    }

    // brightness
    public static Bitmap applyFilter7(ImageView photoView) {
        // Adds 48 to each channel; values of 207 and above end at 255.
        return filter(photoView, scale(1, 1, 1, 48));
    }

    // saturation
    public static Bitmap applyFilter8(ImageView photoView) {
        // Saturation 2 doubles the distance of each colour from its grey value.
        return filter(photoView, saturation(2));
    }

    // hue turned by 120 degrees: red to green, green to blue, blue to red
    public static Bitmap applyFilter9(ImageView photoView) {
        // Rows are outputs: new red takes old blue, new green takes old red, and new blue takes
        // old green.
        return filter(photoView, new ColorMatrix(new float[]{
                0, 0, 1, 0, 0,
                1, 0, 0, 0, 0,
                0, 1, 0, 0, 0,
                0, 0, 0, 1, 0}));
    }

    // hue turned by 240 degrees
    public static Bitmap applyFilter10(ImageView photoView) {
        return filter(photoView, new ColorMatrix(new float[]{
                0, 1, 0, 0, 0,
                0, 0, 1, 0, 0,
                1, 0, 0, 0, 0,
                0, 0, 0, 1, 0}));
    }

    // red tint
    public static Bitmap applyFilter11(ImageView photoView) {
        return filter(photoView, scale(1, 0.6f, 0.6f, 0));
    }

    // green tint
    public static Bitmap applyFilter12(ImageView photoView) {
        return filter(photoView, scale(0.6f, 1, 0.6f, 0));
    }

    // blue tint
    public static Bitmap applyFilter13(ImageView photoView) {
        return filter(photoView, scale(0.6f, 0.6f, 1, 0));
    }

    // darken
    public static Bitmap applyFilter14(ImageView photoView) {
        return filter(photoView, scale(0.6f, 0.6f, 0.6f, 0));
    }

    // faded
    public static Bitmap applyFilter15(ImageView photoView) {
        // Lifts black to 60 and pulls white down to about 238, flattening the range.
        return filter(photoView, scale(0.7f, 0.7f, 0.7f, 60));
    }

    // muted colours
    public static Bitmap applyFilter16(ImageView photoView) {
        return filter(photoView, saturation(0.4f));
    }

    // high-contrast black and white
    public static Bitmap applyFilter17(ImageView photoView) {
        ColorMatrix matrix = saturation(0);
        // postConcat applies the contrast after the greyscale, so the contrast works on the grey
        // values.
        matrix.postConcat(scale(1.5f, 1.5f, 1.5f, -64));
        return filter(photoView, matrix);
    }

    // golden tint
    public static Bitmap applyFilter18(ImageView photoView) {
        // Boosts red, cuts green a little and blue by half, then adds 20 to each; a pure blue of
        // 255 becomes 147.5.
        return filter(photoView, scale(1.1f, 0.9f, 0.5f, 20));
    }

    /**
     * Multiplies red, green and blue by their factors and adds offset, in 0 to 255 units, to each;
     * alpha passes through.
     */
    public static ColorMatrix scale(float red, float green, float blue, float offset) {
        return new ColorMatrix(new float[]{
                red, 0, 0, 0, offset,
                0, green, 0, 0, offset,
                0, 0, blue, 0, offset,
                0, 0, 0, 1, 0});
    }

    public static ColorMatrix saturation(float amount) {
        ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(amount);
        return matrix;
    }

    /**
     * The drawable must be a BitmapDrawable, which setImageBitmap provides; the source bitmap is
     * only read.
     */
    public static Bitmap filter(ImageView photoView, ColorMatrix matrix) {
        if (photoView.getDrawable() == null) {
            return null;
        }
        Bitmap photo = ((BitmapDrawable) photoView.getDrawable()).getBitmap();
        Bitmap result = Bitmap.createBitmap(photo.getWidth(), photo.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint();
        paint.setColorFilter(new ColorMatrixColorFilter(matrix));
        new Canvas(result).drawBitmap(photo, 0, 0, paint);
        return result;
    }
}
