/*
 * Concrete Mine binding that maps the layout's views into a nine-slot array and hands them to the
 * base constructor. It then wires five row clicks to the view model's commands. setVariable stores
 * the model and sets bit 0x1L, and invalidateAll sets 0x2L; both ask for a rebind. executeBindings
 * later takes and clears mDirtyFlags under the instance lock and attaches the listeners. The flags
 * are the state shared between the setters and the binding pass.
 */
package com.evravan.mfctyy.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evravan.mfctyy.R;
import com.evravan.mfctyy.ui.mine.MineViewModel;

import lib.mvvm.core.binding.command.BindingCommand;

/**
 * Binding for the Mine tab. Each row's click executes one of MineViewModel's five commands.
 */
public class FragmentMineBindingImpl extends FragmentMineBinding {

    /**
     * Each slot number here must match the index the private constructor casts. For example,
     * R.id.feed_container goes to slot 6, which becomes feedContainer.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_mine_feedback, 1);
        sViewsWithIds.put(R.id.tv_mine_user_agreement, 2);
        sViewsWithIds.put(R.id.tv_mine_privacy_policy, 3);
        sViewsWithIds.put(R.id.tv_mine_secret_setting, 4);
        sViewsWithIds.put(R.id.tv_mine_check_update, 5);
        sViewsWithIds.put(R.id.feed_container, 6);
        sViewsWithIds.put(R.id.tv_mine_about_us, 7);
        sViewsWithIds.put(R.id.tv_mine_contact_us, 8);
    }
    @NonNull
    public final LinearLayout rootLayout;

    public FragmentMineBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the slot count: the root at 0 plus the eight ids mapped at 1 to 8.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }
    private FragmentMineBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots follow the base constructor's order, so 7, 8 and then 6 come after 5.
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            , (FrameLayout) bindings[6]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        // The layout tag is cleared once mapping is done. setRootTag then marks the root view with
        // this binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Construction ends with a full pass pending, so the commands get bound on the first pass
        // after a view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2L is the invalidate-all bit. executeBindings tests mask 0x3L, so this bit
                // alone triggers binding, just as 0x1L from setVariable does.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings has not yet consumed a change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // MineFragment hands its view model over with the base's default variable id, 0.
        if (0 == variableId) {
            synchronized(this) {
                // A null variable passes the cast and makes the next pass skip binding; an object
                // of another type throws ClassCastException.
                mViewModel = (MineViewModel) variable;
                mDirtyFlags |= 0x1L;
            }
            // This schedules executeBindings rather than binding here.
            requestRebind();
        }
        else {
            // Any other id returns false, telling the caller this binding has no such variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable fields registered, there is no field change to react to.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared in one locked step, so a set that arrives during the
            // pass sets a fresh bit and asks for another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model is read outside the lock. If it is null, any listeners set earlier stay in
        // place.
        MineViewModel viewModel = mViewModel;
        // Example: on a fresh binding, invalidateAll leaves 0x2L and setVariable ORs in 0x1L,
        // giving 0x3L, so the five listeners are set. With flags 0, nothing is touched.
        if ((dirtyFlags & 0x3L) != 0 && viewModel != null) {
            // Only these five rows get listeners; the about row, the contact row and the feed
            // container get none in this pass.
            bindCommand(this.tvMineFeedback, viewModel.getFeedbackCommand());
            bindCommand(this.tvMineUserAgreement, viewModel.getUserAgreementCommand());
            bindCommand(this.tvMinePrivacyPolicy, viewModel.getPrivacyPolicyCommand());
            bindCommand(this.tvMineSecretSetting, viewModel.getSecretSettingCommand());
            bindCommand(this.tvMineCheckUpdate, viewModel.getCheckUpdateCommand());
        }
    }

    /**
     * Each click calls execute on the command fetched when the listener was bound. A later model's
     * commands replace it only on the next pass.
     */
    public static void bindCommand(View view, BindingCommand<Object> command) {
        view.setOnClickListener(v -> command.execute());
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
