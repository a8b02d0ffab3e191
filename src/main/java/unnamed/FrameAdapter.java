/*
 * Feeds BFIY_MainActivity's frame grid: one cell per drawable ID in frames, each shown as a
 * bounds-adjusted ImageView.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

/**
 * Adapter of the frame grid: each cell shows one frame, and a tap opens the edit screen for it.
 */
public class FrameAdapter extends BaseAdapter {
    public Context context;
    public int[] frames;

    public FrameAdapter(Context context, int[] frames) {
        this.context = context;
        this.frames = frames;
    }

    @Override
    public int getCount() {
        return frames.length;
    }

    @Override
    public Object getItem(int position) {
        // The item is the drawable ID itself and the ID is the position, so both index the same
        // array.
        return frames[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses a recycled cell when the grid offers one, which is why its image and click
        // listener are reset below.
        ImageView view = convertView == null ? new ImageView(context) : (ImageView) convertView;
        view.setAdjustViewBounds(true);
        view.setImageResource(frames[position]);
        // A fresh listener per bind carries this cell's current position, not the position the
        // recycled view had before.
        view.setOnClickListener(new OpenEditClickListener(this, position));
        return view;
    }
}
