/*
 * Sets warningType alone from runOutCreation: true gives 2, false gives 4.
 */
package com.belrofen.video.module.personal.ui

suspend fun MineVipFragment.initByUserCircleTypeCollector(runOutCreation: Boolean){
    if (runOutCreation){
        warningType = 2
    } else {
        warningType = 4
    }
}
