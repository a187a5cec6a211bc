/*
 * Wraps the Sensors Data analytics and A/B testing SDKs in one singleton that the rest of the
 * module calls for tracking. init must run first: it configures and starts the analytics SDK,
 * registers super properties, sends the user profile, and then starts A/B testing with a key
 * chosen by build type. registerSuperProperties and both trackProfileSet overloads read the
 * current account from accountService() and build a fresh JSONObject on each call, so calling them
 * again resends the current values. track, trackExposure and trackAppInstall forward to
 * SensorsDataAPI.sharedInstance() and print any exception they catch instead of rethrowing it.
 */
package com.belrofen.video.module.common.track

import android.content.Context
import android.view.View
import com.sensorsdata.abtest.SensorsABTest
import com.sensorsdata.abtest.SensorsABTestConfigOptions
import com.sensorsdata.analytics.android.sdk.SAConfigOptions
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import com.sensorsdata.analytics.android.sdk.core.business.exposure.SAExposureConfig
import com.sensorsdata.analytics.android.sdk.core.business.exposure.SAExposureData
import com.belrofen.video.module.common.CommonConfig
import com.belrofen.video.module.common.accountService
import com.belrofen.video.module.common.helper.debug.DebugHelper
import com.belrofen.video.module.common.lang.LanguageInstance
import com.belrofen.video.module.common.utils.DeviceHelper
import com.ws.libs.app.base.BaseApplication
import com.ws.libs.utils.AppUtils
import java.text.SimpleDateFormat
import java.util.Date
import org.json.JSONException
import org.json.JSONObject
import logger.AppLog

object TrackManger {
    private const val TAG = "TrackManger"
    /**
     * Supplies the pid value used by both the super properties and the profile, and logs the
     * chosen id at debug level.
     */
    private fun getSensorProductId(): Int {
        val id = if ("".isEmpty()) LanguageInstance.productId() else "".toInt()
        AppLog.debug(TAG, "id: $id")
        return id
    }

    /**
     * Any exception during setup is caught and printed, so analytics failing to start does not
     * stop the caller.
     */
    fun init(context: Context, enableLog: Boolean) {
        try {
            val sa = SAConfigOptions("https://analytics.vendor.example:8106/sa?project=${LanguageInstance.productTrackName()}")
            sa.enableLog(enableLog).setAutoTrackEventType(11)
            val exposureConfig = SAExposureConfig(0.5f, 1.0, true)
            sa.setExposureConfig(exposureConfig)
            SensorsDataAPI.startWithConfigOptions(context, sa)
            // Both calls run only after startWithConfigOptions, because they use sharedInstance()
            // and, through registerSuperProperties, read its anonymousId.
            registerSuperProperties()
            trackProfileSet()
            // A/B testing uses one project key for official release builds and another for every
            // other build.
            if (!DebugHelper.isReleaseOfficial()) {
                val options = SensorsABTestConfigOptions("https://abtest-aws-us-east-01.saas.sensorsdata.com/api/v2/abtest/online/results?project-key=<AB_TEST_PROJECT_KEY_DEBUG>")
                SensorsABTest.startWithConfigOptions(context, options)
            } else {
                val options = SensorsABTestConfigOptions("https://abtest-aws-us-east-01.saas.sensorsdata.com/api/v2/abtest/online/results?project-key=<AB_TEST_PROJECT_KEY_RELEASE>")
                SensorsABTest.startWithConfigOptions(context, options)
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Passing isVip = true forces is_vip to true; null or false falls back to service.isVIP.
     */
    fun registerSuperProperties(isVip: Boolean? = null) {
        try {
            val service = accountService().value
            val propertyObj = JSONObject()
            propertyObj.put("tid", "UA-Studio-Android")
            propertyObj.put("uid", service.userInfo.uid)
            propertyObj.put("pid", getSensorProductId())
            propertyObj.put("product_use", "0") //产品组件
            // pver and $app_version carry the same value, with "1.0.0" used when the version
            // lookup returns null.
            propertyObj.put("pver", AppUtils.getAppVersion(BaseApplication.instance) ?: "1.0.0")
            propertyObj.put("\$app_version", AppUtils.getAppVersion(BaseApplication.instance) ?: "1.0.0")
            propertyObj.put("pbrand", "Acme Studio")
            propertyObj.put("plang", LanguageInstance.lang())
            propertyObj.put("is_first_day", service.isFirstDay)
            propertyObj.put("anonymous_id", SensorsDataAPI.sharedInstance().anonymousId)
            propertyObj.put("pname", "Studio Android")
            if (isVip == true) {
                propertyObj.put("is_vip", true)
            } else {
                propertyObj.put("is_vip", service.isVIP)
            }
            // When CommonConfig.isOS is set the account's email is the login account; otherwise
            // the mobile number is used.
            if (CommonConfig.isOS) {
                propertyObj.put("login_account", service.userInfo.email)
            } else
                propertyObj.put("login_account", service.userInfo.mobile)
            SensorsDataAPI.sharedInstance().registerSuperProperties(propertyObj)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    fun track(eventName: String, json: JSONObject = JSONObject()) {
        try {
            SensorsDataAPI.sharedInstance().track(eventName, json)
            // Each event is logged only in QA builds, after it has been handed to the SDK.
            if (DebugHelper.isQABuild()) {
                AppLog.debug(TAG, "track: $eventName, json: $json")
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    fun trackAppInstall() {
        try {
            val properties = JSONObject()
            properties.put("DownloadChannel", "XXX")
            SensorsDataAPI.sharedInstance().trackAppInstall(properties)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Registers the view with the SDK's exposure tracking rather than sending at once; the SDK
     * emits the event later under the exposure config set in init. exposureIdentifier may be null.
     */
    fun trackExposure(view: View, eventName: String, exposureIdentifier: String? = null, json: JSONObject = JSONObject()) {
        try {
            val saExposureData = SAExposureData(eventName, json, exposureIdentifier)
            SensorsDataAPI.sharedInstance().addExposureView(view, saExposureData)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * Sets profile properties for the current user, taking first_vip_time from the account's
     * stored VIP creation time.
     */
    fun trackProfileSet() {
        try {
            val service = accountService().value
            val propertyObj = JSONObject()
            propertyObj.put("distinct_id", DeviceHelper.getDeviceId())
            propertyObj.put("tid", "UA-Studio-Android")
            propertyObj.put("uid", service.userInfo.uid)
            propertyObj.put("pid", getSensorProductId())
            propertyObj.put("pver", AppUtils.getAppVersion(BaseApplication.instance) ?: "1.0.0")
            propertyObj.put("version_code", AppUtils.getTestBuildNumber(BaseApplication.instance) ?: "0")
            propertyObj.put("pbrand", "Acme")
            propertyObj.put("product_use", "0")
            propertyObj.put("plang", LanguageInstance.lang())
            propertyObj.put("is_vip", service.isVIP)
            // The stored value is a string of epoch seconds: it is multiplied by 1000 for Date,
            // formatted as yyyyMMdd in the default time zone, and sent as an eight-digit number. A
            // null or empty value sends 0.
            if (service.vipCreateTime.value != null && service.vipCreateTime.value!!.isNotEmpty()) {
                val sdf = SimpleDateFormat("yyyyMMdd")
                val vipCreateTime = sdf.format(Date(service.vipCreateTime.value!!.toLong() * 1000))
                propertyObj.put("first_vip_time", vipCreateTime.toLong())
            } else {
                propertyObj.put("first_vip_time", 0)
            }
            propertyObj.put("is_new_wsid", service.userInfo.is_register())
            propertyObj.put("is_new_cloud", service.isNewCloud)
            // icloud_type is "0" when no cloud info is loaded; otherwise it is the cloud level as
            // a string.
            if (service.cloudInfo.value == null)
                propertyObj.put("icloud_type", "0")
            else
                propertyObj.put("icloud_type", service.cloudInfo.value!!.level.toString())
            SensorsDataAPI.sharedInstance().profileSet(propertyObj)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * Identical to the no-argument overload, except first_vip_time comes from vip_time in epoch
     * seconds.
     */
    fun trackProfileSet(vip_time: Long) {
        try {
            val service = accountService().value
            val propertyObj = JSONObject()
            propertyObj.put("distinct_id", DeviceHelper.getDeviceId())
            propertyObj.put("tid", "UA-Studio-Android")
            propertyObj.put("uid", service.userInfo.uid)
            propertyObj.put("pid", getSensorProductId())
            propertyObj.put("pver", AppUtils.getAppVersion(BaseApplication.instance) ?: "1.0.0")
            propertyObj.put("version_code", AppUtils.getTestBuildNumber(BaseApplication.instance) ?: "0")
            propertyObj.put("pbrand", "Acme")
            propertyObj.put("product_use", "0")
            propertyObj.put("plang", LanguageInstance.lang())
            propertyObj.put("is_vip", service.isVIP)
            // Zero or a negative vip_time sends 0; a positive value is converted to milliseconds
            // and formatted the same way as in the overload above.
            if (vip_time > 0) {
                val sdf = SimpleDateFormat("yyyyMMdd")
                val vipCreateTime = sdf.format(Date(vip_time * 1000))
                propertyObj.put("first_vip_time", vipCreateTime.toLong())
            } else {
                propertyObj.put("first_vip_time", 0)
            }
            propertyObj.put("is_new_wsid", service.userInfo.is_register())
            propertyObj.put("is_new_cloud", service.isNewCloud)
            if (service.cloudInfo.value == null)
                propertyObj.put("icloud_type", "0")
            else
                propertyObj.put("icloud_type", service.cloudInfo.value!!.level.toString())
            SensorsDataAPI.sharedInstance().profileSet(propertyObj)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }
}
