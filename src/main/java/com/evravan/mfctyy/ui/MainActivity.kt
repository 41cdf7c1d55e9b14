/*
 * Runs the main screen: tab content above a bottom mini player bar that is kept in step with a
 * playback service through broadcasts, EventBus events and the view model's musicState. initView
 * shows the privacy prompt, registers with EventBus and for player broadcasts, starts
 * PlayerService and sends one first-page request per ring category, whose results go into one
 * shared list. PlayerReceiver updates the seek bar, times and play button as broadcasts arrive,
 * and it stores the current song that refreshMusicView then draws. Listener and observer objects
 * from app.main.listener receive this activity and react to clicks and musicState changes. Ads
 * load after privacy agreement, on HotSetUpToFront events and after one kind of permission grant.
 */
package com.evravan.mfctyy.ui

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.os.Build
import android.text.TextUtils
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import com.hhjz.pdlib.AppStartPrivacyBuilder
import com.evravan.mfctyy.MyApplication
import com.evravan.mfctyy.R
import com.evravan.mfctyy.bean.EB_ClickEvent
import com.evravan.mfctyy.bean.HotSetUpToFront
import com.evravan.mfctyy.bean.MusicBean
import com.evravan.mfctyy.bean.RingCategory
import com.evravan.mfctyy.bean.SetRing
import com.evravan.mfctyy.bean.UpdateMusicTime
import com.evravan.mfctyy.databinding.ActivityMainBinding
import com.evravan.mfctyy.service.PlayerService
import com.evravan.mfctyy.ui.favorite.FavoriteMusicFragment
import com.evravan.mfctyy.ui.home.HomeFragment
import com.evravan.mfctyy.ui.local.RingMusicFragment
import com.evravan.mfctyy.ui.mine.MineFragment
import com.evravan.mfctyy.ui.play.PlayMusicFragment
import com.svkj.basemvvm.base.MvvmActivity

import java.util.ArrayList

import kotlin.jvm.internal.Ref
import kotlin.system.exitProcess

import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import app.main.listener.MusicListLoadCallback
import app.main.listener.PrevClickListener
import app.main.listener.AttachTouchListenerTask
import app.main.listener.PlayListClickListener
import app.main.listener.MusicMergeCallback
import app.main.listener.TabChangeObserver
import app.main.listener.PlayStateObserver
import app.main.listener.NextClickListener
import app.main.listener.PlayPauseClickListener
import app.media.AdLoader
import app.media.RingDataSource
import app.media.MusicPlaybackHelper
import app.media.MusicPlayerStore
import app.media.DurationFormatter
import app.util.RequestUtil

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Implements AgreeListener so that the privacy prompt shown in initView reports back through
 * agree() and disagree().
 */
class MainActivity : MvvmActivity<ActivityMainBinding, MainViewModel>(), AppStartPrivacyBuilder.AgreeListener{

    /** 当前显示的Fragment */
    var currentFragment: Fragment? = null

    var homeFragment: HomeFragment? = null
    var ringMusicFragment: RingMusicFragment? = null
    var playMusicFragment: PlayMusicFragment? = null
    var favoriteMusicFragment: FavoriteMusicFragment? = null
    var mineFragment: MineFragment? = null

    var fragmentManager: FragmentManager? = null

    var isFirstLoad: Boolean = true

    /**
     * Time in milliseconds of the back press that last showed the exit toast. Starting at 0 means
     * the first press is always outside the 2000 ms window.
     */
    var lastExitClickTime: Long = 0

    /**
     * Null until a new-song broadcast supplies a MusicBean. refreshMusicView draws it and the
     * collect broadcast updates its like flag.
     */
    var currentMusic: MusicBean? = null

    var dragOffsetY: Float = 0f

    /**
     * Registered in initView and unregistered in onDestroy.
     */
    var playerReceiver: PlayerReceiver? = null
    inner class PlayerReceiver : BroadcastReceiver() {

        override fun onReceive(context: Context, intent: Intent) {

            val action = intent.action

            Log.d("zyz", "onReceive: $action")

            if ("MUSIC_AUTO_PLAYING".equals(action)) {
                // Progress and duration arrive as ints in the same unit that
                // DurationFormatter.formatDuration takes. Both set the seek bar and both labels, then go
                // out again as UpdateMusicTime for other screens.
                val progress = intent.extras!!.getInt("MUSIC_PARAMS_CURRENT_PROGRESS")
                val maxProgress = intent.extras!!.getInt("MUSIC_PARAMS_CURRENT_DURATION")
                mViewDataBinding.sbMusicProgress.max = maxProgress
                mViewDataBinding.sbMusicProgress.progress = progress
                mViewDataBinding.currentDuration.text = DurationFormatter.formatDuration(progress)
                mViewDataBinding.maxDuration.text = DurationFormatter.formatDuration(maxProgress)
                EventBus.getDefault().post(UpdateMusicTime(progress, maxProgress))
                // musicState 0 hides the control content. Null or any other value shows it, unless
                // the stored play list is empty.
                if (mViewModel.musicState.value == null || mViewModel.musicState.value != 0) {
                    mViewDataBinding.rlControlContent.visibility = if (MusicPlayerStore.getAudioPlayList(getContext())
                            .isEmpty()
                    ) View.GONE else View.VISIBLE
                } else {
                    mViewDataBinding.rlControlContent.visibility = View.GONE
                }
                // Not selected means playing. The pause branch below sets it to selected.
                mViewDataBinding.imgMusicPlay.isSelected = false

            } else if ("MUSIC_CONTROL_PAUSE".equals(action)) {
                mViewDataBinding.imgMusicPlay.isSelected = true

                Log.e("Main", "onReceive: pause" )

            } else if ("MUSIC_AUTO_PLAY_ERROR".equals(action)) {
                // Shows a toast only when the broadcast carries a non-empty message.
                val errorMessage = intent.extras!!.get("MUSIC_PARAMS_ERROR_MESSAGE") as String?
                if (!TextUtils.isEmpty(errorMessage))
                    RequestUtil.showToast(context, errorMessage!!)

            } else if ("MUSIC_AUTO_PLAY_NEW".equals(action)) { // 播放新歌
                // Both new-song actions replace currentMusic and redraw. A missing extra casts to
                // null, so refreshMusicView leaves the song views unchanged.
                currentMusic = intent.extras!!.get("MUSIC_PARAMS_CURRENT_DATA") as MusicBean?
                refreshMusicView(this@MainActivity)
            } else if ("MUSIC_CONTROL_PLAY_NEW".equals(action)) {
                currentMusic = intent.extras!!.get("MUSIC_PARAMS_CURRENT_DATA") as MusicBean?
                refreshMusicView(this@MainActivity)
            } else if ("MUSIC_AUTO_MUSIC_COLLECT".equals(action)) {

                // Copies only the like flag onto the song already shown. With no current song the
                // broadcast is ignored.
                if (currentMusic != null) {
                    val musicBean = intent.extras!!.get("MUSIC_PARAMS_CURRENT_DATA") as MusicBean?
                    currentMusic!!.isLike = musicBean!!.isLike
                }
            }

        }
    }


    override fun getLayoutId(): Int {
        return R.layout.activity_main;
    }

    override fun initViewModel(): MainViewModel {
        return provideViewModel(MainViewModel::class.java);
    }

    override fun initVariableId(): Int {
        return 8
    }

    /**
     * Each click listener is given this activity, so it can reach the bindings and the view model.
     */
    override fun initListener() {
        mViewModel.musicState.observe(this, TabChangeObserver(this))
        mViewDataBinding.imgMusicLocal.setOnClickListener(PlayListClickListener(this))
        mViewDataBinding.imgMusicNext.setOnClickListener(NextClickListener(this))
        mViewDataBinding.imgMusicFront.setOnClickListener(PrevClickListener(this))
        mViewDataBinding.imgMusicPlay.setOnClickListener(PlayPauseClickListener(this))
    }

    override fun isFullScreen(): Boolean {
        return false;
    }

    override fun initView() {

        // 隐私协议弹窗: asks once; agree() shows the cold-start interstitial
        AppStartPrivacyBuilder(this).setAgreeListener(this).show()

        /* 注册EventBus */
        EventBus.getDefault().register(this)

        System.out.println("onCreate=============")

        // Posted so that the touch listener is attached after the current setup pass of
        // rlMusicControl.
        mViewDataBinding.rlMusicControl.post(AttachTouchListenerTask(this))

        // 注册PlayerReceiver用来接收播放状态广播
        val intentFilter = IntentFilter()
        // Actions that have no branch in onReceive are still delivered and then ignored.
        intentFilter.addAction("MUSIC_AUTO_PLAYING")
        intentFilter.addAction("MUSIC_AUTO_PAUSE")
        intentFilter.addAction("MUSIC_AUTO_PLAY_ERROR")
        intentFilter.addAction("MUSIC_AUTO_PLAY_NEW")
        intentFilter.addAction("MUSIC_CONTROL_PLAY_NEW")
        intentFilter.addAction("MUSIC_AUTO_MUSIC_COLLECT")
        intentFilter.addAction("MUSIC_CONTROL_ABOUT")
        intentFilter.addAction("MUSIC_CONTROL_PAUSE")
        intentFilter.addAction("MUSIC_CONTROL_PLAY_GO_FRONT")
        intentFilter.addAction("MUSIC_CONTROL_PLAY_GO_NEXT")
        playerReceiver = PlayerReceiver()
        // From Android 13 the receiver is registered as not exported, so broadcasts from other
        // apps do not reach it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) registerReceiver(playerReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED) else registerReceiver(playerReceiver, intentFilter)

        // Sets the starting bar visibility from the stored play list. Later broadcasts and
        // refreshMusicView keep it current.
        if (MusicPlayerStore.getAudioPlayList(getContext()).isEmpty()) {
            mViewDataBinding.rlMusicControl.visibility = View.GONE
        } else {
            mViewDataBinding.rlMusicControl.visibility = View.VISIBLE
        }

        fragmentManager = supportFragmentManager
        startService(Intent(this, PlayerService::class.java))

        // commit writes synchronously, and every launch sets agree to true.
        val sp = getSharedPreferences("JUZHEN_Account_DATA", Context.MODE_PRIVATE)
        val editor: SharedPreferences.Editor = sp.edit()
        editor.putBoolean("agree", true)
        editor.commit()

        // 按分类逐个请求第一页音乐，汇总到musicList
        val categoryList: List<RingCategory> = RingDataSource.getRingCategories()
        // musicList, loadedCount (starting at 0) and size are shared by every MusicMergeCallback.
        // Each category's request gets its own pageList, a page counter starting at 1 and a
        // finished flag. For example, three categories send three requests that all merge into the
        // one musicList. With no categories, no request is sent.
        val musicList = ArrayList<MusicBean>()
        val size = categoryList.size
        val loadedCount = Ref.IntRef()
        for (category in categoryList) {
            val id = category.id
            val collector = MusicMergeCallback(musicList, loadedCount, size, this)
            val pageList = ArrayList<MusicBean>()
            val page = Ref.IntRef()
            page.element = 1
            val finished = Ref.BooleanRef()
            RequestUtil.loadCategoryMusic(
                id,
                1,
                MusicListLoadCallback(pageList, page, finished, collector, id)
            )
        }

    }

    override fun initViewObservable() {
        mViewModel.musicState.observe(this, PlayStateObserver(this))
    }


    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Two back presses within 2000 ms exit. For example, a press at t=10000 shows the toast
        // and consumes the key. A second press at t=11500 differs by 1500, so it finishes the
        // activity and ends the process.
        return if (keyCode == KeyEvent.KEYCODE_BACK) {  // 点击返回键
            val thisTime = System.currentTimeMillis()
            if (thisTime - lastExitClickTime > 2000) {

                lastExitClickTime = thisTime
                RequestUtil.showToast(this@MainActivity, "再点一次退出应用");
                true

            } else {
                finish()
                exitProcess(0)
            }
        } else {
            super.onKeyDown(keyCode, event)
        }
    }



    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Replaces the stored intent so that later getIntent calls see the newest one.
        setIntent(intent)
    }


    /**
     * The tab switch happens only when the event has both clickEvent and clickFromAdd set.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(clickEvent: EB_ClickEvent) {
        if (clickEvent.clickEvent) {
            if (clickEvent.clickFromAdd) {
                onClickFromAdd()
            }
        }
    }


    /** An add click elsewhere in the app brings up the home tab, where songs are picked. */
    fun onClickFromAdd() {
        mViewModel.musicState.value = 1
    }

    /**
     * Declining the prompt triggers nothing here.
     */
    override fun disagree() {

    }




    override fun agree() {

        // Cold-start interstitial, shown after the privacy prompt is accepted. The 3 identifies
        // this placement to AdLoader.
        AdLoader.getInstance().loadAd(
            this,
            3,
            "首页冷启动展示插屏",
            null
        )

    }


    companion object {

        const val NO_VALUE = 0

        /**
         * JvmStatic makes it callable as a plain static method. Title text reads title-signer and
         * is written only when the title is non-empty. The cover loads through Glide,
         * circle-cropped with no disk cache, and the default icon is used while it loads, on error
         * and when there is no image URL. A null currentMusic leaves the song views as they are,
         * but the bar visibility is still recomputed.
         */
        @JvmStatic
        fun refreshMusicView(mainActivity: MainActivity) {
            if (mainActivity.currentMusic != null) {
                if (!(mainActivity.currentMusic?.muTitle.isNullOrEmpty())) {
                    mainActivity.mViewDataBinding.tvMusicTip.text =
                        mainActivity.currentMusic?.muTitle + "-" + mainActivity.currentMusic?.signer
                }

                if (!(mainActivity.currentMusic?.muImg.isNullOrEmpty())) {


                    var url = mainActivity.currentMusic!!.muImg

                    var imgMusic = mainActivity.mViewDataBinding.imgMusic

                    //设置请求配置
                    val options =
                        RequestOptions().centerCrop()
                            .placeholder(R.mipmap.icon_default)
                            .error(R.mipmap.icon_default)
                            .priority(Priority.HIGH)
                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                            .transform(CircleCrop())

                    //填充url和配置，传递ImageView并加载
                    Glide.with(mainActivity).load(url).apply(options).into(imgMusic)



                }else {
                    mainActivity.mViewDataBinding.imgMusic.setImageResource(R.mipmap.icon_default)
                }
            }


            // Same rule as in PlayerReceiver, applied to rlMusicControl: musicState 0 hides the
            // bar, otherwise an empty play list hides it.
            if (mainActivity.mViewModel.musicState.value == null || mainActivity.mViewModel.musicState.value != 0) {
                mainActivity.mViewDataBinding.rlMusicControl.visibility =
                    if (MusicPlayerStore.getAudioPlayList(mainActivity.getContext())
                            .isEmpty()
                    ) View.GONE else View.VISIBLE
            } else {
                mainActivity.mViewDataBinding.rlMusicControl.visibility = View.GONE
            }
        }
    }


    /**
     * Runs on the main thread for each HotSetUpToFront event and requests ad placement 2.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onHotSetUpToFront(hotSetUpToFront: HotSetUpToFront) {


        AdLoader.getInstance().loadAd(
            this,
            2,
            "首页热启动展示插屏",
            null
        )

    }




    /**
     * Unregisters from EventBus before the activity is torn down, so no subscriber call reaches a
     * destroyed activity.
     */
    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()

        if (playerReceiver != null) {
            unregisterReceiver(playerReceiver)
        }
    }



    override fun onResume() {
        super.onResume()

        // 0 requests play and 1 requests pause. After either one, the value becomes 2 so the
        // action is not repeated on the next resume. Null, 2 and other values do nothing.
        if (MyApplication.pendingPlayState == null) {
        } else {
            if (MyApplication.pendingPlayState == 0) {
                MusicPlaybackHelper.play(getContext());
                MyApplication.pendingPlayState = 2;
            } else if (MyApplication.pendingPlayState == 1) {
                MusicPlaybackHelper.pause(getContext());
                MyApplication.pendingPlayState = 2;
            }
        }

    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        Log.d("lzy", "onRequestPermissionsResult: $requestCode")

        // In each case the first grant result decides the outcome, and an empty permissions array
        // counts as granted.
        when (requestCode) {
            100 ->{
                if (permissions.isNotEmpty() && grantResults[0]!= PackageManager.PERMISSION_GRANTED){
                    Toast.makeText(this, "获取权限失败，请允许存储权限后再试", Toast.LENGTH_SHORT).show()
                }
            }
            /*ringPermissions*/
            200-> {
                if (permissions.isNotEmpty() && grantResults[0]!= PackageManager.PERMISSION_GRANTED){
                    Toast.makeText(this, "获取权限失败，请允许存储权限后再试", Toast.LENGTH_SHORT).show()
                }else{
                    // After a grant for request code 200, SetRing(0, 1, null) is posted for
                    // subscribers elsewhere to act on.
                    EventBus.getDefault().post(SetRing(0, 1, null))
                }
            }
            /*showAllLocalPermissions*/
            500 -> {
                if(permissions.isNotEmpty() && grantResults[0] != PackageManager.PERMISSION_GRANTED){
                    Toast.makeText(this, "获取权限失败，请允许权限后再试", Toast.LENGTH_SHORT).show()
                }else {

                    // After a grant for request code 500, ad placement 9 is requested. The local
                    // ring fragment is then refreshed, if one has been assigned.
                    AdLoader.getInstance().loadAd(
                        this,
                        9,
                        "本地音乐开启权限后插屏",
                        null
                    )

                    if (ringMusicFragment != null) {
                        ringMusicFragment!!.updateContent(true)
                    }
                }
            }
            10001 ->{
                if (permissions.isNotEmpty() && grantResults[0]!= PackageManager.PERMISSION_GRANTED){
                    Toast.makeText(this, "获取权限失败，请允许存储权限后再试", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }


}
