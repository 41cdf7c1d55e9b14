/*
 * Runs the keyword search screen. initView reads the saved history string from the
 * "JUZHEN_Account_DATA" preferences into searchHistory and gives that list to the history adapter,
 * then sets up an empty results list. initListener passes each click to its own listener class,
 * and each one is built with this activity. search(type) sends the request with
 * SearchResultsCallback as the receiver, then hides the history. The public fields are state those
 * listener and callback objects get through the activity they hold, so initView must run before
 * any of them fires.
 */
package com.evravan.mfctyy.ui.search;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.evravan.mfctyy.R;
import com.evravan.mfctyy.adapter.SearchMusicAdapter;
import com.evravan.mfctyy.bean.MusicListBean;
import com.evravan.mfctyy.databinding.ActivitySearchBinding;
import com.svkj.basemvvm.base.MvvmActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.adapter.listeners.SearchHistoryAdapter;
import app.music.api.HttpClient;
import app.ringtone.dialog.UpdateListDialog;
import app.ui.search.ClearHistoryClickListener;
import app.ui.search.HistoryItemClickListener;
import app.ui.search.SearchListFunction;
import app.ui.search.SearchResultsCallback;
import app.ui.search.SearchSubmitClickListener;
import app.ui.search.ShowHistoryClickListener;
import app.ui.search.ShowResultsClickListener;
import app.util.RequestUtil;

/**
 * Searches songs by keyword. The history ("SearchHistory", comma-joined, newest first) and the
 * results share the screen; the two toggles switch between them.
 */
public class SearchActivity extends MvvmActivity<ActivitySearchBinding, SearchActivityViewModel> {
    /**
     * Copied from mViewDataBinding in initView, and read by initListener and search, which need it
     * to be set by then.
     */
    public ActivitySearchBinding binding;
    public UpdateListDialog confirmDialog;
    public SearchHistoryAdapter historyAdapter;
    /**
     * Stays null when nothing is saved, and then the history adapter is given null items.
     */
    public List<String> searchHistory;
    /**
     * Starts empty. ListsRulesTest shows SearchResultsCallback replacing its contents with at most
     * ten songs rather than appending.
     */
    public SearchMusicAdapter resultAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    public SearchActivityViewModel initViewModel() {
        return provideViewModel(SearchActivityViewModel.class);
    }

    @Override
    public int initVariableId() {
        return 1;
    }

    @Override
    public void initView() {
        binding = mViewDataBinding;
        // getString returns null when the key is absent, and TextUtils.isEmpty rejects both null
        // and "", so split never runs on an empty value.
        String history = getSharedPreferences("JUZHEN_Account_DATA", Context.MODE_PRIVATE).getString("SearchHistory", null);
        if (!TextUtils.isEmpty(history)) {
            // Splitting "a,b" gives ["a", "b"]. The ArrayList copy makes the list growable,
            // because Arrays.asList returns a fixed-size view of the array.
            searchHistory = new ArrayList<>(Arrays.asList(history.split(",")));
        }
        historyAdapter = new SearchHistoryAdapter();
        // Shares the same list object rather than a copy, so changes to searchHistory show in the
        // adapter once it redraws.
        historyAdapter.items = searchHistory;
        binding.historyList.setAdapter(historyAdapter);

        resultAdapter = new SearchMusicAdapter(this, new ArrayList<>());
        // Taps on a result row are handled by SearchListFunction, which is given this activity.
        resultAdapter.setOnSongSelected(new SearchListFunction(this));
        binding.resultList.setLayoutManager(new LinearLayoutManager(this));
        binding.resultList.setAdapter(resultAdapter);
    }

    @Override
    public void initListener() {
        binding.ivBack.setOnClickListener(v -> finish());
        binding.searchButton.setOnClickListener(new SearchSubmitClickListener(this));
        binding.clearHistory.setOnClickListener(new ClearHistoryClickListener(this));
        binding.historyList.setOnItemClickListener(new HistoryItemClickListener(this));
        binding.showHistory.setOnClickListener(new ShowHistoryClickListener(this));
        binding.showResults.setOnClickListener(new ShowResultsClickListener(this));
    }

    /**
     * Asks the server for songs matching the input and switches to the results; type is the
     * search kind sent with it.
     */
    public void search(int type) {
        Map<String, Object> params = new HashMap<>();
        params.put("keyword", binding.searchInput.getText().toString());
        params.put("type", type);
        params.put("page", 1);
        // The request runs asynchronously. The visibility changes below happen at once, so the
        // results area shows its previous contents until SearchResultsCallback fills it. The page
        // is always 1, and the keyword is sent exactly as typed, even when empty.
        RequestUtil.enqueue(HttpClient.getService().getMusic(RequestUtil.toRequestBody(params)), new SearchResultsCallback(this), MusicListBean.class);
        binding.resultLayout.setVisibility(View.VISIBLE);
        binding.historyHeader.setVisibility(View.GONE);
        binding.historyList.setVisibility(View.GONE);
    }
}
