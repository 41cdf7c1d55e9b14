/*
 * Shows the saved ring lists in a horizontal RecyclerView. initViews reads them from
 * MusicPlayerStore into MineRingListAdapter and routes row child clicks to the single shared
 * SongListItemClickListener.INSTANCE. initListeners gives the add button a
 * SongListAddRingClickListener holding this fragment. refreshSongList reads the store again into
 * the same adapter, so it must not run before initViews.
 */
package com.evravan.mfctyy.ui.songs

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.media.MusicPlayerStore
import app.ui.songs.SongListAddRingClickListener
import app.ui.songs.SongListItemClickListener
import com.evravan.mfctyy.R
import com.evravan.mfctyy.adapter.MineRingListAdapter
import com.evravan.mfctyy.databinding.FragmentSongListBinding
import com.svkj.basemvvm.base.BaseViewModel
import com.svkj.basemvvm.base.MvvmFragment

/**
 * The saved ring lists ("ringDetailsList") in a row, with a button that creates a new one.
 */
class SongListFragment : MvvmFragment<FragmentSongListBinding, SongListViewModel>() {

    /**
     * lateinit: reading it before initViews assigns it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mineRingListAdapter: MineRingListAdapter

    override fun getLayoutId(): Int = R.layout.fragment_song_list

    override fun getBindingVariable(): Int = 12

    override fun initViews(view: View) {
        // Horizontal orientation with reverseLayout false, so the first saved list sits at the
        // left.
        binding.rvSongList.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        mineRingListAdapter = MineRingListAdapter(MusicPlayerStore.getRingDetailsList(requireContext()))
        mineRingListAdapter.setOnItemChildClickListener(SongListItemClickListener.INSTANCE)
        binding.rvSongList.adapter = mineRingListAdapter
    }

    override fun initListeners() {
        binding.vSongListAdd.setOnClickListener(SongListAddRingClickListener(this))
    }

    /**
     * Reads the saved ring lists again, e.g. after the dialog created one.
     */
    fun refreshSongList() {
        // Replaces the adapter's data with a fresh read rather than merging. requireContext throws
        // if the fragment is no longer attached.
        mineRingListAdapter.setNewData(MusicPlayerStore.getRingDetailsList(requireContext()))
    }

    override fun createViewModel(): BaseViewModel {
        return provideViewModel(SongListViewModel::class.java)
    }
}
