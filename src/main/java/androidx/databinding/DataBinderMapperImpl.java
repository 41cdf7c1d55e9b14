/*
 * Picks the generated binding class for an inflated layout. getDataBinder compares the layout id
 * with each known layout resource in turn and builds the matching Impl around the view, passing
 * the component through unchanged. Each Impl constructor maps the view tree and ties the binding
 * to the root. The method therefore returns a new binding on every call and keeps no state of its
 * own.
 */
package androidx.databinding;

import android.view.View;

import com.evravan.mfctyy.R;
import com.evravan.mfctyy.databinding.SearchMusicItemBindingImpl;

/**
 * The app's binding classes by layout, as the data binding compiler lists them: DataBindingUtil
 * asks it for the binding of each inflated layout.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Checks run from top to bottom and stop at the first match. Layout ids are distinct
        // resources, so the order only changes how many checks run, not which binding is built.
        if (layoutId == R.layout.search_music_item) {
            return new SearchMusicItemBindingImpl(component, view);
        }
        // Each remaining layout follows the same rule: one layout id, one Impl class from the
        // databinding package, built with the same two arguments.
        if (layoutId == R.layout.activity_main) return new com.evravan.mfctyy.databinding.ActivityMainBindingImpl(component, view);
        if (layoutId == R.layout.activity_player_page) return new com.evravan.mfctyy.databinding.ActivityPlayerPageBindingImpl(component, view);
        if (layoutId == R.layout.dialog_ring_music_list) return new com.evravan.mfctyy.databinding.DialogRingMusicListBindingImpl(component, view);
        if (layoutId == R.layout.dialog_ring_music_item) return new com.evravan.mfctyy.databinding.DialogRingMusicItemBindingImpl(component, view);
        if (layoutId == R.layout.fragment_mine) return new com.evravan.mfctyy.databinding.FragmentMineBindingImpl(component, view);
        if (layoutId == R.layout.activity_suggestion) return new com.evravan.mfctyy.databinding.ActivitySuggestionBindingImpl(component, view);
        if (layoutId == R.layout.listitem_permission) return new com.evravan.mfctyy.databinding.ListitemPermissionBindingImpl(component, view);
        if (layoutId == R.layout.fragment_home) return new com.evravan.mfctyy.databinding.FragmentHomeBindingImpl(component, view);
        if (layoutId == R.layout.fragment_ring) return new com.evravan.mfctyy.databinding.FragmentRingBindingImpl(component, view);
        if (layoutId == R.layout.fragment_favorite) return new com.evravan.mfctyy.databinding.FragmentFavoriteBindingImpl(component, view);
        if (layoutId == R.layout.fragment_song_list) return new com.evravan.mfctyy.databinding.FragmentSongListBindingImpl(component, view);
        if (layoutId == R.layout.activity_search) return new com.evravan.mfctyy.databinding.ActivitySearchBindingImpl(component, view);
        if (layoutId == R.layout.dialog_add_ring_list) return new com.evravan.mfctyy.databinding.DialogAddRingListBindingImpl(component, view);
        if (layoutId == R.layout.dialog_tip) return new com.evravan.mfctyy.databinding.DialogTipBindingImpl(component, view);
        if (layoutId == R.layout.dialog_updata) return new com.evravan.mfctyy.databinding.DialogUpdataBindingImpl(component, view);
        if (layoutId == R.layout.activity_hot_music) return new com.evravan.mfctyy.databinding.ActivityHotMusicBindingImpl(component, view);
        if (layoutId == R.layout.activity_inter_music) return new com.evravan.mfctyy.databinding.ActivityInterMusicBindingImpl(component, view);
        if (layoutId == R.layout.activity_inter_ring) return new com.evravan.mfctyy.databinding.ActivityInterRingBindingImpl(component, view);
        // Any layout id not listed above gets null, meaning this mapper has no binding for that
        // layout.
        return null;
    }
}
