/*
 * Runs an H5 payment from a fragment. pay builds one PayControlInner on the host activity, stores
 * the callback and passes that object the URL. The launcher's result handler then has it check the
 * payment and report back.
 */
package com.belrofen.video.module.common.ui.pay.helper

import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import com.belrofen.video.module.common.constants.PayMethod

class PayH5H5ControlWithFragment(
    val fragment: Fragment,
    private val payMethod:Int = PayMethod.PAY_MEMBER
) :IPayH5{

    private var payControlInner:PayControlInner? = null

    private var resultCallback: ((Boolean) -> Unit)? = null

    // Once the H5 payment page returns, check whether the payment went through
    private val resultLaunch = fragment.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        payControlInner?.checkHasPay(resultCallback)
    }

    override fun pay(payUrl:String,buySource:Int, resultCallback:((Boolean)->Unit)?){
        if(payControlInner == null){
            // requireActivity throws unless the fragment is attached, and the buySource from this
            // first call is kept for later pays.
            payControlInner = PayControlInner(fragment.requireActivity(),resultLaunch,payMethod,buySource)
        }
        this.resultCallback = resultCallback
        payControlInner!!.payByH5(payUrl)
    }
}
