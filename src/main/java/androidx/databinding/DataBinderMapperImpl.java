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
        if (layoutId == R.layout.search_music_item) {
            return new SearchMusicItemBindingImpl(component, view);
        }
        return null;
    }
}
