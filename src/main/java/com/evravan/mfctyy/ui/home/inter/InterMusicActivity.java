package com.evravan.mfctyy.ui.home.inter;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.evravan.mfctyy.R;
import com.evravan.mfctyy.adapter.MusicListAdapterS;
import com.evravan.mfctyy.bean.MusicBean;
import com.evravan.mfctyy.databinding.ActivityInterMusicBinding;

import java.util.List;

import app.inter.InterMusicCloseAction;
import app.media.MusicPlayerStore;

/**
 * One music category: its name (extra "category") and its songs, which CategoryClickLambda stored
 * as the play list before starting this screen. A row plays its song and closes the screen.
 */
public class InterMusicActivity extends FragmentActivity {
    public ActivityInterMusicBinding binding;
    public List<MusicBean> musicList;
    public MusicListAdapterS adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_inter_music);
        binding.tvTitle.setText(getIntent().getStringExtra("category"));

        // The stored play list is shown as is; the category extra only sets the title and does not
        // pick the songs.
        musicList = MusicPlayerStore.getAudioPlayList(this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MusicListAdapterS(this, musicList);
        adapter.setOnItemClick(new InterMusicCloseAction(this));
        binding.recyclerView.setAdapter(adapter);

        binding.ivBack.setOnClickListener(v -> finish());
    }
}
