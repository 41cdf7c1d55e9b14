/*
 * Runnable that shows the first hot-list track in the fragment; an empty list throws
 * IndexOutOfBoundsException.
 */
package app.play.listener

import com.evravan.mfctyy.bean.MusicBean
import com.evravan.mfctyy.ui.play.PlayMusicFragment

class PlayHotFirstRunnable(private val fragment: PlayMusicFragment, private val hotList: ArrayList<MusicBean>) : Runnable {

    override fun run() {
        fragment.updateMusicUi(hotList[0])
    }
}
