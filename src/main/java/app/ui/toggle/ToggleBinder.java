/*
 * Sets the checked state of three check views in a list row through the given view holder, with
 * one method per view.
 */
package app.ui.toggle;

import com.evravan.mfctyy.R;
import com.evravan.mfctyy.base.recyclerviewbase.BaseViewHolder;

public final class ToggleBinder{
    public int mode=1;

    public final void setFirstChecked(BaseViewHolder viewHolder, boolean isChecked) {
        viewHolder.setChecked(R.id.firstCheck, isChecked);
    }

    public final void setSecondChecked(BaseViewHolder viewHolder, boolean isChecked) {
        viewHolder.setChecked(R.id.secondCheck, isChecked);
    }

    public final void setThirdChecked(BaseViewHolder viewHolder, boolean isChecked) {
        viewHolder.setChecked(R.id.thirdCheck, isChecked);
    }
}
