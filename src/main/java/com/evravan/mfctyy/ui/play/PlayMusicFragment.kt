/*
 * Runs the player screen: it shows the current track's title, singer, round cover, like state,
 * loop icon and progress, and animates a needle and a spinning cover while music plays. Track and
 * playback state are read from MusicPlayerStore. When nothing is playing, it loads the hot list
 * and starts its first track. EventBus events keep the screen current and move the permission
 * chain forward, and seeking is sent out as a broadcast. The button clicks go to listener objects
 * that receive this fragment.
 */
package com.evravan.mfctyy.ui.play

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.Settings
import android.view.View
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import android.widget.ImageView
import android.widget.SeekBar
import androidx.annotation.RequiresApi
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.lifecycle.ViewModelProvider
import com.evravan.mfctyy.R
import com.evravan.mfctyy.bean.MusicBean
import com.evravan.mfctyy.bean.MusicListBean
import com.evravan.mfctyy.bean.PlayCollectionEvent
import com.evravan.mfctyy.bean.SetRing
import com.evravan.mfctyy.bean.UpdateList
import com.evravan.mfctyy.bean.UpdateMusicTime
import com.evravan.mfctyy.databinding.ActivityPlayerPageBinding
import com.evravan.mfctyy.dialog.PermissionCheckDialog
import com.evravan.mfctyy.ui.MainViewModel
import com.svkj.basemvvm.base.BaseViewModel
import com.svkj.basemvvm.base.MvvmFragment
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.gif.GifOptions
import com.bumptech.glide.request.RequestOptions
import app.music.api.client.ResultListener
import music.app.core.player.DownloadRequest
import app.play.listener.PlayDownloadClickListener
import app.play.listener.PlayHotFirstRunnable
import app.play.listener.PlayLikeClickListener
import app.play.listener.PlayLikeStateObserver
import app.play.listener.PlayListClickListener
import app.play.listener.PlayLoopClickListener
import app.play.listener.PlayNextClickListener
import app.play.listener.PlayPreviousClickListener
import app.play.listener.PlayToggleClickListener
import app.media.MusicPlaybackHelper
import app.media.MusicPlayerStore
import app.media.DurationFormatter
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.util.RequestUtil
import java.util.Stack

@SuppressLint("SetTextI18n")
//音乐播放
class PlayMusicFragment : MvvmFragment<ActivityPlayerPageBinding, PlayMusicViewModel>() {
    /**
     * Created in initView from the fragment context, so it is null before the view is set up.
     */
    var downloadRequest: DownloadRequest? = null

    /**
     * Activity-scoped, so it is the same instance that other fragments of this activity get; its
     * isLoading feeds PlayLikeStateObserver.
     */
    private var mainViewModel: MainViewModel? = null

    /**
     * Last position the user released the seek bar at, in the seek bar's units; it is sent with
     * the seek broadcast.
     */
    private var seekProgress = 0

    /**
     * The long-running cover spin. It stays null until updateMusicUi first sees playback running,
     * and only pausing cancels it.
     */
    private var rotateAnimation: RotateAnimation? = null

    //循环方式
    var loopIndex = 0
    /**
     * Kept in the same order as loopTypeResources. The loop mode from MusicPlayerStore is used
     * directly as an index there, so it must be 0 to 2: mode 2, for example, shows
     * play_single_loop.
     */
    val loopTypes = ArrayList<Int>(
        listOf(
            0,
            1,
            2
        )
    )
    val loopTypeResources = ArrayList<Int>(
        listOf(
            R.mipmap.play_list_loop,
            R.mipmap.play_all_loop,
            R.mipmap.play_single_loop
        )
    )

    //待请求的权限
    var pendingPermissions = Stack<String>()

    override fun getLayoutId(): Int = R.layout.activity_player_page

    override fun getVariableId(): Int = 10

    /**
     * Only a titled track that is also playing is shown as it is. A missing title or a paused
     * track both lead to loading the hot list, which replaces the stored track.
     */
    override fun initData() {
        val currentMusic = MusicPlayerStore.getCurrentMusic(requireContext())
        if (currentMusic.muTitle.isNullOrEmpty()) {
            loadHotMusic()
        } else {
            if (MusicPlayerStore.isPlaying(requireContext())) {
                updateMusicUi(currentMusic)
            } else {
                loadHotMusic()
            }
        }
    }

    /**
     * Each listener receives the fragment itself so it can reach its binding and public members;
     * the annotation restricts callers to API 23 and above.
     */
    @RequiresApi(Build.VERSION_CODES.M)
    override fun initListeners() {
        binding.run {
            ivPlayToggle.setOnClickListener(PlayToggleClickListener(this@PlayMusicFragment))
            ivLike.setOnClickListener(PlayLikeClickListener(this@PlayMusicFragment))
            ivPlayPrevious.setOnClickListener(PlayPreviousClickListener(this@PlayMusicFragment))
            ivPlayNext.setOnClickListener(PlayNextClickListener(this@PlayMusicFragment))
            ivPlayList.setOnClickListener(PlayListClickListener(this@PlayMusicFragment))
            ivLoopType.setOnClickListener(PlayLoopClickListener(this@PlayMusicFragment))
            ivPlayDownload.setOnClickListener(PlayDownloadClickListener(this@PlayMusicFragment))
        }
    }

    override fun initView(view: View?) {
        // The isRegistered guard stops a second register when the view is created again, because
        // EventBus rejects duplicate registration. Unregistering happens only in onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
        downloadRequest = DownloadRequest(requireContext())
        mainViewModel = ViewModelProvider(requireActivity())[MainViewModel::class.java]
        // Observing with viewLifecycleOwner removes the observer when the view is destroyed, even
        // while the fragment lives on.
        mainViewModel!!.isLoading.observe(viewLifecycleOwner, PlayLikeStateObserver(this@PlayMusicFragment))
    }

    override fun createViewModel(): BaseViewModel {
        return provideViewModel(PlayMusicViewModel::class.java)
    }

    /**
     * 请求其他权限
     */
    fun requestNextPermission() {
        // Handles one entry per call, taken from the top of the stack (last pushed first). SetRing
        // events trigger each further step.
        if (pendingPermissions.size == 0) return
        val permission = pendingPermissions.pop()
        // On API 30 and above without manager rights, this opens the all-files settings screen
        // with request code 200 and stops. Otherwise the permission matches none of the later
        // checks, and the call does nothing.
        if (permission == Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                if (!Environment.isExternalStorageManager()) {
                    startActivityForResult(Intent(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION), 200)
                    return
                }
            }
        }
        if (permission == Manifest.permission.READ_EXTERNAL_STORAGE) {
            // Drops one more entry without checking it, so a stack of [WRITE, READ] with READ on
            // top is cleared in one step. Stack.pop throws EmptyStackException if READ was the
            // last entry.
            pendingPermissions.pop()
            ActivityCompat.requestPermissions(
                requireActivity(), arrayOf(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE
                ), 200
            )
            return
        }
        if (permission == Manifest.permission.CALL_PHONE) {
            ActivityCompat.requestPermissions(requireActivity(), arrayOf(Manifest.permission.CALL_PHONE), 200)
            return
        }
        // The write-settings page cannot be granted through requestPermissions. Instead a dialog
        // asks first, and confirming opens this app's own settings page through the package URI.
        if (permission == Settings.ACTION_MANAGE_WRITE_SETTINGS) {
            PermissionCheckDialog().run {
                setMessage("设置铃声需要允许修改系统配置")
                callback = object : PermissionCheckDialog.PermissionCheckCallback {
                    override fun onConfirm() {
                        val intent = Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS)
                        intent.data = Uri.parse("package:${this@PlayMusicFragment.requireActivity().packageName}")
                        // NEW_TASK is added because the intent is started from a context rather
                        // than through the fragment's own startActivity.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        this@PlayMusicFragment.requireContext().startActivity(intent)
                    }
                }
                show(this@PlayMusicFragment.requireActivity().supportFragmentManager, "dialog")
            }

        }
    }

    //获取热播第一首
    fun loadHotMusic() {
        // A failure is swallowed in onError, so the screen keeps whatever it showed before.
        RequestUtil.getHotMusic(0, 0, object : ResultListener {
            override fun onSuccess(obj: Any?) {
                obj?.run {
                    var hotList = (obj as MusicListBean).list
                    // Keeps at most the first ten tracks; for example, 25 hot tracks become a
                    // ten-track queue.
                    if (obj.list.size > 10) {
                        hotList = hotList.take(10) as ArrayList<MusicBean>
                    }
                    // An empty list has no first track to play.
                    if (hotList.isNullOrEmpty()) return@run
                    // Plays the DEFAULT_INDEX track and passes the trimmed list as the queue. The
                    // runnable is posted to the cover view so it runs on the UI thread after the
                    // pending layout pass.
                    MusicPlaybackHelper.play(requireContext(), hotList[DEFAULT_INDEX], hotList)
                    binding.ivPlayCover.post(PlayHotFirstRunnable(this@PlayMusicFragment, hotList))
                }
            }

            override fun onError(code: String?, msg: String?, requestData: String?) {}
        })
    }

    //更新音乐UI
    fun updateMusicUi(music: MusicBean) {
        binding.ivLike.setSelected(music.isLike)
        binding.tvPlayTitle.setText(music.muTitle)
        binding.tvPlaySigner.setText(music.signer)
        // Posted so the measured layout height exists; setting the width to the height keeps the
        // cover square.
        binding.ivPlayCover.post {
            val layoutParams = binding.ivPlayCover.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.width = layoutParams.height
            binding.ivPlayCover.layoutParams = layoutParams
        }
        // Replaced on every refresh, and only the release of a drag acts. The progress is in the
        // same units as max, which the UpdateMusicTime handler sets to the track duration.
        binding.sbPlayProgress.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {}
            override fun onStartTrackingTouch(seekBar: SeekBar?) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {
                seekProgress = seekBar.progress
                val intent = Intent().apply {
                    action = "MUSIC_CONTROL_PLAY_SEEK_TO_PROGRESS"
                    putExtra("MUSIC_PARAMS_SET_PROGRESS", seekProgress)
                }
                requireContext().sendBroadcast(intent)
            }
        })
        //加载圆形封面，无封面时显示默认图
        if (music.muImg != null) {
            if (music.muImg.isNotEmpty()) {
                val context = requireContext()
                val imageUrl = music.muImg
                val imageView: ImageView = binding.ivPlayCover
                val baseOptions: RequestOptions = RequestOptions().centerCrop().placeholder(R.mipmap.play_page_default_avatar)
                    .error(R.mipmap.play_page_default_avatar).priority(Priority.HIGH).diskCacheStrategy(DiskCacheStrategy.ALL)
                baseOptions.set(GifOptions.DISABLE_ANIMATION, true)
                // The circle-crop options are built once and cached by Glide in a static field,
                // then reused for every load.
                val circleOptions = RequestOptions.circleCropTransform()
                // Only the circle-crop options are applied to this bitmap load; a load that fails
                // shows no default image.
                Glide.with(context).asBitmap().load(imageUrl).apply(circleOptions).into(imageView)
            } else {
                // A null image and an empty image both fall back to the default avatar.
                binding.ivPlayCover.setImageResource(R.mipmap.play_page_default_avatar)
            }
        } else {
            binding.ivPlayCover.setImageResource(R.mipmap.play_page_default_avatar)
        }
        if (MusicPlayerStore.isPlaying(requireContext())) {
            // The needle swings from 0 to 20 degrees over one second, and fillAfter keeps it
            // there.
            val smallRotateAnimation = RotateAnimation(0f, 20f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
            smallRotateAnimation.duration = 1000
            smallRotateAnimation.fillAfter = true
            binding.ivPlayNeedle.startAnimation(smallRotateAnimation)

            // 36000 degrees over 600000 ms is 60 degrees a second, one turn every six seconds,
            // repeated without end.
            rotateAnimation = RotateAnimation(0f, 360f * 100, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
            rotateAnimation?.fillAfter = true
            rotateAnimation?.duration = (60 * 10 * 1000).toLong()
            rotateAnimation?.repeatCount = Animation.INFINITE
            binding.ivPlayCover.startAnimation(rotateAnimation)
        } else {
            // Swings the needle back from 20 to 0 and stops the cover spin; if no spin was ever
            // created, the safe call skips the cancel.
            val smallRotateAnimation = RotateAnimation(20f, 0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
            smallRotateAnimation.duration = 1000
            smallRotateAnimation.fillAfter = true
            binding.ivPlayNeedle.startAnimation(smallRotateAnimation)
            rotateAnimation?.cancel()
        }
    }

    override fun onDestroy() {
        // Matches the registration made in initView.
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshCollectEvent(event: PlayCollectionEvent) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(bean: UpdateList) {
        // An UpdateList event redraws everything from MusicPlayerStore: loop icon, play toggle,
        // and the full track view.
        loopIndex = MusicPlayerStore.getLoopMode(requireContext())
        binding.ivLoopType.setImageResource(loopTypeResources[loopIndex])
        binding.ivPlayToggle.setSelected(MusicPlayerStore.isPlaying(requireContext()))
        updateMusicUi(MusicPlayerStore.getCurrentMusic(requireContext()))
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(bean: SetRing) {
        // Each SetRing event moves the permission chain forward by one entry.
        requestNextPermission()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(bean: UpdateMusicTime) {
        // Max is set before progress because SeekBar clamps progress to the current max, and a
        // longer new track would otherwise be cut short.
        binding.sbPlayProgress.max = bean.duration
        binding.sbPlayProgress.progress = bean.progress
        binding.tvPlayCurrent.setText(DurationFormatter.formatDuration(bean.progress))
        binding.tvPlayDuration.setText(DurationFormatter.formatDuration(bean.duration))
    }

    override fun onResume() {
        super.onResume()
        // Refreshes the loop icon and toggle on every return. The full track view is only
        // refreshed while playing, so a paused screen keeps its last track.
        loopIndex = MusicPlayerStore.getLoopMode(requireContext())
        binding.ivLoopType.setImageResource(loopTypeResources[loopIndex])
        val music = MusicPlayerStore.getCurrentMusic(requireContext())
        binding.ivPlayToggle.setSelected(MusicPlayerStore.isPlaying(requireContext()))
        if (MusicPlayerStore.isPlaying(requireContext())) {
            updateMusicUi(music)
        }
    }

    companion object {
        /**
         * Position in the trimmed hot list of the track that loadHotMusic starts.
         */
        const val DEFAULT_INDEX = 0
    }
}
