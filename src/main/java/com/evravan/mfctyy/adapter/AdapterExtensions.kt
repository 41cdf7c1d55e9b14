package com.evravan.mfctyy.adapter

import android.content.Context
import app.music.api.HttpClient
import app.util.RequestUtil
import com.evravan.mfctyy.MyApplication
import com.evravan.mfctyy.bean.AudioHistoryData
import com.evravan.mfctyy.bean.MusicBean

/**
 * Reports that the ring with this id was chosen from a list, in the same form as the download
 * report (here operation 1, resource 2), with no callbacks.
 */
fun Context.reportRingChosen(id: String?) {
    // The keys are sent exactly as spelled here, so a rename changes the request body.
    val map = HashMap<String, Any?>()
    map["opeartionType"] = 1
    map["resourcesType"] = 2
    map["videoId"] = id
    RequestUtil.subscribe(HttpClient.getService().addOperation(RequestUtil.toRequestBody(map)), null, null)
}

/**
 * Puts this song first in the stored play history ("historyMusicList"), dropping an older entry
 * with the same id.
 */
fun MusicBean.updateHistoricalRecord() {
    val context = MyApplication.appContext()
    val preferences = context.getSharedPreferences("JUZHEN_Account_DATA", Context.MODE_PRIVATE)
    // If fromJson gives null or its list is null, the new history is just this song.
    val stored = RequestUtil.fromJson(preferences.getString("historyMusicList", null), AudioHistoryData::class.java)
    val history = ArrayList<MusicBean>()
    // This song goes in first and the filter drops its older copy, so it sits at index 0 once.
    // Stored [B, A, C] played as A gives [A, B, C].
    history.add(this)
    stored?.list?.filterTo(history) { it.id != id }
    val data = AudioHistoryData()
    data.list = history
    preferences.edit().putString("historyMusicList", RequestUtil.toJson(data)).apply()
}
