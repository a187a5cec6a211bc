/*
 * Inspects font files chosen through the system document picker and shows their names and font
 * metrics in a scrollable text view that can be copied. A pick button first requests media read
 * permissions through XXPermissions, then launches the picker for one file or several. The result
 * callback sends a single Uri to setFontInfo and a multi-selection ClipData to setFontsInfo. Each
 * Uri is copied into a timestamped temp file so Typeface.createFromFile can load it. The temp file
 * is deleted after the metrics are measured.
 */
package com.belrofen.video.module.debug

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.text.TextPaint
import android.text.method.ScrollingMovementMethod
import androidx.activity.result.contract.ActivityResultContracts
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.belrofen.video.module.common.base.BaseActivity
import com.belrofen.video.module.common.base.view.ViewBindingProvider
import com.belrofen.video.module.common.extensions.showToast
import com.belrofen.video.module.common.file.AppFileProvider
import com.belrofen.video.module.common.file.FolderName
import com.belrofen.video.module.debug.databinding.ActivityFontBinding
import java.io.File
import java.io.FileOutputStream

class FontActivity : BaseActivity() {
    private val bindingDelegate = ViewBindingProvider(ActivityFontBinding::class.java).also { setViewProvider(it) }
    private val binding: ActivityFontBinding get() = bindingDelegate.value
    /**
     * Registered as a field because the Activity Result API requires registration before the
     * activity is started. The result's data Uri is checked first; only when it is absent are
     * clipData items used, and then only if there is at least one.
     */
    private val launchResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            val uri = it.data?.getData()
            val clipData = it.data?.clipData
            val count: Int = it.data?.clipData?.itemCount ?: 0
            if (uri != null) {
                setFontInfo(uri)
            } else if (count > 0 && clipData != null) {
                setFontsInfo(clipData)
            }
        }

    /**
     * Requested before the picker opens; the picker is launched only when every listed permission
     * is granted.
     */
    private val permissions = arrayOf(
        Permission.READ_MEDIA_IMAGES,
        Permission.READ_MEDIA_VIDEO
    )

    private fun chooseFontFile(multiSelect: Boolean) {
        val intent = Intent(Intent.ACTION_OPEN_DOCUMENT)
        intent.setType("*/*")
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, multiSelect)
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        intent.addCategory(Intent.CATEGORY_DEFAULT)
        val chooser = Intent.createChooser(intent, "请选择导入字体")

        XXPermissions.with(this)
            .permission(*permissions).request(object : OnPermissionCallback {
                override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {

                    if (allGranted) {
                        launchResult.launch(chooser)
                    }
                }

                // When the user chose not to be asked again, this opens the system permission
                // settings page; any other denial does nothing.
                override fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean) {
                    if (doNotAskAgain) {
                        XXPermissions.startPermissionActivity(this@FontActivity) //**跳转权限页面**
                    }

                }
            })

    }

    /**
     * 从uri中获取字体信息
     * @param uri 字体文件uri
     * @return 拼装的字体信息
     */
    private fun getFontInfoText(uri: Uri): String {
        // The name shown in the report is the last segment of the Uri path.
        var fontName: String = uri.path.toString().split("/").lastOrNull() ?: "字体"
        // A millisecond timestamp gives each copy its own name. The same path is passed to
        // buildFontInfo and deleted in finally.
        val tempPath = AppFileProvider.get(FolderName.Temp) + "/" + System.currentTimeMillis()
        val file = File(tempPath)
        if (!file.exists()) {
            file.createNewFile()
        }
        // If the provider gives no stream, the empty temp file is removed and a failure line is
        // returned instead of an exception.
        val inputStream = contentResolver.openInputStream(uri)
        if (inputStream == null) {
            runCatching {
                file.delete()
            }
            return "fontName：$fontName -> 读取失败  "
        }
        // use closes the input stream after the finally block below has deleted the temp file.
        inputStream.use {
            // 复制到临时文件，使用typeface
            try {
                FileOutputStream(file).use { outputStream ->
                    val buffer = ByteArray(1024)
                    var length: Int
                    // read returns -1 at the end of the stream, which ends the loop; data is
                    // copied in 1024-byte chunks until then.
                    length = inputStream.read(buffer)
                    while (length > 0) {
                        outputStream.write(buffer, 0, length)
                        length = inputStream.read(buffer)
                    }
                }
                // The return value is computed before finally runs, so the typeface is created
                // while the file still exists.
                return buildFontInfo(tempPath, fontName)
            } catch (e: Exception) {
                e.printStackTrace()
                return "fontName：$fontName -> 读取失败 ${e.message ?: "error"} "
            } finally {
                runCatching {
                    file.delete()
                }
            }
        }
    }

    override fun initView() {
        super.initView()
        // Lets the report scroll when several fonts produce more lines than fit.
        binding.tvContent.movementMethod = ScrollingMovementMethod.getInstance()
        binding.tvChoose.setOnClickListener {
            chooseFontFile(false)

            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        binding.tvChooseM.setOnClickListener {
            chooseFontFile(true)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        binding.tvCopy.setOnClickListener {
            // Copies whatever is currently shown, or an empty string when the view has no text.
            val clipboardManager = getSystemService(CLIPBOARD_SERVICE) as? ClipboardManager
            if (clipboardManager != null) {
                clipboardManager.setPrimaryClip(
                    ClipData.newPlainText(
                        null,
                        binding.tvContent.text ?: ""
                    )
                )
            }
            showToast("复制成功")
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }

    /**
     * Loads the file as a Typeface and reports its integer font metrics measured at one fixed
     * size.
     */
    private fun buildFontInfo(fontPath: String, fontName: String): String {
        val paint = TextPaint()
        val typeface = Typeface.createFromFile(fontPath)
        // A result equal to Typeface.DEFAULT is treated as a failed load.
        if (typeface == Typeface.DEFAULT) {
            return "fontName：$fontName  读取失败 \n"
        }
        // A large size keeps the rounding in the integer metrics small relative to their values,
        // so fonts can be compared.
        val textSize = 1000F
        paint.textSize = textSize
        paint.typeface = typeface
        return "fontName：$fontName\n 参考字号：$textSize\n字体信息${paint.fontMetricsInt}\n "
    }

    /**
     * The file is read inside the posted block, so it runs on the view's thread when that queue
     * reaches it.
     */
    private fun setFontInfo(uri: Uri) {
        binding.tvContent.post {
            binding.tvContent.text = getFontInfoText(uri)
        }
    }

    /**
     * Every file is read first on the calling thread, each followed by a blank line, and only the
     * combined text is posted. A failing item only adds its own failure line.
     */
    private fun setFontsInfo(clipData: ClipData) {
        val count = clipData.itemCount
        val sb = StringBuffer()
        for (i in 0 until count) {
            sb.append(getFontInfoText(clipData.getItemAt(i).uri))
            sb.append("\n")
        }
        binding.tvContent.post {
            binding.tvContent.text = sb.toString()
        }
    }

}
