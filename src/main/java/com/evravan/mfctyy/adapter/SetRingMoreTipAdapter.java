/*
 * Binds each String item as a row's name and checks img_checked only for the row at layout
 * position 0, clearing it on every other row.
 */
package com.evravan.mfctyy.adapter;

import com.evravan.mfctyy.R;
import com.evravan.mfctyy.base.recyclerviewbase.BaseQuickAdapter;
import com.evravan.mfctyy.base.recyclerviewbase.BaseViewHolder;

public class SetRingMoreTipAdapter  extends BaseQuickAdapter {
    protected SetRingMoreTipAdapter() {
        super(0, null);
    }

    @Override
    public void convert(BaseViewHolder helper, Object item1) {
        helper.setText(R.id.tv_name, (String)item1);

        helper.setChecked(R.id.img_checked,helper.getLayoutPosition() == 0);
    }
}
