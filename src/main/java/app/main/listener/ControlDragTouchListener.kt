package app.main.listener

import android.view.MotionEvent
import android.view.View
import com.evravan.mfctyy.ui.MainActivity

/**
 * The activity's binding must already be set, since every touch event reads its views.
 */
class ControlDragTouchListener(private val activity: MainActivity) : View.OnTouchListener {

    /**
     * Lets the user drag the control view vertically while it stays inside rlControlContent.
     */
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        val handled: Boolean
        when (event.getAction()) {
            // ACTION_DOWN. Returning true is what makes MOVE events arrive. dragOffsetY holds
            // the grab offset here.
            MotionEvent.ACTION_DOWN -> {
                handled = true
                // Offset between the touch point and the view's top edge
                activity.dragOffsetY = event.getRawY() - activity.mViewDataBinding.controlDragView.getY()
            }

            // UP and CANCEL return false. The offset from DOWN stays until the next DOWN replaces
            // it.
            MotionEvent.ACTION_UP -> handled = false
            // ACTION_MOVE: e.g. container 600 and view 100 clamp Y to 0..500.
            MotionEvent.ACTION_MOVE -> {
                handled = true
                var moveY: Float = event.getRawY() - activity.dragOffsetY
                // If the drag view is taller than rlControlContent, this bound is negative and
                // coerceIn throws, so the view must fit the container.
                val y = (activity.mViewDataBinding.rlControlContent.getHeight()
                        - activity.mViewDataBinding.controlDragView.getHeight()).toFloat()
                moveY = moveY.coerceIn(0f, y)
                activity.mViewDataBinding.controlDragView.setY(moveY)
            }

            MotionEvent.ACTION_CANCEL -> handled = false
            else -> handled = false
        }
        return handled
    }
}
