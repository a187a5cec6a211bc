/*
 * Two plain dialogs, each showing one text in a padded TextView built in code. One holds the
 * export description (the caller's or the default), the other the upgrade description.
 */
package com.belrofen.video.module.common.helper.auth.pay

import android.content.Context
import android.os.Bundle
import android.widget.TextView
import com.belrofen.video.module.common.base.BaseDialog
import com.belrofen.video.module.common.extensions.getStr
import com.belrofen.video.module.res.R
import com.ws.libs.utils.dp

/** Explains what exporting uses ([desc], else the general text); a tap outside closes it. */
class ExportVideoDescDialog(context: Context, private val desc: String = getStr(R.string.pay_export_desc)) :
    BaseDialog(context) {
    /**
     * The content view is set before super.onCreate, so BaseDialog's own onCreate runs with the
     * TextView already in place.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        setContentView(TextView(context).apply {
            text = desc
            setPadding(20.dp, 20.dp, 20.dp, 20.dp)
        })
        super.onCreate(savedInstanceState)
    }
}

/** Explains what upgrading the plan gives. */
class ExportVideoUpgradeDialog(context: Context) : BaseDialog(context) {
    override fun onCreate(savedInstanceState: Bundle?) {
        setContentView(TextView(context).apply {
            text = getStr(R.string.pay_export_upgrade_desc)
            setPadding(20.dp, 20.dp, 20.dp, 20.dp)
        })
        super.onCreate(savedInstanceState)
    }
}
