/*
 * Data class of an Int id, a Long and a package name.
 */
package com.evravan.mfctyy.bean

data class ContactInfo(
    val id: Int,
    val contactInfo: Long,
    val packageName: String,
)
