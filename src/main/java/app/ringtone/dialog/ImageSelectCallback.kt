/*
 * Handles the picture chosen in the gallery picker. It takes the first result, picks the path that
 * matches how that picture was processed, and copies its content into the activity's files
 * directory under a time-stamped name. The copy is then shown in the dialog's image view. A failed
 * copy shows a toast instead, while a null or empty result and a cancel change nothing.
 */
package app.ringtone.dialog

import android.net.Uri
import android.util.Log
import com.evravan.mfctyy.dialog.AddRingListDialogKt
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import app.util.RequestUtil
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream

class ImageSelectCallback(private val dialog: AddRingListDialogKt) :
    OnResultCallbackListener<LocalMedia> {
    override fun onResult(result: ArrayList<LocalMedia>?) {
        // Only the first entry is used, since the picker is opened in single-selection mode.
        if (result != null && result.size > 0) {
            // A compressed picture gives its compressed path; otherwise a cropped one gives its crop,
            // and an untouched one its own path.
            val imagePath: String = if (result[0].isCut && !result[0].isCompressed) {
                result[0].cutPath
            } else if (!result[0].isCompressed && !result[0].isCut) {
                result[0].path
            } else {
                result[0].compressPath
            }

            // Copy the picked image into the app's files directory
            val savedImagePath = try {
                val uri = Uri.parse(imagePath)
                // The path is read through the content resolver, which may return null instead of
                // a stream; the next branch logs that case and yields null.
                val inputStream = dialog.requireActivity().contentResolver.openInputStream(uri)

                if (inputStream == null) {
                    Log.e(
                        "SaveImageError",
                        "InputStream is null for URI: $uri String"
                    )
                    null
                } else {
                    val outputFile =
                        File(
                            dialog.requireActivity().filesDir,
                            "saved_image_${System.currentTimeMillis()}.jpg"
                        )
                    // use closes both streams even when copyTo throws.
                    inputStream.use { input: InputStream ->
                        FileOutputStream(outputFile).use { output ->
                            input.copyTo(output)
                        }
                    }
                    outputFile.absolutePath
                }
            } catch (e: Exception) {
                e.printStackTrace()
                e.message?.let { Log.e("SaveImageError", it) }
                null
            }

            if (savedImagePath != null) {
                RequestUtil.showImage(dialog.requireContext(), 11, savedImagePath, dialog.binding.imageView)
            } else {
                RequestUtil.showToast(dialog.requireContext(), "图片保存失败")
            }
        }
    }

    /**
     * Cancelling the picker leaves the dialog as it was.
     */
    override fun onCancel() {}
}
