/*
 * Dialog fragment that shows a permission explanation and hands its allow and cancel taps to
 * listener classes, each built with this dialog. The caller sets the message and callback before
 * the dialog is shown. onViewCreated copies messageText into the view once, so calling setMessage
 * after the view exists changes nothing on screen.
 */
package com.evravan.mfctyy.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.DialogFragment

import com.evravan.mfctyy.R

import app.ringtone.dialog.PermissionCheckConfirmClickListener
import app.ringtone.dialog.PermissionCheckDismissClickListener

/**
 * Explains why a permission is needed before it is asked for; confirm runs the callback.
 */
class PermissionCheckDialog : DialogFragment() {

    /**
     * This is a plain property, so it and messageText are lost if the system recreates the dialog
     * from saved state.
     */
    var callback: PermissionCheckCallback? = null       // 允许回调

    /**
     * A null value leaves the message view empty.
     */
    private var messageText: String? = null

    interface PermissionCheckCallback {
        // 去申请权限
        fun onConfirm()
    }

    fun setMessage(message: String) {
        messageText = message
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment framework adds the returned view itself.
        return inflater.inflate(R.layout.dialog_permission_check, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each !! throws if the layout lacks the id, which fails when the dialog opens rather than
        // at a tap.
        view.findViewById<TextView>(R.id.tv_permission_message)!!.text = messageText
        view.findViewById<View>(R.id.tv_permission_allow)!!.setOnClickListener(PermissionCheckConfirmClickListener(this))
        view.findViewById<View>(R.id.tv_permission_cancel)!!.setOnClickListener(PermissionCheckDismissClickListener(this))
    }
}
