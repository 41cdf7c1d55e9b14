/*
 * Supplies the fixed ringtone chart categories shown to the user. Each one pairs a category id
 * with a background drawable and a title.
 */
package app.media;

import com.evravan.mfctyy.R;
import com.evravan.mfctyy.bean.RingCategory;

import java.util.ArrayList;
import java.util.List;

/**
 * 铃声榜单分类：id 为服务端的分类 id
 */
public class RingDataSource {

    public static List<RingCategory> getRingCategories() {
        // A new list is built on every call, so a caller can change it without affecting other
        // callers. The six entries keep ids 1 to 6 in display order.
        List<RingCategory> list = new ArrayList<>();
        list.add(new RingCategory(1, R.drawable.ring_category_bg_1, "热门铃声"));
        list.add(new RingCategory(2, R.drawable.ring_category_bg_2, "抖音热歌"));
        list.add(new RingCategory(3, R.drawable.ring_category_bg_3, "DJ舞曲"));
        list.add(new RingCategory(4, R.drawable.ring_category_bg_4, "经典老歌"));
        list.add(new RingCategory(5, R.drawable.ring_category_bg_5, "影视原声"));
        list.add(new RingCategory(6, R.drawable.ring_category_bg_6, "纯音乐"));
        return list;
    }
}
