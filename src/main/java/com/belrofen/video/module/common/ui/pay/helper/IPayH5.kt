package com.belrofen.video.module.common.ui.pay.helper

/**
 * The web purchase page an export may open (ExportParams.payControl); none is given yet.
 */
interface IPayH5
