package com.belrofen.video.module.common.api

import java.io.Serializable

/** A voice or avatar customization task of the user, as the voice cards show it. */
class CustomizeTaskInfo : Serializable
