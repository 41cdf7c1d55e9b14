package com.evravan.mfctyy.ui.home.hotlist;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.evravan.mfctyy.R;
import com.evravan.mfctyy.adapter.MusicListAdapterS;
import com.evravan.mfctyy.bean.MusicBean;
import com.evravan.mfctyy.bean.MusicCollect;
import com.evravan.mfctyy.databinding.ActivityHotMusicBinding;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.hotlist.HotMusicCloseAction;
import app.hotlist.HotMusicFavoriteClickListener;
import app.hotlist.HotMusicListCallback;
import app.media.MusicPlayerStore;
import app.util.RequestUtil;

/**
 * One hot list (extra "cateType", 1 to 5, named by tabNames): its songs from the server, and a
 * button that collects or uncollects the whole list. A row plays its song and closes the screen.
 */
public class HotMusicActivity extends FragmentActivity {
    public ActivityHotMusicBinding binding;
    public int cateType;
    public List<String> tabNames;
    public List<MusicBean> musicList = new ArrayList<>();
    public boolean collected;
    public MusicCollect musicCollect;
    public MusicListAdapterS adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_hot_music);
        // Without the extra, the first hot list is shown.
        cateType = getIntent().getIntExtra("cateType", 1);
        musicCollect = (MusicCollect) getIntent().getSerializableExtra("musicCollect");
        tabNames = Arrays.asList(getResources().getStringArray(R.array.lists_hot_names));
        // cateType counts from 1, so type 1 shows the first name; a type outside 1 to the array
        // length throws.
        binding.tvTitle.setText(tabNames.get(cateType - 1));

        // A list collected before is matched by its type, as toggleCollectSong matches it.
        for (MusicCollect item : MusicPlayerStore.getCollectSongList(this)) {
            if (item.getType() == cateType) {
                collected = true;
            }
        }
        binding.ivCollect.setSelected(collected);
        binding.tvCollect.setText(collected ? "已收藏" : "收藏");

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is built with this same musicList object, which showMusicList later refills.
        adapter = new MusicListAdapterS(this, musicList);
        adapter.setOnItemClick(new HotMusicCloseAction(this));
        binding.recyclerView.setAdapter(adapter);

        binding.llCollect.setOnClickListener(new HotMusicFavoriteClickListener(this));
        binding.ivBack.setOnClickListener(v -> finish());
        // Only page 1 is asked for; the list stays empty until showMusicList is called.
        RequestUtil.getHotMusic(cateType, 1, new HotMusicListCallback(this));
    }

    /**
     * Shows the fetched songs; musicList is the list a collect stores.
     */
    public void showMusicList(List<MusicBean> list) {
        // Cleared and refilled in place rather than replaced, because the adapter was built with
        // this object.
        musicList.clear();
        musicList.addAll(list);
        adapter.notifyDataSetChanged();
    }
}
