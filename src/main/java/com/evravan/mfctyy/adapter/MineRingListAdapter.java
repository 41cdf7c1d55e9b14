package com.evravan.mfctyy.adapter;

import android.widget.ImageView;

import com.evravan.mfctyy.R;
import com.evravan.mfctyy.base.recyclerviewbase.BaseQuickAdapter;
import com.evravan.mfctyy.base.recyclerviewbase.BaseViewHolder;
import com.evravan.mfctyy.bean.RingListDetails;

import java.util.List;

/**
 * Binds list_item_ring_list rows; getPhotoUrl holds a drawable resource id, compared to null and
 * passed to setBackgroundResource.
 */
public class MineRingListAdapter extends BaseQuickAdapter {
    public MineRingListAdapter(List<RingListDetails> data) {
        super(R.layout.list_item_ring_list, data);
    }

    @Override
    public void convert(BaseViewHolder helper, Object item1) {

        RingListDetails item = (RingListDetails) item1;
        // A null id shows the default as the image source; otherwise the id becomes the view
        // background, with no image source over it.
        if (item.getPhotoUrl() == null) {
            ((ImageView) helper.getView(R.id.img_header)).setImageResource(R.drawable.ring_list_defalt);
        } else {
            ((ImageView) helper.getView(R.id.img_header)).setImageDrawable(null);
            helper.getView(R.id.img_header).setBackgroundResource(item.getPhotoUrl());
        }

    }

}
