/*
 * Declares an open Fragment subclass with no members, meant to be extended.
 */
package com.evravan.mfctyy.base

import androidx.fragment.app.Fragment

open class BaseFragmentK : Fragment()
