package com.evravan.mfctyy.bean

/**
 * Posted when the play list or the current song changed, so the screens read them again.
 */
class UpdateList
