package com.belrofen.video.module.personal.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Route
import com.belrofen.video.module.common.base.BaseActivity
import com.belrofen.video.module.common.base.view.ViewProvider
import com.belrofen.video.module.res.R
import com.ws.libs.utils.AppUtils

/** About us: the app's name and the version installed. */
@Route(path = "/module_personal/about_us_activity")
class AboutUsActivity : BaseActivity() {

    init {
        setViewProvider(object : ViewProvider {
            override fun get(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): View =
                inflater.inflate(R.layout.about_us_activity, parent, attachToParent)
        })
    }

    override fun initView() {
        super.initView()
        findViewById<TextView>(R.id.tvVersion).text =
            getString(R.string.about_version, AppUtils.getAppVersion(this) ?: "1.0.0")
    }
}
