package app.main.listener

import android.util.Log
import app.music.api.client.ResultListener
import app.util.RequestUtil
import com.evravan.mfctyy.bean.MusicBean
import com.evravan.mfctyy.bean.MusicListBean
import com.evravan.mfctyy.ui.MainViewModel
import kotlin.jvm.internal.Ref

/**
 * Fetches one category page by page. Every link in the chain shares allMusic, page and isLastPage,
 * so state accumulates across requests.
 */
class MusicListLoadCallback(
    private val allMusic: MutableList<MusicBean>,
    private val page: Ref.IntRef,
    private val isLastPage: Ref.BooleanRef,
    private val callback: MainViewModel.MusicListListener,
    private val categoryId: Int
) : ResultListener {

    override fun onSuccess(response: Any?) {
        // A response of another type returns without invoking callback.
        val musicListBean = response as? MusicListBean ?: return

        // A missing or empty page ends the chain and reports what the earlier pages brought.
        if (musicListBean.list == null || musicListBean.list.isEmpty()) {
            callback.onMusicListLoaded(allMusic)
            return
        }

        allMusic.addAll(musicListBean.list)
        // page is advanced before the next request, so it names the page being fetched.
        page.element++
        isLastPage.element = musicListBean.isLastPage

        // Keep requesting the next page until the last one arrives
        if (!isLastPage.element) {
            RequestUtil.loadCategoryMusic(
                categoryId,
                page.element,
                MusicListLoadCallback(allMusic, page, isLastPage, callback, categoryId))
        } else {
            callback.onMusicListLoaded(allMusic)
        }
    }

    /**
     * Failures still report once, with the earlier pages' songs, so a merge counter waiting on
     * this category advances.
     */
    override fun onError(api: String, errorMessage: String, method: String?) {
        Log.e("MainViewModel", "分类 $categoryId 加载失败: $errorMessage")
        callback.onMusicListLoaded(allMusic)
    }
}
