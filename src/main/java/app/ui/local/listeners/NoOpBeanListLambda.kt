/*
 * A bean-and-list click handler that ignores both of its arguments and does nothing.
 */
package app.ui.local.listeners

import com.evravan.mfctyy.bean.MusicBean

object NoOpBeanListLambda : (MusicBean, List<*>) -> Unit {
    override fun invoke(item: MusicBean, list: List<*>) = Unit
}
