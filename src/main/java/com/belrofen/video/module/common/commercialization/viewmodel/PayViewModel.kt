package com.belrofen.video.module.common.commercialization.viewmodel

import androidx.lifecycle.ViewModel

/**
 * The purchase state an export is made under (ExportHelper receives it).
 */
class PayViewModel : ViewModel()
