/*
 * Binds each RingListDetails to a row with its ringtone name, a header image and the number of
 * entries in its music list followed by 首, such as 3首.
 */
package com.evravan.mfctyy.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.evravan.mfctyy.R;
import com.evravan.mfctyy.base.recyclerviewbase.BaseQuickAdapter;
import com.evravan.mfctyy.base.recyclerviewbase.BaseViewHolder;
import com.evravan.mfctyy.bean.RingListDetails;

public class RingListPopAdapter extends BaseQuickAdapter {
    protected RingListPopAdapter() {
        super(0, null);
    }

    @Override
    public void convert(BaseViewHolder helper, Object item1) {

        RingListDetails item = (RingListDetails) item1;
        helper.setText(R.id.tv_name, item.getRingtoneName());

        // A null photo sets the default drawable as the view background. Otherwise Glide loads the
        // photo value into the image view.
        if (item.getPhotoUrl() == null) {
            helper.getView(R.id.img_header).setBackgroundResource(R.drawable.ring_list_defalt);
        } else {
            Glide.with(mContext).load(item.getPhotoUrl()).into(((ImageView) helper.getView(R.id.img_header)));
        }

        helper.setText(R.id.tv_music_size, item.getMusicBeanList().size() + "首");

        TextView imgChecked = (TextView) helper.getView(R.id.img_checked);

    }
}
