package com.evravan.mfctyy.base.recyclerviewbase;

import android.view.View;

/**
 * Reports a click on a row's child view to the adapter's item-child click listener.
 */
public class MusicClickListener implements View.OnClickListener {
    private final BaseViewHolder helper;

    public MusicClickListener(BaseViewHolder helper) {
        this.helper = helper;
    }

    @Override
    public void onClick(View v) {
        // The adapter is read at click time. It is set when a BaseQuickAdapter creates the holder.
        // If the adapter or its listener is null, the click does nothing.
        BaseQuickAdapter adapter = helper.adapter;
        if (adapter != null && adapter.getOnItemChildClickListener() != null) {
            // Layout position at the moment of the click.
            adapter.getOnItemChildClickListener().onItemChildClick(adapter, v, helper.getLayoutPosition());
        }
    }
}
