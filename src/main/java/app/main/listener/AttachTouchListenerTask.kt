package app.main.listener

import com.evravan.mfctyy.ui.MainActivity

class AttachTouchListenerTask(private val activity: MainActivity) : Runnable {
    override fun run() {
        // Each run installs a new ControlDragTouchListener, replacing any previous listener.
        activity.mViewDataBinding.controlDragView
            .setOnTouchListener(ControlDragTouchListener(activity))
    }
}
