/*
 * Feeds theme thumbnails to a list widget. Each row shows one ThemeItem's image resource in the
 * img_theme1 view, and each row id equals its position.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.ralladex.photo.frame.ButterflyPhotoFrame.R;

import java.util.ArrayList;

public class ThemeAdapter extends BaseAdapter {

    public Context context;
    public LayoutInflater inflater;
    public ArrayList<ThemeItem> items;

    public ThemeAdapter(Context context, ArrayList<ThemeItem> items) {
        this.context = context;
        this.items = items;
        this.inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return this.items.size();
    }

    @Override
    public Object getItem(int position) {
        return this.items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Only a null convertView causes inflation; a recycled row is reused as is. The image is
        // set on every call, so a reused row never keeps its previous theme.
        if (convertView == null) {
            // Inflating with a null parent means the root layout params of the item layout are not
            // applied.
            convertView = this.inflater.inflate(R.layout.bfly_theme_item1, null);
        }
        ((ImageView) convertView.findViewById(R.id.img_theme1)).setImageResource(this.items.get(position).getImageResource());
        return convertView;
    }
}
