/*
 * Describes one download target and derives its full file path.
 */
package com.belrofen.video.module.common.omp

import java.io.File

class OmpDownloadItem(
    val id: Int? = 0,
    val url: String? = "",
    val parentPath: String? = "",
    var fileName: String? = ""
) {
    /**
     * parentPath "/a" and fileName "b.zip" give "/a/b.zip" on Unix.
     */
    val filePath: String
        get() = "${parentPath}${File.separator}$fileName"
}
