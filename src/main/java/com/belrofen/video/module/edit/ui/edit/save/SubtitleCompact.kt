/*
 * Moves the subtitle layers of projects older than subtitle version 1.30. compact stamps the new
 * version and walks the common scenes. Each scene's subtitle text is measured in a one-line
 * StaticLayout as wide as the project, and that height, as a fraction of the project height, sets
 * how far position_y shifts.
 */
package com.belrofen.video.module.edit.ui.edit.save

import android.os.Build
import android.text.StaticLayout
import android.text.TextPaint
import android.text.TextUtils
import com.belrofen.video.module.common.project.ProjectConfigEntity
import com.belrofen.video.module.common.project.SceneEntity
import com.belrofen.video.module.common.project.commonScenes
import com.belrofen.video.module.common.project.subTittleLayer
import com.belrofen.video.module.common.project.textData
import com.belrofen.video.module.edit.di.OmpFontManager
import com.belrofen.video.module.edit.di.TextMeasurer

object SubtitleCompact {

    const val SUBTITLE_VERTION = "1.30"

    private fun checkVersion(oldVersion: String): Boolean {
        // A null or unparseable version counts as 1.0, so projects without a version are always
        // migrated.
        return (oldVersion.toFloatOrNull() ?: 1.0f) >= (SUBTITLE_VERTION.toFloatOrNull() ?: 1.3f)
    }

    fun compact(project: ProjectConfigEntity) {
        if (!checkVersion(project.version.orEmpty())) {
            // The version is stamped first, so a later compact on the same project finds it
            // current and does not shift the subtitles again.
            project.version = SUBTITLE_VERTION
            moveSubTitle(project)
        }
    }

    private fun moveSubTitle(project: ProjectConfigEntity) {
        for (common in project.commonScenes) {
            moveSubTitle(common, project.width, project.height)
        }
    }

    private fun moveSubTitle(
        sub: SceneEntity,
        parentWidth: Int,
        parentHeight: Int
    ) {
        val layerEntity = sub.subTittleLayer ?: return
        val textEntity = layerEntity.text
            ?: return
        val textPaint = TextPaint().apply {
            textSize = TextMeasurer().getPixelSize(textEntity, parentWidth, parentHeight)
            typeface = OmpFontManager.getTypeface(textEntity.fontResourceId?.toIntOrNull() ?: 0)
        }
        val text = sub.textData
        val layout = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            StaticLayout.Builder.obtain(
                text, 0, text.length, textPaint, parentWidth
            ).setUseLineSpacingFromFallbacks(true).setMaxLines(1).setEllipsize(TextUtils.TruncateAt.END)
                .build()
        } else {
            StaticLayout.Builder.obtain(text, 0, text.length, textPaint, parentWidth)
                .setMaxLines(1).setEllipsize(TextUtils.TruncateAt.END).build()
        }
        val space = if (layout.lineCount > 1) layout.getLineBottom(0) else layout.height
        // Example: a 60 px line in a 1920 px project gives 0.03125, so sy is 0.46875. A line of
        // half the project height or more gives 0.
        val sy = 0.5f - (space.toFloat() / parentHeight).coerceAtMost(0.5f)
        sub.subTittleLayer?.layout?.let {
            it.position_y += sy
        }

    }

}
