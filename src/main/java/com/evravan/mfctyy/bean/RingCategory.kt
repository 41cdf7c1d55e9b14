package com.evravan.mfctyy.bean

import java.io.Serializable

/**
 * 铃声榜单分类
 */
class RingCategory(val id: Int, val bgResourceId: Int, val name: String) : Serializable
