package com.evravan.mfctyy.ui.home.ringinner;

import android.content.Context;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.evravan.mfctyy.R;
import com.evravan.mfctyy.adapter.RingVpAdapterK;
import com.evravan.mfctyy.bean.AudioRingData;
import com.evravan.mfctyy.bean.RingCategory;
import com.evravan.mfctyy.bean.UpdateList;
import com.evravan.mfctyy.databinding.ActivityInterRingBinding;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

import app.ringinner.InterRingCloseListener;
import app.util.RequestUtil;

/**
 * The ring categories HomeFragment stored as "RingCategoryPlayList", one page each, opened at the
 * chosen one (extra "ringItem"). Each page loads its category's songs page by page.
 */
public class InterRingActivity extends FragmentActivity {
    public ActivityInterRingBinding binding;
    public RingCategory ringItem;
    public List<RingCategory> ringCategoryList;
    public RingVpAdapterK adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_inter_ring);
        ringItem = (RingCategory) getIntent().getSerializableExtra("ringItem");

        String json = getSharedPreferences("JUZHEN_Account_DATA", Context.MODE_PRIVATE).getString("RingCategoryPlayList", "");
        AudioRingData data = RequestUtil.fromJson(json, AudioRingData.class);
        // If no data object or no list comes back, the screen starts from an empty list.
        ringCategoryList = data == null || data.list == null ? new ArrayList<>() : data.list;
        // Without a stored list the chosen category is the only page.
        if (ringCategoryList.isEmpty()) {
            ringCategoryList.add(ringItem);
        }
        // Stays at page 0 when no category has the chosen id; with duplicate ids the last match
        // wins.
        int index = 0;
        for (int i = 0; i < ringCategoryList.size(); i++) {
            if (ringCategoryList.get(i).getId() == ringItem.getId()) {
                index = i;
            }
        }

        adapter = new RingVpAdapterK(this, ringCategoryList);
        binding.viewPager.setAdapter(adapter);
        binding.viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                binding.tvTitle.setText(ringCategoryList.get(position).getName());
            }
        });
        // Set after the adapter so the index is in range, and without animation so the pager opens
        // on the chosen page.
        binding.viewPager.setCurrentItem(index, false);
        // Sets the title at once instead of waiting for the page callback.
        binding.tvTitle.setText(ringItem.getName());

        binding.ivBack.setOnClickListener(new InterRingCloseListener(this));
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        // Matches the register in onCreate; without it EventBus keeps a reference to the finished
        // activity and keeps posting to it.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * A row acts on the play state it was bound with, so the pages are bound again after each
     * play or pause.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UpdateList bean) {
        adapter.notifyDataSetChanged();
    }
}
