/*
 * Shows each search term as one line of text in a list. The caller assigns items directly, and the
 * adapter reads that field on every count and row request.
 */
package app.adapter.listeners;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * Rows of the search history list, one term each; a null items list shows no rows.
 */
public class SearchHistoryAdapter extends BaseAdapter {
    public List<String> items;

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are the positions, so a term's id changes when terms before it are added or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView view = (TextView) convertView;
        if (view == null) {
            // The platform's simple_list_item_1 layout has a TextView as its root, which is why
            // both new and recycled rows can be cast to TextView.
            view = (TextView) LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_1, parent, false);
        }
        view.setText(items.get(position));
        return view;
    }
}
