/*
 * Sets userType from runOutCreation and the plan expiry: an expiry within seven days yields 3 or
 * 1, and a later one yields 2 or 0. When bbaoPlanInfo holds no value, userType stays unchanged.
 */
package com.belrofen.video.module.personal.ui

suspend fun MineVipFragment.setUserTypeCollector(runOutCreation: Boolean){
    accountService.bbaoPlanInfo.value?.let {
        if (it.vip_expire_time - System.currentTimeMillis() / 1000 < 7 * 24 * 60 * 60) {
            userType = if (runOutCreation){
                3
            } else {
                1
            }
        } else {
            userType = if (runOutCreation){
                2
            } else {
                0
            }
        }
    }
}
