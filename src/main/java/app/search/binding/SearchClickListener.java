/*
 * Click handler for the search screen's type buttons: the action fixed at construction, 1, 2 or 3,
 * is written into the view model's searchType. Any other action value does nothing, and so does a
 * click while the binding has no view model.
 */
package app.search.binding;

import android.view.View;

import com.evravan.mfctyy.databinding.ActivitySearchBinding;
import com.evravan.mfctyy.databinding.ActivitySearchBindingImpl;
import com.evravan.mfctyy.ui.search.SearchActivityViewModel;

import java.util.Objects;

/**
 * 点击事件
 */
public final class SearchClickListener implements View.OnClickListener{

    public final SearchBindingTarget target;
    public final int action;

    public interface SearchBindingTarget{
    }

    public SearchClickListener(SearchBindingTarget target, int action) {
        this.target = target;
        this.action = action;
    }

    @Override
    public void onClick(View v) {
        // target must be the generated ActivitySearchBindingImpl; any other SearchBindingTarget
        // fails here with ClassCastException.
        ActivitySearchBinding binding = (ActivitySearchBindingImpl) target;
        Objects.requireNonNull(binding);
        // 按点击的按钮设置搜索类型（1、2、3）
        if (action == 1) {
            SearchActivityViewModel viewModel = binding.mViewModel;
            // The view model may not be bound yet, in which case the click is ignored.
            if (viewModel != null) {
                viewModel.searchType.setValue(1);
            }
        } else if (action == 2) {
            SearchActivityViewModel viewModel = binding.mViewModel;
            if (viewModel != null) {
                viewModel.searchType.setValue(2);
            }
        } else if (action == 3) {
            SearchActivityViewModel viewModel = binding.mViewModel;
            if (viewModel != null) {
                viewModel.searchType.setValue(3);
            }
        }
    }
}
