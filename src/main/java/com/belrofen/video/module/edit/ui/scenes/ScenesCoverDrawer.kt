package com.belrofen.video.module.edit.ui.scenes

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import com.belrofen.video.module.common.omp.OmpResource
import com.belrofen.video.module.common.project.ProjectConfigEntity
import com.belrofen.video.module.common.project.SceneEntity
import com.belrofen.video.module.common.project.TextEntity
import java.io.ByteArrayOutputStream
import java.io.File
import java.util.zip.CRC32

/** Draws a scene's cover (its layers' pictures: local files or their packs' files, its subtitle) into a PNG file. */
class ScenesCoverDrawer(private val context: Context) {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    fun drawScene(project: ProjectConfigEntity, scene: SceneEntity, isHd: Boolean): File? {
        if (project.width <= 0 || project.height <= 0) return null
        val scale = (if (isHd) 720f else 360f) / maxOf(project.width, project.height)
        val w = (project.width * scale).toInt().coerceAtLeast(1)
        val h = (project.height * scale).toInt().coerceAtLeast(1)
        val bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawColor(Color.BLACK)
        scene.layers.filter { it.visible }.forEach { layer ->
            val layout = layer.layout ?: return@forEach
            val rect = RectF(0f, 0f, layout.scale_x * w, layout.scale_y * h)
            rect.offsetTo(layout.position_x * w - rect.width() / 2, layout.position_y * h - rect.height() / 2)
            val text = layer.text
            if (text != null) {
                paint.color = TextEntity.parseColor(text.textColor, Color.WHITE)
                paint.textSize = text.fontSize * scale
                paint.textAlign = Paint.Align.CENTER
                canvas.drawText(text.textData.take(30), rect.centerX(), rect.centerY(), paint)
            } else {
                // A local picture, else the resource pack's (backgrounds, stickers) as the board shows it.
                (layer.resource?.path ?: layer.resource?.resourceId?.toIntOrNull()?.let { OmpResource.getDataFilePaths(it).firstOrNull() })
                    ?.let { BitmapFactory.decodeFile(it) }?.let { canvas.drawBitmap(it, null, rect, null) }
            }
        }
        val png = ByteArrayOutputStream().also { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }.toByteArray()
        bitmap.recycle()
        // Named by its picture, so a redrawn cover comes under a new path (the strip and Glide load covers by path).
        val file = File(context.cacheDir, "scene_cover_${System.identityHashCode(scene)}_${CRC32().apply { update(png) }.value}.png")
        if (!file.isFile) file.writeBytes(png)
        return file
    }

    fun release() = Unit
}
