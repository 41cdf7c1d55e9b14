/*
 * Binds rows of a ring music dialog through data binding. Each row shows title, signer, and a play
 * icon that marks the song MusicPlayerStore reports as currently playing.
 */
package com.evravan.mfctyy.adapter

import androidx.databinding.DataBindingUtil
import com.evravan.mfctyy.R
import com.evravan.mfctyy.base.recyclerviewbase.BaseQuickAdapter
import com.evravan.mfctyy.base.recyclerviewbase.BaseViewHolder
import com.evravan.mfctyy.bean.MusicBean
import com.evravan.mfctyy.databinding.DialogRingMusicItemBinding
import app.media.MusicPlayerStore

class RingMusicDialogAdapter(data: ArrayList<MusicBean>) : BaseQuickAdapter<MusicBean>(R.layout.dialog_ring_music_item,data) {
    override fun convert(holder: BaseViewHolder, item: MusicBean) {
        // The row's item view is bound on each convert call to reach its title, signer and play
        // views.
        val dBinding=DataBindingUtil.bind<DialogRingMusicItemBinding>(holder.itemView)!!

        dBinding.tvTitle.text=item.muTitle
        dBinding.tvSigner.text=item.signer
        // stop_pause appears only when all three hold: the player is playing, the current id is
        // non-empty, and it equals item.id. Every other case writes play, which also resets
        // recycled rows.
        if(MusicPlayerStore.isPlaying(mContext)){
            val currentPlayMuBean=MusicPlayerStore.getCurrentMusic(mContext)
            val curId=currentPlayMuBean.id

            if(curId!=null&&curId.isNotEmpty()){
                if(currentPlayMuBean.id == item.id)
                    dBinding.ivPlay.setImageResource(R.drawable.stop_pause)
                else
                    dBinding.ivPlay.setImageResource(R.drawable.play)
            }else{
                dBinding.ivPlay.setImageResource(R.drawable.play)
            }
        }else{
            dBinding.ivPlay.setImageResource(R.drawable.play)
        }
    }
}
