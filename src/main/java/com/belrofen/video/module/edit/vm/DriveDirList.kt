package com.belrofen.video.module.edit.vm

import com.cydalin.drive.CydalinDriveApi
import com.cydalin.drive.bean.GetDirListResult
import com.cydalin.drive.defined.ErrorCode

/** The files of the drive folder [dirId]; null when the drive can't list it. */
internal fun fetchDirList(dirId: String): List<GetDirListResult>? =
    CydalinDriveApi.getDirList(dirId).takeIf { it.code == ErrorCode.ERR_OK }?.data
