/*
 * Mutable holder of two Ints, progress and duration, both starting at zero.
 */
package com.evravan.mfctyy.bean

class UpdateMusicTime(
    var progress: Int = 0,
    var duration: Int = 0
) {

}
