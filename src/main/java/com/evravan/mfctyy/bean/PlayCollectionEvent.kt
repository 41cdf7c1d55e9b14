/*
 * Declares an empty class with no fields or methods.
 */
package com.evravan.mfctyy.bean

class PlayCollectionEvent
