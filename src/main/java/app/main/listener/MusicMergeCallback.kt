/*
 * Counts category reports and, once the count reaches totalCategoryCount, merges the gathered
 * songs into the stored music list and saves it to shared preferences. Every category's callback
 * shares allMusic and completedCount, so only the report that makes the count equal does the
 * merge.
 */
package app.main.listener

import android.content.Context
import android.util.Log
import app.media.MusicPlayerStore
import app.util.RequestUtil
import com.evravan.mfctyy.bean.MusicBean
import com.evravan.mfctyy.ui.MainViewModel
import kotlin.jvm.internal.Ref

class MusicMergeCallback(
    private val allMusic: MutableList<MusicBean>,
    private val completedCount: Ref.IntRef,
    private val totalCategoryCount: Int,
    private val context: Context
) : MainViewModel.MusicListListener {

    override fun onMusicListLoaded(musicList: List<MusicBean>) {
        if (musicList.isNotEmpty()) {
            allMusic.addAll(musicList)
        }

        // Empty lists are counted too, so failed or empty categories still let the merge run; with
        // 3 categories, the third report triggers it.
        completedCount.element++

        // Merge once every category has reported, skipping duplicates by id or title
        if (completedCount.element == totalCategoryCount) {
            val existingList: MutableList<MusicBean> = MusicPlayerStore.getMusicBeanList(context)
            val existingIds = HashSet<Any?>()
            val existingNames = HashSet<String?>()

            for (music in existingList) {
                existingIds.add(music.id)
                existingNames.add(music.muTitle)
            }

            for (music in allMusic) {
                // A song is skipped if its id or its title is already present; adding to both sets
                // also drops repeats within allMusic.
                if (!existingIds.contains(music.id) && !existingNames.contains(music.muTitle)) {
                    existingList.add(music)
                    existingIds.add(music.id)
                    existingNames.add(music.muTitle)
                }
            }

            val sharedPreferences = context.getSharedPreferences(
                "JUZHEN_Account_DATA",
                Context.MODE_PRIVATE
            )
            val editor = sharedPreferences.edit()
            editor.putString(
                "musicbeanList",
                RequestUtil.toJson(existingList)
            )
            editor.apply()

            // The logged total is allMusic's size before duplicates are removed.
            Log.d("MainViewModel", "全部分类音乐数据已合并保存，共 ${allMusic.size} 首音乐")
        }
    }
}
