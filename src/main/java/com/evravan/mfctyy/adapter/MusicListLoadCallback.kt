/*
 * Handles responses to a ring music page request for one MusicListAdapterK. On success it appends
 * the page and keeps the load-more footer in step with whether more pages remain. On error it only
 * ends the loading state. It reads and writes the adapter's paging fields directly.
 */
package com.evravan.mfctyy.adapter

import android.util.Log
import com.evravan.mfctyy.bean.MusicListBean
import app.music.api.client.ResultListener

class MusicListLoadCallback(private val adapter: MusicListAdapterK) : ResultListener {
    // 返回数据的处理
    override fun onSuccess(result: Any?) {
        // A null result leaves the adapter untouched.
        if (result != null) {
            val list = result as MusicListBean
            // 结束本次加载更多，恢复默认状态
            if (adapter.getLoadMoreViewCount() != 0) {
                adapter.mLoading = false
                adapter.mLoadMoreView.mLoadMoreStatus = 1
                adapter.notifyItemChanged(adapter.mData.size)
            }
            if (list.list != null) {
                adapter.addData(list.list)
            }
            // 最后一页时关闭加载更多，并增删底部的加载更多项
            val oldLoadMoreCount = adapter.getLoadMoreViewCount()
            adapter.mLoadMoreEnable = !list.isLastPage
            val newLoadMoreCount = adapter.getLoadMoreViewCount()
            if (oldLoadMoreCount == 1) {
                if (newLoadMoreCount == 0) {
                    adapter.notifyItemRemoved(adapter.mData.size)
                }
            } else if (newLoadMoreCount == 1) {
                adapter.mLoadMoreView.mLoadMoreStatus = 1
                adapter.notifyItemInserted(adapter.mData.size)
            }
        }
    }

    // 错误处理
    override fun onError(code: String?, message: String?, data: String?) {
        // The error is logged with its code and message; data is ignored.
        Log.d("RingMusic", "onError: $code $message")
        // 结束本次加载更多，footer 再次出现时可重新加载
        adapter.mLoading = false
        adapter.mLoadMoreView.mLoadMoreStatus = 1
    }
}
