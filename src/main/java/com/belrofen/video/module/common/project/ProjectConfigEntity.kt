package com.belrofen.video.module.common.project

import java.io.Serializable

/**
 * The project config of a template pack (its json); the built callers only pass it on.
 */
class ProjectConfigEntity : Serializable
