/*
 * Upload payload usable as an UploadCallback; image type and category inputs both default to null.
 */
package com.belrofen.video.module.edit.upload.data

import com.belrofen.video.module.common.entity.HomeCategoryInputs
import com.belrofen.video.module.edit.upload.UploadCallback

data class CommonTemplateUploadData(
    val imageType: String? = null,
    val inputs: HomeCategoryInputs? = null
) : UploadCallback
