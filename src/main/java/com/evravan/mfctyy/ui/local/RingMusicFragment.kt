/*
 * Lists the device's audio files once read access is granted and merges them into the saved local
 * music list. initView builds the RecyclerView with an adapter over musicList, checks the
 * permission that fits the Android version, and passes the result to updateContent. With
 * permission, updateContent calls loadLocalMusic to refill musicList from MediaStore. It then
 * appends tracks whose id is not yet stored to the list from MusicPlayerStore and writes that list
 * back to shared preferences as JSON. UpdateList events from EventBus make the adapter redraw.
 */
package com.evravan.mfctyy.ui.local

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.provider.MediaStore
import android.util.Log
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.local.listeners.NoOpBeanListLambda
import app.ui.local.listeners.PermissionClickListener
import app.ui.local.listeners.RingEventObserver
import app.ui.local.listeners.RingSearchClickListener
import app.media.MusicPlayerStore
import com.evravan.mfctyy.R
import com.evravan.mfctyy.adapter.MusicListAdapterNewK
import com.evravan.mfctyy.bean.MusicBean
import com.evravan.mfctyy.bean.UpdateList
import com.evravan.mfctyy.databinding.FragmentRingBinding
import com.svkj.basemvvm.base.MvvmFragment
import app.util.RequestUtil
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.ArrayList

class RingMusicFragment : MvvmFragment<FragmentRingBinding, RinkMusicViewModel>() {

    companion object {
        const val DEFAULT_STATE = 0
    }
    /**
     * Assigned in initView and used by onEventMainThread; reading it before initView throws.
     */
    lateinit var musicListAdapterK: MusicListAdapterNewK

    @SuppressLint("SetTextI18n")
    override fun initView(view: View) {
        // Registration here is paired with the unregister in onDestroy. EventBus rejects a second
        // register of the same subscriber, so a recreated view does not register again.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
        mViewDataBinding!!.rvRankLocal.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        // Built over musicList while it is still empty; updateContent below fills it through
        // loadLocalMusic.
        musicListAdapterK = MusicListAdapterNewK(requireContext(), musicList, false)
            .apply { onLikeClick = NoOpBeanListLambda }
        mViewDataBinding!!.rvRankLocal.adapter = musicListAdapterK
        // On TIRAMISU and newer, the audio read permission is checked, as the old storage one is
        // never granted there; on older versions only READ_EXTERNAL_STORAGE is checked.
        val permission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.READ_MEDIA_AUDIO
            ) == PackageManager.PERMISSION_GRANTED
        } else {
            ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.READ_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED
        }

        Log.e("zyz", "updateUI: $permission", )

        updateContent(permission)
    }

    override fun initData() {

    }

    override fun createViewModel(): RinkMusicViewModel {
        return provideViewModel(RinkMusicViewModel::class.java)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_ring
    }

    /**
     * loadLocalMusic clears and refills this same list object rather than assigning a new one.
     */
    var musicList:MutableList<MusicBean> = ArrayList()
    /**
     * The null projection, selection and sort order ask for every column of every row, in the
     * provider's default order. A null cursor leaves the list empty, so the empty views show and
     * the no-music toast appears.
     */
    fun loadLocalMusic() {
        musicList.clear()
        val cursor = requireContext().contentResolver.query(
            MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
            null,
            null,
            null,
            null
        )

        cursor?.let {
            while (it.moveToNext()) {
                val title = it.getString(it.getColumnIndexOrThrow(MediaStore.Audio.Media.TITLE))
                val displayname = it.getString(it.getColumnIndexOrThrow(MediaStore.Audio.Media.DISPLAY_NAME))
                val data = it.getString(it.getColumnIndexOrThrow(MediaStore.Audio.Media.DATA))
                val duration = it.getString(it.getColumnIndexOrThrow(MediaStore.Audio.Media.DURATION))
                val artist = it.getString(it.getColumnIndexOrThrow(MediaStore.Audio.Media.ARTIST))
                val id = it.getString(it.getColumnIndexOrThrow(MediaStore.Audio.Media._ID))

                // Rows with a null duration are skipped, so five rows with one null duration give
                // four beans; other fields may still be null and are stored as read.
                duration?.let {
                    Log.d("zyz", "getMusic:title $title")
                    Log.d("zyz", "getMusic:DISPLAY_NAME $displayname")
                    Log.d("zyz", "getMusic:data $data")
                    Log.d("zyz", "getMusic:duration $duration")
                    Log.d("zyz", "getMusic:artist $artist")
                    Log.d("zyz", "getMusic:artist $id")
                    val music = MusicBean()
                    music.id = id
                    music.muTitle = title
                    music.audioUrl = data
                    music.signer = artist
                    music.duration = duration
                    music.muDesc = displayname
                    musicList.add(music)
                }
            }
            it.close()
        }
        // All three empty-state views are visible only when the scan found nothing, which
        // overrides the llEmpty state updateContent set just before the call.
        mViewDataBinding!!.llEmpty.visibility =
            if (musicList.isEmpty()) View.VISIBLE else View.GONE
        mViewDataBinding!!.loacalEmpty.visibility =
            if (musicList.isEmpty()) View.VISIBLE else View.GONE
        mViewDataBinding!!.tvEmptyTips.visibility =
            if (musicList.isEmpty()) View.VISIBLE else View.GONE
        mViewDataBinding!!.tvEmptyTips.text = "暂无本地音乐"
        if (musicList.isEmpty()) {
            RequestUtil.showToast(requireContext(), "暂无扫描到本地音乐")
        }else{
            RequestUtil.showToast(requireContext(), "扫描成功")
        }
    }


    fun updateContent(permission: Boolean) {
        // Without permission nothing is scanned or saved, and the list view stays hidden behind
        // the empty view.
        mViewDataBinding!!.llEmpty.visibility = if (!permission) View.VISIBLE else View.GONE
        mViewDataBinding!!.rvRankLocal.visibility = if (permission) View.VISIBLE else View.GONE
        if (permission) {
            loadLocalMusic()
            val context = requireContext()
            // 原有列表
            val oldList = MusicPlayerStore.getLocalMusicList(context)
            // Stored ids [1, 2] and scanned ids [2, 3, 3] append only 3, giving [1, 2, 3]; adding
            // to seen inside the loop also drops repeats within the scan. Stored entries are never
            // removed or changed.
            val seen = oldList.map { it.id }.toHashSet()
            // 把扫描到的新歌按 id 去重追加
            musicList.forEach {
                if (it.id !in seen) {
                    oldList.add(it)
                    seen.add(it.id)
                }
            }
            // 写回 SP
            context.getSharedPreferences("JUZHEN_Account_DATA", Context.MODE_PRIVATE)
                .edit()
                .putString("musiclocalbeanList", RequestUtil.toJson(oldList))
                .apply()
        }
    }

    override fun bindListeners() {
        // With the fragment as lifecycle owner, the observer gets values only while the fragment
        // is at least started and is removed on destroy.
        mViewModel!!.statusLiveData.observe(this, RingEventObserver(this))
        mViewDataBinding!!.iconImage.setOnClickListener(
            RingSearchClickListener(this)
        )
        mViewDataBinding!!.controlsLayout.setOnClickListener(
            PermissionClickListener(this)
        )
    }

    override fun getPageType(): Int {
        return 7
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(bean: UpdateList) {
        musicListAdapterK.notifyDataSetChanged()
    }

}
