package com.evravan.mfctyy.base.recyclerviewbase;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * The load-more footer: one line of text telling whether a next page can be or is being loaded.
 */
public class LoadMoreView {
    public static final int STATUS_DEFAULT = 1;
    public static final int STATUS_LOADING = 2;

    public int mLoadMoreStatus = STATUS_DEFAULT;

    TextView createView(ViewGroup parent) {
        // The view has no text until convert is called.
        TextView view = new TextView(parent.getContext());
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                (int) (40 * parent.getResources().getDisplayMetrics().density)));
        view.setGravity(Gravity.CENTER);
        return view;
    }

    void convert(BaseViewHolder holder) {
        ((TextView) holder.itemView).setText(mLoadMoreStatus == STATUS_LOADING ? "正在加载..." : "加载更多");
    }
}
