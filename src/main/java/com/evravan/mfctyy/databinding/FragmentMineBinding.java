/*
 * Abstract data binding for the Mine screen that holds final references to its views and a
 * nullable MineViewModel slot. A concrete subclass finds the views in the inflated layout and
 * passes them to this constructor. It later fills mViewModel through setVariable.
 */
package com.evravan.mfctyy.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evravan.mfctyy.ui.mine.MineViewModel;

/**
 * Binding of fragment_mine: the five rows bound to MineViewModel's commands, the about and contact
 * rows, and the feed ad container.
 */
public abstract class FragmentMineBinding extends ViewDataBinding {

    @NonNull
    public final TextView tvMineFeedback;
    @NonNull
    public final TextView tvMineUserAgreement;
    @NonNull
    public final TextView tvMinePrivacyPolicy;
    @NonNull
    public final TextView tvMineSecretSetting;
    @NonNull
    public final TextView tvMineCheckUpdate;
    @NonNull
    public final TextView tvMineAboutUs;
    @NonNull
    public final TextView tvMineContactUs;
    @NonNull
    public final FrameLayout feedContainer;

    /**
     * Stays null until setVariable assigns it. The subclass skips command binding while it is
     * null.
     */
    @Nullable
    protected MineViewModel mViewModel;

    /**
     * Views arrive in this parameter order, not layout order. The subclass passes the about and
     * contact rows from slots 7 and 8, and the feed container from slot 6.
     */
    public FragmentMineBinding(Object bindingComponent
        , View root
        , int localFieldCount
        , TextView tvMineFeedback
        , TextView tvMineUserAgreement
        , TextView tvMinePrivacyPolicy
        , TextView tvMineSecretSetting
        , TextView tvMineCheckUpdate
        , TextView tvMineAboutUs
        , TextView tvMineContactUs
        , FrameLayout feedContainer
        ) {
        // The subclass passes localFieldCount 0, so no observable fields are tracked.
        super(bindingComponent, root, localFieldCount);
        this.tvMineFeedback = tvMineFeedback;
        this.tvMineUserAgreement = tvMineUserAgreement;
        this.tvMinePrivacyPolicy = tvMinePrivacyPolicy;
        this.tvMineSecretSetting = tvMineSecretSetting;
        this.tvMineCheckUpdate = tvMineCheckUpdate;
        this.tvMineAboutUs = tvMineAboutUs;
        this.tvMineContactUs = tvMineContactUs;
        this.feedContainer = feedContainer;
    }
}
