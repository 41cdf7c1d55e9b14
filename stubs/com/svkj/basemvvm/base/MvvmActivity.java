// Stand-in for the MVVM base library (com.svkj.basemvvm): inflates the layout through
// DataBindingUtil, creates the view model, sets it as the binding variable, then calls the hooks.
package com.svkj.basemvvm.base;

import android.content.Context;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public abstract class MvvmActivity<V extends ViewDataBinding, VM extends BaseViewModel> extends FragmentActivity {
    public V mViewDataBinding;
    public VM mViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (isFullScreen()) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        mViewDataBinding = DataBindingUtil.setContentView(this, getLayoutId());
        mViewModel = initViewModel();
        mViewDataBinding.setVariable(initVariableId(), mViewModel);
        mViewDataBinding.setLifecycleOwner(this);
        initView();
        initListener();
        initViewObservable();
    }

    public abstract int getLayoutId();

    public abstract VM initViewModel();

    public abstract int initVariableId();

    public boolean isFullScreen() {
        return false;
    }

    public void initView() {
    }

    public void initListener() {
    }

    public void initViewObservable() {
    }

    public Context getContext() {
        return this;
    }

    public <T extends ViewModel> T provideViewModel(Class<T> modelClass) {
        return new ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(getApplication())).get(modelClass);
    }
}
