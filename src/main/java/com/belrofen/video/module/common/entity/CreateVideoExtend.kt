package com.belrofen.video.module.common.entity

import java.io.Serializable

/** Extra settings a caller sends with a video task (none of the built callers sets one yet). */
class CreateVideoExtend : Serializable
