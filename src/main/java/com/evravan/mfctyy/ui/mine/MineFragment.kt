/*
 * Sets up the profile page. Its status LiveData is observed through MineFragmentObserver, one row
 * opens AboutUsActivity, another posts status 6, and a feed ad is loaded into feedContainer.
 */
package com.evravan.mfctyy.ui.mine

import android.content.Intent
import android.view.View
import com.hhjz.adlib.HHADSDK
import com.evravan.mfctyy.R
import com.evravan.mfctyy.databinding.FragmentMineBinding
import com.svkj.basemvvm.base.MvvmFragment
import app.media.AdLoader
import app.media.ForwardingAdListener
import app.mine.listener.MineFragmentObserver

/**
 * 我的页面
 */
class MineFragment : MvvmFragment<FragmentMineBinding, MineViewModel>() {
    override fun initView(view: View) {
        mViewModel!!.statusLiveData.observe(this, MineFragmentObserver(this))
        mViewDataBinding!!.tvMineAboutUs.setOnClickListener { startActivity(Intent(requireContext(), AboutUsActivity::class.java)) }
        // This only sets status 6; what happens next is decided by the MineFragmentObserver
        // registered above.
        mViewDataBinding!!.tvMineContactUs.setOnClickListener { mViewModel!!.statusLiveData.value = 6 }
        // The AdLoader instance goes to the ForwardingAdListener given to loadFeed, with null as
        // its second argument.
        val adLoader = AdLoader.getInstance()
        //将信息流广告视图添加到容器
        HHADSDK.loadFeed(
            requireContext(),
            mViewDataBinding!!.feedContainer,
            "xxl1",
            "我的页面底部信息流",
            ForwardingAdListener(adLoader, null)
        )
    }

    override fun initData() {

    }

    override fun createViewModel(): MineViewModel {
        return provideViewModel(MineViewModel::class.java)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_mine
    }

    companion object {
        const val DEFAULT_STATE = 0
    }

    override fun getPageType(): Int {
        return 9
    }

}
