/*
 * Shows a list of music pinned to the bottom of the screen at full width; tapping outside cancels
 * it. The constructor inflates the layout, wires the close button and row clicks, then fills the
 * adapter with the given list. MusicItemClickListener reads mContext and adapter from this class,
 * and both are set here before any row can be tapped.
 */
package app.ringtone.dialog

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.evravan.mfctyy.R
import com.evravan.mfctyy.adapter.RingMusicDialogAdapter
import com.evravan.mfctyy.bean.MusicBean
import com.evravan.mfctyy.databinding.DialogRingMusicListBinding

class PlaylistDialog(mContext: Context, musicList: List<MusicBean>) :
    Dialog(mContext, R.style.RingMusicListDialogStyle) {
    val mContext: Context = mContext
    lateinit var binding: DialogRingMusicListBinding
    lateinit var adapter: RingMusicDialogAdapter
    val musicList: List<MusicBean> = musicList

    init {
        setCanceledOnTouchOutside(true)
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(mContext),
            R.layout.dialog_ring_music_list,
            null,
            false
        )
        setContentView(binding.root)

        // The three window attributes are changed in place on the dialog's own window.
        window!!.attributes.gravity = Gravity.BOTTOM
        window!!.attributes.width = ViewGroup.LayoutParams.MATCH_PARENT
        window!!.attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT

        binding.dismissButton.setOnClickListener(RingMusicDismissClickListener(this))
        binding.recyclerView.layoutManager = LinearLayoutManager(mContext)
        // The adapter starts empty; setNewData below supplies musicList once it is bound to the
        // recycler view.
        adapter = RingMusicDialogAdapter(arrayListOf())
        adapter.setOnItemClickListener(MusicItemClickListener(this))
        adapter.bindToRecyclerView(binding.recyclerView)
        binding.recyclerView.adapter = adapter
        adapter.setNewData(this.musicList)
    }
}
