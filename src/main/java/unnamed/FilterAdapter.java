/*
 * Shows the filter names as simple text rows and paints the row at selectedPosition amber; every
 * other row gets a transparent background.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

/**
 * The list of filter names; the row at the selected position is highlighted.
 */
public class FilterAdapter extends ArrayAdapter<String> {
    public static final int SELECTED_COLOR = 0xFFFFC107;
    public int selectedPosition = 0;

    public FilterAdapter(Context context, String[] names) {
        super(context, android.R.layout.simple_list_item_1, names);
    }

    /**
     * Only stores the index; rows change colour when the list next calls getView for them.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = super.getView(position, convertView, parent);
        // Setting 0 explicitly clears a recycled row that was highlighted before.
        view.setBackgroundColor(position == selectedPosition ? SELECTED_COLOR : 0);
        return view;
    }
}
