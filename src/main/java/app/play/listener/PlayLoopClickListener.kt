/*
 * Cycles the loop mode, updates its icon and broadcasts the chosen mode to the player.
 */
package app.play.listener

import android.content.Intent
import android.view.View
import com.evravan.mfctyy.ui.play.PlayMusicFragment

class PlayLoopClickListener(private val fragment: PlayMusicFragment) : View.OnClickListener {

    override fun onClick(view: View) {
        // Wraps at the end: with three types, index 2 goes to 3 and then back to 0;
        // loopTypeResources must be at least as long as loopTypes.
        fragment.loopIndex++
        if (fragment.loopIndex == fragment.loopTypes.size) {
            fragment.loopIndex = 0
        }
        fragment.binding.ivLoopType.setImageResource(fragment.loopTypeResources[fragment.loopIndex])
        fragment
            .requireContext()
            .sendBroadcast(Intent("MUSIC_CONTROL_PLAY_LOOP_TYPE").also { it.putExtra("MUSIC_PARAMS_LOOP_TYPE", fragment.loopTypes[fragment.loopIndex]) })
    }
}
