/*
 * Runs an H5 payment from an activity. pay builds one PayControlInner, stores the callback and
 * passes that object the URL. When the launched screen returns, the same object checks the payment
 * and reports to the stored callback.
 */
package com.belrofen.video.module.common.ui.pay.helper

import androidx.activity.ComponentActivity
import androidx.activity.result.contract.ActivityResultContracts
import com.belrofen.video.module.common.constants.PayMethod

/**
 * Construct this before the activity is started, because the result launcher is registered in a
 * field initializer.
 */
class PayH5H5Control(
    val activity: ComponentActivity,
    private val payMethod:Int = PayMethod.PAY_MEMBER
) :IPayH5{

    private var payControlInner: PayControlInner? = null

    private var resultCallback: ((Boolean) -> Unit)? = null

    // Once the H5 payment page returns, check whether the payment went through
    private val resultLaunch =
        activity.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            payControlInner?.checkHasPay(resultCallback)
        }

    override fun pay(payUrl:String,buySource:Int, resultCallback:((Boolean)->Unit)?){
        if(payControlInner == null){
            payControlInner = PayControlInner(activity,resultLaunch,payMethod,buySource)
        }
        this.resultCallback = resultCallback
        payControlInner!!.payByH5(payUrl)
    }

}
