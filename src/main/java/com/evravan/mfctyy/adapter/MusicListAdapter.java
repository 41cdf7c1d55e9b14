/*
 * Binds each MusicBean to a row. Long titles are set up as a marquee. The duration in seconds
 * becomes minute and second text. Only the first row's add button is selected, and a click
 * listener is attached to that button. The header image loads through RequestUtil. Each step sets
 * both branches of its state, so a recycled row keeps nothing from its previous item.
 */
package com.evravan.mfctyy.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evravan.mfctyy.R;
import com.evravan.mfctyy.base.recyclerviewbase.BaseQuickAdapter;
import com.evravan.mfctyy.base.recyclerviewbase.BaseViewHolder;
import com.evravan.mfctyy.bean.MusicBean;

import app.util.RequestUtil;

import com.evravan.mfctyy.base.recyclerviewbase.MusicClickListener;

public class MusicListAdapter extends BaseQuickAdapter {
    protected MusicListAdapter() {
        super(0, null);
    }

    @Override
    public void convert(BaseViewHolder helper, Object item) {

        MusicBean musicBean = (MusicBean) item;

        TextView tvTitle = (TextView) helper.getView(R.id.tv_title);
        String oldTitle = musicBean.getMuTitle();
        // Titles over 10 characters scroll as a marquee within the width of their first 7
        // characters; marquee only runs while selected. Shorter ones take back a recycled row's
        // full width.
        if (oldTitle.length() > 10) {
            tvTitle.setEllipsize(TextUtils.TruncateAt.MARQUEE);
            tvTitle.requestFocus();
            tvTitle.setSelected(true);
            String middleTitle = oldTitle.substring(0, 7);
            float titleWidth = tvTitle.getPaint().measureText(middleTitle);
            tvTitle.setMaxWidth((int) titleWidth);
            tvTitle.setText(oldTitle);
        } else {
            tvTitle.setSelected(false);
            tvTitle.setMaxWidth(Integer.MAX_VALUE);
            tvTitle.setText(oldTitle);
        }

        String durationStr = "";

        String duration = musicBean.getDuration();
        if (!TextUtils.isEmpty(duration)) {
            // The duration holds whole seconds: 125 gives minute 2 and second 5, shown as 2分5秒,
            // while 45 gives 45秒 with no minute part. A null or empty duration leaves the text
            // blank.
            long d = Long.parseLong(duration);
            int minute;
            int second;
            minute = (int) (d / 60);
            second = (int) (d % 60);
            durationStr = ((minute > 0) ? minute + "分" : "") + second + "秒";
        }

        helper.setText(R.id.tv_dur_size, durationStr);

        // This is set on every bind, not only when true, so a recycled view moved away from
        // position 0 drops the selected state.
        helper.getView(R.id.btn_add).setSelected(helper.getLayoutPosition() == 0);
        helper.childClickViewIds.add(R.id.btn_add);
        View viewById = helper.getView(R.id.btn_add);
        if (!viewById.isClickable()) viewById.setClickable(true);
        // A fresh listener holding this holder replaces any earlier listener on the reused view.
        viewById.setOnClickListener(new MusicClickListener(helper));

        RequestUtil.loadImage(mContext, 11, musicBean.getMuImg(), (ImageView) helper.getView(R.id.img_header));
    }

}
