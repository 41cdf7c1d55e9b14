package app.ui.favorite.listeners

import com.evravan.mfctyy.adapter.MusicListCollectAdapterK
import com.evravan.mfctyy.bean.MusicCollect
import com.evravan.mfctyy.ui.favorite.FavoriteMusicFragment
import app.media.MusicPlaybackHelper
import app.media.MusicPlayerStore

/**
 * 我的收藏音乐-收藏项点击播放回调函数
 */
class PlayCollectLambda(val adapter: MusicListCollectAdapterK, val fragment: FavoriteMusicFragment) : (MusicCollect, List<Any?>) -> @JvmSuppressWildcards Unit {

    /**
     * Handles a tap on a collection item in three steps: it moves the adapter's highlighted row,
     * then decides playback from the player's stored state, then refreshes the fragment's
     * collection list. The collection's first song is compared with the current music by id. A
     * match pauses the song if it is playing or resumes it if it is not, and every other case
     * plays the collection from its first song, with the whole list as the queue.
     */
    override fun invoke(bean: MusicCollect, list: List<Any?>) {
        // indexOf returns -1 when the bean is not in the list, so the highlight is cleared.
        val position = list.indexOf(bean)
        // For example, tapping item 2 while item 0 is selected sets selectedIndex to 2 and redraws
        // rows 0 and 2; tapping the selected row again redraws nothing.
        if (adapter.selectedIndex != position) {
            val previous = adapter.selectedIndex
            adapter.selectedIndex = position
            // -1 means no row was highlighted before, so there is no row to redraw.
            if (previous != -1) {
                adapter.notifyItemChanged(previous)
            }
            if (position != -1) {
                adapter.notifyItemChanged(position)
            }
        }

        // Every branch below reads musicList[0], so a collection must hold at least one song.
        if (MusicPlayerStore.isPlaying(fragment.requireContext())) {
            // 正在播放
            // 获取当前播放音乐
            val playBean = MusicPlayerStore.getCurrentMusic(fragment.requireContext())
            // While something is playing with no stored id, the collection's first song is simply
            // started.
            if (playBean.id?.isNotEmpty() == true) {
                if (playBean.id ==  bean.musicList[0].id) {
                    // 暂停音乐
                    MusicPlaybackHelper.pause(fragment.requireContext())
                } else {
                    // 切换歌曲-播放
                    MusicPlaybackHelper.play(fragment.requireContext(), bean.musicList[0], bean.musicList)
                }
            } else {
                // 切换歌曲-播放
                MusicPlaybackHelper.play(fragment.requireContext(), bean.musicList[0], bean.musicList)
            }
        } else {
            // 当前没有播放音乐
            // 判断是否相同音乐
            val playBean = MusicPlayerStore.getCurrentMusic(fragment.requireContext())
            // A null or empty id means no music is stored to resume, so playback starts fresh from
            // this collection.
            if (playBean.id ==  null || playBean.id?.isEmpty() == true) {
                // 播放歌曲
                MusicPlaybackHelper.play(fragment.requireContext(), bean.musicList[0], bean.musicList)

            } else {
                // When paused on the same song, resume continues from where it stopped instead of
                // restarting it.
                if (playBean.id ==  bean.musicList[0].id) {
                    // 是此歌曲，则继续播放
                    MusicPlaybackHelper.resume(fragment.requireContext())
                } else {
                    // 不是此歌曲，则播放此歌曲
                    MusicPlaybackHelper.play(fragment.requireContext(), bean.musicList[0], bean.musicList)
                }
            }
        }
        // This runs after the selection and playback calls on every tap.
        fragment.refreshCollectAdapter()
    }

}
