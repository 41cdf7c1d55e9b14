/*
 * Shared, stateless child-view click handler for BaseQuickAdapter items, reached through INSTANCE;
 * onItemChildClick only reads the clicked view's id.
 */
package app.ui.songs;

import android.view.View;

import com.evravan.mfctyy.base.recyclerviewbase.BaseQuickAdapter;

public final class SongListItemClickListener implements BaseQuickAdapter.OnItemChildClickListener {
    public static final SongListItemClickListener INSTANCE = new SongListItemClickListener();

    public final void onItemChildClick(BaseQuickAdapter adapter, View childView, int position) {
        childView.getId();
    }
}
