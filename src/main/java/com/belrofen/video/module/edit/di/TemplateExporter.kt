/*
 * Exports a video project, or one of its scenes as a stripped-down template, to JSON files under
 * the public Documents folder. Both public entry points first refuse designer exports that use
 * cloud-stored layers, then request media read permissions, then show a title dialog. If the title
 * passes the pattern that the file writer also enforces, a coroutine on the activity's lifecycle
 * scope runs on the IO dispatcher: it creates a uniquely named file, writes the JSON with the
 * shared Gson, and parses the result again as a check. Success and failure are reported by toasts
 * on the main thread.
 */
package com.belrofen.video.module.edit.di

import android.app.Application
import android.content.Context
import android.os.Environment
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.lifecycleScope
import com.google.gson.Gson
import com.hjq.permissions.XXPermissions
import com.belrofen.video.module.common.base.BaseDialog
import com.belrofen.video.module.common.base.view.ViewBindingProvider
import com.belrofen.video.module.common.extensions.showToast
import com.belrofen.video.module.common.lang.LanguageInstance
import com.belrofen.video.module.common.project.ProjectConfigEntity
import com.belrofen.video.module.common.project.SceneEntity
import com.belrofen.video.module.common.project.isSceneProjectValid
import com.belrofen.video.module.common.project.isSubTitle
import com.belrofen.video.module.edit.databinding.DialogExportBinding
import com.belrofen.video.module.edit.ex.isCloud
import com.ws.libs.app.base.BaseApplication
import com.ws.libs.utils.FileUtils
import com.ws.libs.utils.KeyboardUtils
import com.xiaocydx.sample.launchSafely
import java.io.File
import java.io.RandomAccessFile
import java.util.UUID
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class TemplateExporter(val context: AppCompatActivity) {

    private val gson = Gson()

    /**
     * Common root for the Project and Scene subfolders, resolved once per exporter.
     */
    private val parentPath: File = Environment.getExternalStoragePublicDirectory(
        Environment.DIRECTORY_DOCUMENTS
    )

    /**
     * Created lazily on the first granted request and then reused, so every export shares one
     * dialog and its editor.
     */
    private val dialog by lazy { Dialog(context) }

    private val app: Application get() = BaseApplication.instance

    private val scope: LifecycleCoroutineScope get() = context.lifecycleScope

    private val permissions = arrayOf(
        android.Manifest.permission.READ_MEDIA_IMAGES,
        android.Manifest.permission.READ_MEDIA_VIDEO
    )
    /**
     * First character must be a letter or digit, followed by up to 63 letters, digits, spaces,
     * underscores, dots or hyphens, so 1 to 64 characters in all. "My clip_1" passes, while
     * ".hidden" and "a/b" fail, which keeps path separators out.
     */
    private val exportNameRegex = Regex("^[\\p{L}\\p{N}][\\p{L}\\p{N} _.-]{0,63}$")

    /**
     * For "Scene" this gives "scene_<millis>_<32 hex chars>", because the 36-character UUID loses
     * its 4 hyphens. Any other path gets the "project" prefix. The result always satisfies
     * exportNameRegex.
     */
    internal fun buildExportFileName(path: String): String {
        val prefix = if (path == TEMPLATE_FILE_DIRE) "scene" else "project"
        return "${prefix}_${System.currentTimeMillis()}_${UUID.randomUUID().toString().replace("-", "")}"
    }

    /**
     * The parsed object is discarded. The call exists so that malformed JSON throws, and the
     * completion handler then reports the export as failed.
     */
    internal fun checkProjectContent(content: String) {
        gson.fromJson(content, ProjectConfigEntity::class.java)
    }

    /**
     * Creates the subfolder if it is missing and resolves the canonical target. The target must
     * stay inside the canonical subfolder, and any existing file is replaced by an empty one.
     */
    private fun getFileDire(path: String, name: String): File {
        if (!isValidExportName(name)) {
            throw IllegalArgumentException("非法文件名")
        }
        val file = File(parentPath, path)
        if (!FileUtils.isExist(file.absolutePath)) {
            FileUtils.createDir(file.absolutePath)
        }
        val outputFile = File(file, "$name.json")
        val canonicalOutputFile = outputFile.canonicalFile
        // The trailing separator stops a sibling folder such as "SceneX" from passing the prefix
        // check for "Scene".
        val directoryPath = file.canonicalFile.path + File.separator
        val outputPath = canonicalOutputFile.path
        if (!outputPath.startsWith(directoryPath)) {
            throw IllegalArgumentException("非法文件路径")
        }
        // Starting from an empty file matters because a RandomAccessFile write does not truncate.
        // Without this, a longer previous file would leave trailing bytes behind.
        if (FileUtils.isExist(canonicalOutputFile.absolutePath)) {
            canonicalOutputFile.delete()
        }
        canonicalOutputFile.createNewFile()
        return canonicalOutputFile
    }

    private fun isValidExportName(name: String): Boolean {
        return exportNameRegex.matches(name)
    }

    /**
     * Returns exactly the text that was written, so the caller can parse it again.
     */
    internal fun writeProjectConfigEntity(file: File, project: ProjectConfigEntity): String {
        val text = gson.toJson(project)
        writeToFile(file, text)
        return text
    }

    internal fun writeTemplate(
        file: File,
        project: ProjectConfigEntity,
        scene: SceneEntity
    ): String {
        // The JSON round trips make deep copies, so clearing music, scenes, subtitle and voice
        // leaves the caller's project and scene untouched.
        val projectInner: ProjectConfigEntity =
            gson.fromJson(gson.toJson(project), ProjectConfigEntity::class.java)
        val sceneInner: SceneEntity = gson.fromJson(gson.toJson(scene), SceneEntity::class.java)
        // 删除字幕和音频
        sceneInner.layers.removeAll { it.isSubTitle() }
        sceneInner.voice = null
        projectInner.music = null
        // The template keeps only this one scene.
        projectInner.scenes.clear()
        projectInner.scenes.add(sceneInner)
        // An empty string means the project is invalid and nothing was written. The caller then
        // deletes the empty file created earlier.
        if (projectInner.isSceneProjectValid().not()) return ""
        val text: String = gson.toJson(projectInner)
        writeToFile(file, text)
        return text
    }

    private fun writeToFile(file: File, text: String) {
        // "rwd" mode writes file content synchronously to storage, and use closes the file even
        // when the write throws.
        RandomAccessFile(file, "rwd").use {
            it.write(text.toByteArray(Charsets.UTF_8))
        }
    }

    /**
     * Returns the work as a lambda instead of running it, so exportScene can pass it to
     * launchSafely, which runs it on the IO dispatcher.
     */
    private fun exportSceneTask(
        project: ProjectConfigEntity,
        scene: SceneEntity
    ): suspend CoroutineScope.() -> Unit {
        return {
            val file = getFileDire(TEMPLATE_FILE_DIRE, buildExportFileName(TEMPLATE_FILE_DIRE))
            val result = writeTemplate(file, project, scene)
            if (result.isEmpty()) {
                // 项目解析失败
                file.delete()
                // Toasts need the main thread, but the task itself runs on IO.
                withContext(Dispatchers.Main) {
                    showToast("保存失败")
                }
            } else {
                checkProjectContent(result)
                showSceneExported()
            }
        }
    }

    private suspend fun showSceneExported() = withContext(Dispatchers.Main) {
        showToast("已导出至$parentPath/$TEMPLATE_FILE_DIRE", false)
    }

    /**
     * Normal completion (null) and cancellation stay silent. Any other throwable shows a failure
     * toast through a new MainScope instead of the lifecycle scope.
     */
    private fun exportSceneInvokeOnException(): (Throwable?) -> Unit {
        return {
            when (it) {
                null, is CancellationException -> Unit
                else -> MainScope().launch { showToast("保存失败") }
            }
        }
    }

    /**
     * The cloud check here covers every layer of every scene.
     */
    fun exportProject(project: ProjectConfigEntity?) {
        if (project == null) return
        val layers = project.scenes.flatMap { it.layers }
        val containCloud: Boolean = layers.any { it.isCloud() }
        if (LanguageInstance.isDesigner() && containCloud) {
            showToast("不支持设计师导出包含云存储文件资源的工程")
            return
        }
        XXPermissions.with(context)
            .permission(*permissions)
            .request { _: MutableList<String?>?, all: Boolean ->
                if (!all) {
                    // If permission is denied, the export is dropped without any message.
                    return@request
                }
                // The dialog dismisses after this callback whether or not the title was accepted,
                // so the user must reopen it after a title error.
                dialog.show {
                    val name = dialog.text.trim()
                    if (name.isEmpty()) {
                        showToast("请先输入标题")
                        return@show
                    }
                    if (isValidExportName(name).not()) {
                        showToast("标题包含非法字符")
                        return@show
                    }
                    // Creating and writing the file happens on IO, and only the final toast
                    // switches to main.
                    scope.launchSafely(Dispatchers.IO) {
                        val file = getFileDire(PROJECT_FILE_DIRE, buildExportFileName(PROJECT_FILE_DIRE))
                        val result = writeProjectConfigEntity(file, project)
                        checkProjectContent(result)
                        withContext(Dispatchers.Main) {
                            showToast("已导出至$parentPath/$PROJECT_FILE_DIRE", false)
                        }
                    }.invokeOnCompletion {
                        // Same rule as exportSceneInvokeOnException: only non-cancellation errors
                        // produce a failure toast.
                        when (it) {
                            null, is CancellationException -> Unit
                            else -> MainScope().launch {
                                showToast("保存失败")
                            }
                        }
                    }
                }
            }
    }

    fun exportScene(project: ProjectConfigEntity?, scene: SceneEntity?) {
        if (scene == null || project == null) {
            return
        }
        // Unlike exportProject, this checks only the chosen scene's layers.
        val containCloud: Boolean = scene.layers.any { it.isCloud() }
        if (LanguageInstance.isDesigner() && containCloud) {
            showToast("不支持设计师导出包含云存储文件资源的分镜")
            return
        }
        XXPermissions.with(context)
            .permission(*permissions)
            .request { _: MutableList<String?>?, all: Boolean ->
                if (!all) {
                    return@request
                }
                dialog.show {
                    val name = dialog.text.trim()
                    if (name.isEmpty()) {
                        showToast("请先输入标题")
                        return@show
                    }
                    if (isValidExportName(name).not()) {
                        showToast("标题包含非法字符")
                        return@show
                    }
                    scope.launchSafely(Dispatchers.IO, block = exportSceneTask(project, scene))
                        .invokeOnCompletion(exportSceneInvokeOnException())
                }
            }
    }

    companion object {
        /**
         * Subfolder names under Documents. TEMPLATE_FILE_DIRE also selects the "scene" file-name
         * prefix.
         */
        private const val PROJECT_FILE_DIRE = "Project"
        private const val TEMPLATE_FILE_DIRE = "Scene"
    }


    /**
     * The editor binding comes from the provider installed in init, and text reads whatever is
     * currently typed.
     */
    class Dialog(context: Context) : BaseDialog(context) {

        private val provider = ViewBindingProvider(DialogExportBinding::class.java)
        private val binding get() = provider.value

        init {
            setViewProvider(provider)
        }

        /**
         * Hides the soft keyboard before the window closes.
         */
        override fun dismiss() {
            KeyboardUtils.hideSoftInput(binding.editor)
            super.dismiss()
        }

        val text: String
            get() = binding.editor.text.toString()

        /**
         * Each call clears the previous title and replaces the click listener, so only the latest
         * export's callback runs.
         */
        fun show(onClickListener: () -> Unit) {
            super.show()
            binding.editor.setText("")
            binding.tvExport.setOnClickListener() {
                onClickListener()
                dismiss()
            }
        }

    }

}
