package com.belrofen.video.module.common.entity

import java.io.Serializable

/** The review result of one image of a photo generation (PhotoExtend.images_reviews). */
class ImageReviews : Serializable
