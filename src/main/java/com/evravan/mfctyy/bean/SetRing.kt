package com.evravan.mfctyy.bean

/**
 * Posted once a ringtone permission is granted, so the pending permission walk goes on.
 */
class SetRing(
    var type: Int = 0,
    var state: Int = 0,
    var path: String? = null
)
