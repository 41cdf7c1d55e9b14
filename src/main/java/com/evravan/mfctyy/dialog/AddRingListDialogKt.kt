/*
 * A dialog fragment, pinned to the bottom of the screen, that collects the details of a new ring
 * list. It inflates a data-bound layout, gives the form a fresh RingListDetails, and connects each
 * input and button to its own listener object. Each listener is constructed with the dialog
 * itself, so it can reach the public binding, ringListDetails and listener fields.
 */
package com.evravan.mfctyy.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.RequiresApi
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment

import app.media.GlideEngine
import app.ringtone.dialog.AddRingListCancelClickListener
import app.ringtone.dialog.CreateRingListClickListener
import app.ringtone.dialog.DescriptionClickListener
import app.ringtone.dialog.NameTextWatcher
import app.ringtone.dialog.PickImageClickListener
import app.ringtone.dialog.RingtoneNameClickListener
import app.ringtone.dialog.SaveRingListClickListener

import com.evravan.mfctyy.R
import com.evravan.mfctyy.bean.RingListDetails
import com.evravan.mfctyy.databinding.DialogAddRingListBinding

class AddRingListDialogKt : DialogFragment() {

    companion object {
        const val ringDialogFlag = 0
    }

    val imageEngine = GlideEngine()

    var listener: RingListListener? = null

    interface RingListListener {
        fun onCreated()
        fun onCancelled()
    }

    /**
     * Assigned in onCreateView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: DialogAddRingListBinding
    public var ringListDetails: RingListDetails? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.dialog_add_ring_list,
            container,
            false
        )
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // The window is set up in onStart, once the dialog exists; if the dialog or its window is
        // null, the safe calls skip the setup. The width fills the screen and the height follows
        // the content.
        dialog?.window?.apply {
            // 设置背景透明
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // 设置对齐方式（底部对齐）
            setGravity(Gravity.BOTTOM)
            // 设置宽度和高度
            setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,  // 宽度填满
                ViewGroup.LayoutParams.WRAP_CONTENT   // 高度自适应
            )
        }
    }

    @RequiresApi(Build.VERSION_CODES.M)
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each time the view is created, a new RingListDetails replaces the old one, so a
        // recreated view loses any earlier input.
        ringListDetails = RingListDetails()

        // The text watcher and the click listeners all get this dialog and act through its fields.
        binding.nameInput.addTextChangedListener(NameTextWatcher(this))
        binding.pickImageView.setOnClickListener(PickImageClickListener(this))
        binding.ringtoneNameView.setOnClickListener(RingtoneNameClickListener(this))
        binding.descriptionView.setOnClickListener(DescriptionClickListener(this))
        binding.saveView.setOnClickListener(SaveRingListClickListener(this))
        binding.createView.setOnClickListener(CreateRingListClickListener(this))
        binding.cancelView.setOnClickListener(AddRingListCancelClickListener(this))
    }
}
