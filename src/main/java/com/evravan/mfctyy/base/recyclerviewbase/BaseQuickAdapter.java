/*
 * Base for RecyclerView adapters that inflate one row layout per item and let subclasses fill it
 * in convert. Positions below mData.size() are data rows. When getLoadMoreViewCount returns 1, one
 * extra last position holds the footer. Binding the footer calls autoLoadMore, which asks
 * mRequestLoadMoreListener for the next page. The caller then adds rows and must clear mLoading
 * and set the footer status back to STATUS_DEFAULT before the next request can fire.
 */
package com.evravan.mfctyy.base.recyclerviewbase;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * One row layout per adapter; convert binds an item to its row. An optional load-more footer sits
 * after the last item and asks mRequestLoadMoreListener for the next page when it is shown.
 */
public abstract class BaseQuickAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {
    /**
     * View type of the footer. Data rows use type 0, so this value only has to differ from 0.
     */
    public static final int LOADING_VIEW = 0x00000222;

    /**
     * Taken from the parent in onCreateViewHolder, so it is null until the first row is created.
     */
    protected Context mContext;
    protected int mLayoutResId;
    public List<T> mData;
    protected RecyclerView mRecyclerView;

    public LoadMoreView mLoadMoreView = new LoadMoreView();
    public RequestLoadMoreListener mRequestLoadMoreListener;
    public boolean mLoading = false;
    public boolean mNextLoadEnable = false;
    public boolean mLoadMoreEnable = false;

    private OnItemClickListener mOnItemClickListener;
    private OnItemChildClickListener mOnItemChildClickListener;

    public BaseQuickAdapter(int layoutResId, List<T> data) {
        // mData is never null after construction. The given list itself is kept, so changes the
        // caller makes to it show on the next notify.
        this.mData = data == null ? new ArrayList<T>() : data;
        this.mLayoutResId = layoutResId;
    }

    protected abstract void convert(BaseViewHolder helper, T item);

    public List<T> getData() {
        return mData;
    }

    public T getItem(int position) {
        if (position >= 0 && position < mData.size()) {
            return mData.get(position);
        }
        return null;
    }

    /**
     * Replaces the data and resets the load-more state.
     */
    public void setNewData(List<T> data) {
        this.mData = data == null ? new ArrayList<T>() : data;
        // Without a load listener the flags keep their values, so an adapter that never had a
        // listener never shows the footer.
        if (mRequestLoadMoreListener != null) {
            mNextLoadEnable = true;
            mLoadMoreEnable = true;
            mLoading = false;
            mLoadMoreView.mLoadMoreStatus = LoadMoreView.STATUS_DEFAULT;
        }
        notifyDataSetChanged();
    }

    public void replaceData(List<T> data) {
        setNewData(data);
    }

    public void addData(Collection<? extends T> newData) {
        mData.addAll(newData);
        // Example: 10 rows plus 5 new ones notify an insert at positions 10 to 14.
        notifyItemRangeInserted(mData.size() - newData.size(), newData.size());
        // The first rows also bring the load-more footer, so the whole list is redrawn.
        if (mData.size() == newData.size()) {
            notifyDataSetChanged();
        }
    }

    /**
     * 1 while the footer is shown: a listener is set, loading more is enabled and there is data.
     */
    public int getLoadMoreViewCount() {
        // Only setNewData turns on mLoadMoreEnable and mNextLoadEnable, and only while a listener
        // is set. If either flag is false, the footer is hidden.
        if (mRequestLoadMoreListener == null || !mLoadMoreEnable || !mNextLoadEnable) {
            return 0;
        }
        if (mData.size() == 0) {
            return 0;
        }
        return 1;
    }

    public void bindToRecyclerView(RecyclerView recyclerView) {
        recyclerView.setAdapter(this);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public OnItemClickListener getOnItemClickListener() {
        return mOnItemClickListener;
    }

    public void setOnItemChildClickListener(OnItemChildClickListener listener) {
        mOnItemChildClickListener = listener;
    }

    public OnItemChildClickListener getOnItemChildClickListener() {
        return mOnItemChildClickListener;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        mRecyclerView = recyclerView;
    }

    @Override
    public int getItemCount() {
        // Counting the footer here is what lets getItemViewType see a position equal to
        // mData.size().
        return mData.size() + getLoadMoreViewCount();
    }

    @Override
    public int getItemViewType(int position) {
        return position < mData.size() ? 0 : LOADING_VIEW;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        BaseViewHolder holder;
        if (viewType == LOADING_VIEW) {
            holder = new BaseViewHolder(mLoadMoreView.createView(parent));
        } else {
            holder = new BaseViewHolder(LayoutInflater.from(mContext).inflate(mLayoutResId, parent, false));
            // The click handler is attached only if a listener is already set when the row is
            // created. The position is read at click time with getLayoutPosition, so a moved row
            // reports its current place.
            if (mOnItemClickListener != null) {
                final BaseViewHolder clicked = holder;
                holder.itemView.setOnClickListener(v ->
                        mOnItemClickListener.onItemClick(this, v, clicked.getLayoutPosition()));
            }
        }
        // The holder keeps its adapter so MusicClickListener can reach the item-child click
        // listener from a row.
        holder.adapter = this;
        return holder;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        if (holder.getItemViewType() == LOADING_VIEW) {
            mLoadMoreView.convert(holder);
            // Binding the footer is what triggers loading; no scroll listener is involved.
            autoLoadMore(position);
        } else {
            convert(holder, mData.get(position));
        }
    }

    /**
     * The footer coming into view starts one request; mLoading stays set until the page's
     * callback clears it.
     */
    private void autoLoadMore(int position) {
        // The footer is always the last position, so calls for any earlier position do nothing.
        if (getLoadMoreViewCount() == 0 || position < getItemCount() - 1) {
            return;
        }
        // While the status is STATUS_LOADING, rebinding the footer starts no second request.
        if (mLoadMoreView.mLoadMoreStatus != LoadMoreView.STATUS_DEFAULT) {
            return;
        }
        mLoadMoreView.mLoadMoreStatus = LoadMoreView.STATUS_LOADING;
        // If mLoading is still true, the status switches to loading but no request is made.
        if (!mLoading) {
            mLoading = true;
            if (mRecyclerView != null) {
                // Posting runs the listener after the current layout pass, so it can change the
                // adapter's data without doing so from inside a bind.
                mRecyclerView.post(() -> mRequestLoadMoreListener.onLoadMoreRequested());
            } else {
                mRequestLoadMoreListener.onLoadMoreRequested();
            }
        }
    }

    public interface RequestLoadMoreListener {
        void onLoadMoreRequested();
    }

    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    public interface OnItemClickListener {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }

    /**
     * Item-child click listener: onItemChildClick(adapter, child view, position).
     */
    public interface OnItemChildClickListener {
        void onItemChildClick(BaseQuickAdapter adapter, View view, int position);
    }
}
