package com.belrofen.video.module.common.file

/** The app's folders that AppFileProvider.get hands out, by their directory name. */
enum class FolderName(val dirName: String) {
    /** Scratch files that live only while one task runs. */
    Temp("temp"),

    /** Made videos downloaded from the drive, one folder per file id. */
    Export("export"),

    /** The local NLE projects (one folder per project id). */
    Nle("nle"),

    /** Drive files downloaded for display (thumbnails), one folder per load. */
    CloudStorage("cloud_storage")
}
