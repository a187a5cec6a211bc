/*
 * A Serializable holder of mutable Long and Int fields, each defaulting to zero.
 */
package com.belrofen.video.module.common.account

import java.io.Serializable

data class NPSSaveData(
    var activityData: Long = 0,
    var activityDataTimes:Int = 0,
    var openData:Long = 0,
    var sendData:Long = 0,
    var closeTimes:Int = 0,
    var closeData:Long = 0
):Serializable
