/*
 * Shows two lists of saved music, one from MusicPlayerStore.getMusicCollectList in gridView and
 * one from getCollectSongList in listView, and switches which of them is visible by tab index.
 * Both lists are reloaded from the store on resume and on a RefreshFavoriteEvent, while an
 * UpdateList event only redraws what the adapters already hold. Item, like and play clicks go to
 * listener objects that receive this fragment, and tabSelection in FavoriteMusicViewModel feeds
 * two observers. The adapters are lateinit, so every method that touches them relies on initViews
 * having assigned them first.
 */
package com.evravan.mfctyy.ui.favorite

import android.annotation.SuppressLint
import android.util.Log
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.evravan.mfctyy.R
import com.evravan.mfctyy.adapter.MusicListAdapterNewK
import com.evravan.mfctyy.adapter.MusicListCollectAdapterK
import com.evravan.mfctyy.bean.RefreshFavoriteEvent
import com.evravan.mfctyy.bean.UpdateList
import com.evravan.mfctyy.databinding.FragmentFavoriteBinding
import com.evravan.mfctyy.ui.MainViewModel
import com.svkj.basemvvm.base.BaseViewModel
import com.svkj.basemvvm.base.MvvmFragment
import app.ringtone.dialog.UpdateListDialog
import app.media.MusicPlayerStore
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.ui.favorite.listeners.FavoriteTabObserver
import app.ui.favorite.listeners.FavoriteSearchClickListener
import app.ui.favorite.listeners.FavoriteToastObserver
import app.ui.favorite.listeners.LikeConfirmLambda
import app.ui.favorite.listeners.PlayCollectLambda
import app.ui.favorite.listeners.RefreshListLambda
import app.ui.favorite.listeners.UnfavoriteDialogLambda

class FavoriteMusicFragment : MvvmFragment<FragmentFavoriteBinding, FavoriteMusicViewModel>() {

    lateinit var musicListAdapterK: MusicListAdapterNewK
    lateinit var musicCollectAdapterK: MusicListCollectAdapterK
    /**
     * Taken from the activity's ViewModelProvider, so it is the same instance that any other
     * fragment of that activity gets for MainViewModel.
     */
    lateinit var mainViewModel: MainViewModel
    lateinit var confirmDialog: UpdateListDialog

    override fun getLayoutId(): Int = R.layout.fragment_favorite

    override fun getBindingVariable(): Int = 1

    @SuppressLint("SetTextI18n")
    override fun initViews(view: View) {
        val binding = mViewDataBinding as FragmentFavoriteBinding

        mainViewModel = ViewModelProvider(requireActivity()).get(MainViewModel::class.java)
        // Paired with unregister in onDestroy, not onDestroyView. EventBus throws if this same
        // instance registers again before that, so a recreated view does not register again.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
        // Feeds gridView's adapter only; the collectList declared inside the with block below
        // shadows this name.
        val collectList = MusicPlayerStore.getMusicCollectList(requireContext())


        with(binding) {
            gridView.layoutManager = LinearLayoutManager(requireContext())
            musicListAdapterK = MusicListAdapterNewK(requireContext(), collectList, true).apply {
                onItemClick = RefreshListLambda(this@FavoriteMusicFragment)
                onLikeClick = LikeConfirmLambda(this@FavoriteMusicFragment)
            }
            gridView.adapter = musicListAdapterK

            // Shadows the outer collectList for the rest of the block, so listView gets
            // getCollectSongList's data rather than getMusicCollectList's.
            val collectList = MusicPlayerStore.getCollectSongList(requireContext())

            listView.layoutManager = LinearLayoutManager(requireContext())
            musicCollectAdapterK = MusicListCollectAdapterK(requireContext(), collectList).apply {
                onItemClick = UnfavoriteDialogLambda(this@FavoriteMusicFragment)
                // PlayCollectLambda receives both this adapter (this inside apply) and the
                // fragment.
                onPlayClick = PlayCollectLambda(
                    this,
                    this@FavoriteMusicFragment
                )
            }
            listView.adapter = musicCollectAdapterK
        }
        // 初始化默认选中第一个Tab
        updateTabSelection(1)
    }

    companion object {
        const val defaultIndex = 0
    }

    /**
     * Reloads listView's data from the store and redraws every row, whatever the size, including
     * zero; it runs even while updateTabSelection has set listView to GONE.
     */
    fun refreshCollectAdapter() {
        val data = MusicPlayerStore.getCollectSongList(requireContext())
        Log.e("TAG", "initListRecyclerView: " + data.size.toString())
        musicCollectAdapterK.setNewData(data)
        musicCollectAdapterK.notifyDataSetChanged()
    }

    /**
     * Marks one of titleView, subtitleView and countView as selected and sets list visibility: 1
     * shows both lists, 2 only gridView, 3 only listView. Any other index, such as defaultIndex 0,
     * matches no branch and leaves the views as they were.
     */
    fun updateTabSelection(selectedIndex: Int): Unit {
        val binding = mViewDataBinding as FragmentFavoriteBinding

        when (selectedIndex) {
            1 -> {
                binding.titleView.isSelected = true
                binding.subtitleView.isSelected = false
                binding.countView.isSelected = false

                binding.gridView.visibility = View.VISIBLE
                binding.listView.visibility = View.VISIBLE
            }
            2 -> {
                binding.titleView.isSelected = false
                binding.subtitleView.isSelected = true
                binding.countView.isSelected = false

                binding.gridView.visibility = View.VISIBLE
                binding.listView.visibility = View.GONE
            }
            3 -> {
                binding.titleView.isSelected = false
                binding.subtitleView.isSelected = false
                binding.countView.isSelected = true

                binding.gridView.visibility = View.GONE
                binding.listView.visibility = View.VISIBLE
            }
        }

    }

    override fun createViewModel(): BaseViewModel {
        return provideViewModel(FavoriteMusicViewModel::class.java)
    }

    /**
     * tabSelection is observed here and again in initObservers, both with the fragment as owner,
     * so each value reaches FavoriteToastObserver and FavoriteTabObserver.
     */
    override fun initListeners() {
        val binding = mViewDataBinding as FragmentFavoriteBinding

        (mViewModel as FavoriteMusicViewModel).tabSelection.observe(this, FavoriteToastObserver(this))
        binding.iconView.setOnClickListener(
            FavoriteSearchClickListener(
                this
            )
        )
    }

    override fun initObservers() {
        (mViewModel as FavoriteMusicViewModel).tabSelection.observe(this, FavoriteTabObserver(this))
    }

    override fun onDestroy() {
        // Undoes the single registration made in initViews, before super.onDestroy tears the
        // fragment down.
        EventBus.getDefault().unregister(this);
        super.onDestroy()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(bean: UpdateList) {
        // Redraws both lists from the data the adapters already hold; unlike onRefreshEvent it
        // reads nothing from MusicPlayerStore.
        musicListAdapterK.notifyDataSetChanged()
        musicCollectAdapterK.notifyDataSetChanged()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshEvent(event: RefreshFavoriteEvent) {
        val data = MusicPlayerStore.getMusicCollectList(requireContext())
        musicListAdapterK.setNewData(data)
        // 刷新 RecyclerView
        musicListAdapterK.notifyDataSetChanged()
        refreshCollectAdapter()
    }

    override fun onResume() {
        super.onResume()
        // Reloads both lists each time the fragment resumes, so the store's current contents are
        // shown; onRefreshEvent runs the same steps.
        val data = MusicPlayerStore.getMusicCollectList(requireContext())
        musicListAdapterK.setNewData(data)
        // 刷新 RecyclerView
        musicListAdapterK.notifyDataSetChanged()
        refreshCollectAdapter()
    }
}
