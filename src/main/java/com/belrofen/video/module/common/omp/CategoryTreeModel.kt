package com.belrofen.video.module.common.omp

import androidx.lifecycle.ViewModel

/**
 * The resource category tree of a screen (see CategoryTreeManager for the shared copy).
 */
class CategoryTreeModel : ViewModel()
