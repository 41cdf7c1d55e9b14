/*
 * Shows which kinds of access are about to be requested. The list of strings passed in at
 * construction is stored in the fragment arguments. Each of four rows, phone, system settings,
 * storage and location, is shown only when a matching entry is in that list. The confirm button's
 * handler receives the dialog, and callers set the public listener field.
 */
package com.evravan.mfctyy.dialog

import android.Manifest
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.DialogFragment

import com.evravan.mfctyy.R

import app.ringtone.dialog.PermissionRequestConfirmClickListener

class PermissionRequestDialog() : DialogFragment() {

    // Kept in the arguments, so a dialog the system recreates shows the same list.
    constructor(permissionList: List<String>) : this() {
        // Bundle only stores string lists as ArrayList, so the given list is copied into one.
        arguments = Bundle().apply { putStringArrayList("permissionList", ArrayList(permissionList)) }
    }

    /**
     * Reads the arguments on every access. If the no-argument constructor is used without
     * arguments, requireArguments throws, and a missing key fails the !! check.
     */
    private val permissionList: List<String> get() = requireArguments().getStringArrayList("permissionList")!!

    companion object{
        const val permissionFlag = 0
    }

    var listener: ConfirmListener? = null       // 确认回调

    interface ConfirmListener {
        // 获取权限
        fun onConfirm()
    }

    lateinit var rootView: View

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        rootView = LayoutInflater.from(requireContext())
            .inflate(R.layout.dialog_permission_request, container, false)

        return rootView
    }

    override fun onStart() {
        super.onStart()

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // 电话选项
        rootView.findViewById<View>(R.id.permission_phone)!!.visibility =
            if (permissionList.contains(Manifest.permission.CALL_PHONE))
                // GONE, rather than INVISIBLE, means a hidden row takes up no space in the layout.
                View.VISIBLE else View.GONE
        // 权限选项
        rootView.findViewById<View>(R.id.permission_setting)!!.visibility =
            if (permissionList.contains(Settings.ACTION_MANAGE_WRITE_SETTINGS))
                // This entry is an intent action string, not a permission, so callers must put
                // that exact string in the list to show the settings row.
                View.VISIBLE else View.GONE
        // 存储选项
        rootView.findViewById<View>(R.id.permission_storage)!!.visibility =
            if (permissionList.contains(Manifest.permission.READ_EXTERNAL_STORAGE)
                || permissionList.contains(Manifest.permission.WRITE_EXTERNAL_STORAGE))
                // Either the read or the write storage permission is enough to show the storage
                // row; the location row works the same way with coarse or fine location.
                View.VISIBLE else View.GONE
        // 定位选项
        rootView.findViewById<View>(R.id.permission_location)!!.visibility =
            if (permissionList.contains(Manifest.permission.ACCESS_COARSE_LOCATION)
                || permissionList.contains(Manifest.permission.ACCESS_FINE_LOCATION))
                View.VISIBLE else View.GONE
        // 确认
        val tv = rootView.findViewById<TextView>(R.id.confirm_bt)
        // Throws if the layout has no confirm_bt view.
        tv!!.setOnClickListener(PermissionRequestConfirmClickListener(this))
    }
}
