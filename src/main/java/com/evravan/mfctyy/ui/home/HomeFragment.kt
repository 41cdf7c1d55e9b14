/*
 * Builds the home screen: a four-column grid of ring categories from RingDataSource, a request for
 * the music category list whose response goes to HomeCategoryCallback, and an auto-scrolling image
 * banner. Tapping a category stores the whole category list as JSON in shared preferences, then
 * opens InterRingActivity with the tapped category as an extra. HomeViewModel's tabSelection feeds
 * two observers, registered in initListeners and initObservers.
 */
package com.evravan.mfctyy.ui.home

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.evravan.mfctyy.R
import com.evravan.mfctyy.adapter.ImagePagerAdapter
import com.evravan.mfctyy.adapter.MusicCategoryAdapterK
import com.evravan.mfctyy.adapter.RingCategoryAdapterK
import com.evravan.mfctyy.adapter.RingVpAdapterK
import com.evravan.mfctyy.bean.AudioRingData
import com.evravan.mfctyy.bean.MusicBean
import com.evravan.mfctyy.bean.MusicCategory
import com.evravan.mfctyy.databinding.FragmentHomeBinding
import com.evravan.mfctyy.ui.MainViewModel
import com.evravan.mfctyy.ui.home.ringinner.InterRingActivity
import com.svkj.basemvvm.base.BaseViewModel
import com.svkj.basemvvm.base.MvvmFragment
import app.ui.home.listeners.AutoScrollRunnable
import app.ui.home.listeners.HomeCategoryCallback
import app.ui.home.listeners.HomeEventObserver
import app.ui.home.listeners.HomeHotMusicObserver
import app.ui.home.listeners.HomeSearchClickListener
import app.media.RingDataSource
import app.music.api.HttpClient
import app.util.RequestUtil

class HomeFragment : MvvmFragment<FragmentHomeBinding, HomeViewModel>() {

    companion object {
        const val defaultIndex = 0
    }

    lateinit var categoryAdapter: MusicCategoryAdapterK

    override fun getLayoutId(): Int = R.layout.fragment_home

    override fun getBindingVariable(): Int = 3

    @SuppressLint("SetTextI18n")
    override fun initViews(view: View) {
        val binding = mViewDataBinding as FragmentHomeBinding
        val mainViewModel = ViewModelProvider(requireActivity()).get(MainViewModel::class.java)
        val ringCategoryList = RingDataSource.getRingCategories()
        with(binding) {
            categoryView.layoutManager = GridLayoutManager(requireContext(), 4)
            val adapter = RingCategoryAdapterK(ringCategoryList)
            adapter.onCategoryClick = { category ->
                val context = requireContext()
                // Save the whole category list as the play list before opening the chosen category
                val data = AudioRingData()
                data.list = ringCategoryList
                val editor = context.getSharedPreferences("JUZHEN_Account_DATA", Context.MODE_PRIVATE).edit()
                editor.putString("RingCategoryPlayList", RequestUtil.toJson(data))
                editor.commit()
                context.startActivity(Intent(context, InterRingActivity::class.java).putExtra("ringItem", category))
            }
            categoryView.adapter = adapter

            RingVpAdapterK(requireContext(), ringCategoryList).apply {
                onMusicSelected = { item: MusicBean, list: List<MusicBean> -> }
            }
            RequestUtil.enqueue(HttpClient.getService().getTheList(), HomeCategoryCallback(this@HomeFragment), MusicCategory::class.java)

            // Pairs each banner image with the indicator at the same index, e.g. index 0 gives
            // [banner_1, selector_indicator_dot1]; indicatorResIds must be at least as long as
            // imageResIds, or indexing it throws IndexOutOfBoundsException.
            val bannerItems = imageResIds.mapIndexed { index, imageResId ->
                intArrayOf(imageResId, indicatorResIds[index])
            }

            val adapterBanner =
                ImagePagerAdapter(requireContext(), bannerItems)
            viewPager.adapter = adapterBanner

            val handler = Handler(Looper.getMainLooper())

            // The handler is bound to the main looper, so the first AutoScrollRunnable run happens
            // on the UI thread after initViews returns; the runnable is given the handler and the
            // item list as well.
            handler.post(AutoScrollRunnable(viewPager, bannerItems, handler))
        }
    }

    /**
     * Property initializers run at construction, so these lists are already set when initViews
     * uses them, even though they are declared after it.
     */
    var imageResIds = listOf(
        R.drawable.banner_1,
        R.drawable.banner_2,
        R.drawable.banner_3
    )
    var indicatorResIds = listOf(
        R.drawable.selector_indicator_dot1,
        R.drawable.selector_indicator_dot2,
        R.drawable.selector_indicator_dot3
    )
    private var categoryList = ArrayList<MusicCategory>()

    var backgroundResIds = listOf(
        R.drawable.banner_1,
        R.drawable.banner_2,
        R.drawable.banner_3
    )


    /**
     * tabSelection is observed here and again in initObservers, both with the fragment as owner,
     * so each value reaches HomeEventObserver and HomeHotMusicObserver.
     */
    override fun initListeners() {
        val binding = mViewDataBinding as FragmentHomeBinding

        (mViewModel as HomeViewModel).tabSelection.observe(this, HomeEventObserver(this))
        binding.searchView.setOnClickListener(HomeSearchClickListener(this))
    }

    override fun initObservers() {
        (mViewModel as HomeViewModel).tabSelection.observe(this, HomeHotMusicObserver(this))

    }

    override fun createViewModel(): BaseViewModel {
        return provideViewModel(HomeViewModel::class.java)
    }

}
