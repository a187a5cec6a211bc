package com.belrofen.video.module.edit.ui.preview.vm

/** Reads SubRip (srt) subtitles. */
object SrtParser {
    private val TIME = Regex("""(\d+):(\d+):(\d+)[,.](\d+)\s*-->\s*(\d+):(\d+):(\d+)[,.](\d+)""")

    /** The cues of srt [content]: each block is a number, a "begin --> end" line and its text lines. */
    fun getSrtInfoListByContent(content: String): List<SrtEntity> =
        content.replace("\r\n", "\n").split(Regex("\n\\s*\n")).mapNotNull { block ->
            val lines = block.trim().lines()
            val timeAt = lines.indexOfFirst { TIME.containsMatchIn(it) }
            if (timeAt < 0) return@mapNotNull null
            val t = TIME.find(lines[timeAt])!!.groupValues.drop(1).map { it.toLong() }
            SrtEntity(
                begin = ((t[0] * 60 + t[1]) * 60 + t[2]) * 1000 + t[3],
                end = ((t[4] * 60 + t[5]) * 60 + t[6]) * 1000 + t[7],
                content = lines.drop(timeAt + 1).joinToString("\n"),
                number = lines.getOrNull(timeAt - 1)?.trim()?.toIntOrNull() ?: 0,
            )
        }
}
