/*
 * Hosts the app's main screen: a bottom bar of three tabs (home, projects, personal) that switches
 * between Fragments obtained by ARouter route, hiding the old one and showing or adding the new
 * one. initView wires the tab clicks, selects the starting tab from the launching intent and then
 * starts the side flows: the exit broadcast, order restore, the overseas VIP binding prompt, the
 * signature check and the bottom-bar height animation. onNewIntent repeats the tab choice for
 * later intents, and the login and privacy checks in the click listeners and in onNewIntent decide
 * whether the project and personal tabs may open. Everything registered during setup (broadcast
 * receiver, app-active listener, animator) is released in onDestroy.
 */
package com.belrofen.video.module.main

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.os.Looper
import android.util.Log
import android.view.animation.LinearInterpolator
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import com.belrofen.video.module.common.BuildConfig.isOverSeas
import com.belrofen.video.module.common.accountService
import com.belrofen.video.module.common.forWardLogin
import com.belrofen.video.module.common.ProjectProvider
import com.belrofen.video.module.common.account.AccountService
import com.belrofen.video.module.common.account.SkuData
import com.belrofen.video.module.common.activity.PromoteActivityHelper
import com.belrofen.video.module.common.base.BaseActivity
import com.belrofen.video.module.common.base.view.ViewBindingProvider
import com.belrofen.video.module.common.entity.MainTabEnum
import com.belrofen.video.module.common.extensions.getApp
import com.belrofen.video.module.common.extensions.toImmersive
import com.belrofen.video.module.common.extensions.tryCatch
import com.belrofen.video.module.common.mmkv.MMKVManager
import com.belrofen.video.module.common.nps.NPSManager
import com.belrofen.video.module.common.project.ProjectManager
import com.belrofen.video.module.common.pushService
import com.belrofen.video.module.common.services.PayService
import com.belrofen.video.module.common.services.getCmpService
import com.belrofen.video.module.common.track.TrackCommon
import com.belrofen.video.module.common.upgrade.AppUpgradeHelper
import com.belrofen.video.module.common.upgrade.AppUpgradeManager
import com.belrofen.video.module.common.utils.DeepLinkHandler
import com.belrofen.video.module.common.widget.dialog.CommonDialog
import com.belrofen.video.module.common.widget.dialog.PrivacyDialog
import com.belrofen.video.module.google.pay.PayModel
import com.belrofen.video.module.main.databinding.ActivityMainBinding
import com.ws.libs.app.AppManager
import com.ws.libs.app.listener.AppActiveListener
import com.ws.libs.utils.Md5Utils
import com.ws.libs.utils.SignUtils
import com.ws.libs.utils.getDp
import com.xiaocydx.sample.launchSafely
import java.util.concurrent.CancellationException
import kotlinx.coroutines.GlobalScope
import com.belrofen.video.module.common.bus.LiveDataBus
import kotlin.LazyThreadSafetyMode

@Route(path = "/module_main/main_activity")
class MainActivity : BaseActivity() {

    /**
     * The provider is handed to the base activity through setViewProvider while fields are
     * initialised, so it is in place before initView reads binding.
     */
    private val binding by ViewBindingProvider(ActivityMainBinding::class.java).also {
        setViewProvider(it)
    }

    /**
     * Fragment shown by the last successful switch; switchFragment hides it on the next switch and
     * uses it to skip reselecting the same tab.
     */
    private var lastSelectFragment: Fragment? = null

    private var isLastBottomTabVisible = true

    private var bottomTabAnimator: ValueAnimator?  = null

    /**
     * While true, switchFragment records the requested tab but changes nothing on screen; onResume
     * clears it again.
     */
    private var isDeleteMode = false

    private var currentSelectTab: MainTabEnum = MainTabEnum.TAB_HOME

    fun getCurrentSelectTab(): MainTabEnum {
        return currentSelectTab
    }

    /**
     * activity销毁广播
     */
    private val exitReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        // Fires on the UPGRADE_EXIT_ACTION broadcast registered in initBroadcast and closes this
        // activity.
        override fun onReceive(context: Context?, intent: Intent?) {
            PushAutoTrackHelper.onBroadcastReceiver(this, context, intent)
            finish()
        }
    }
    /**
     * Built on first use with no locking; the value is null if the route does not yield a
     * Fragment, and switchFragment then adds nothing for that tab.
     */
    private val mainHomeFragment by lazy(LazyThreadSafetyMode.NONE) {
        ARouter.getInstance().build("/module_home/home")
            .navigation() as? Fragment
    }
    private val mainProjectFragment by lazy(LazyThreadSafetyMode.NONE) {
        ARouter.getInstance().build("/module_project/project")
            .navigation() as? Fragment
    }
    private val mainPersonalFragment by lazy(LazyThreadSafetyMode.NONE) {
        ARouter.getInstance().build("/module_personal/personal")
            .navigation() as? Fragment
    }

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(newBase)
        // Stamped here, the earliest hook, so the tracked show time covers the whole activity
        // setup.
        TrackCommon.mainActivityStartShowTime = System.currentTimeMillis()
    }

    override fun initView() {
        super.initView()
        toImmersive(false, null, com.belrofen.video.module.common.R.color.white)
        // Defaults to 0, so an intent without the extra opens on home.
        val page = intent.getIntExtra("ARG_POSITION", 0)
        // Listeners must be set before the performClick calls below, or the clicks would do
        // nothing.
        clickTab()
        if(page == 1 ){ // MY PROJECT
            // The project click only switches after privacy consent and login; otherwise it opens
            // a dialog or the login flow, so home is selected first to leave a tab on screen.
            if (!MMKVManager.privacyAgree || !isLogin()) binding.tvTabHome.performClick()
            binding.tvTabProject.performClick()
        }else{//HOME
            binding.tvTabHome.performClick()
        }
        // The returned flag gates the commercial operation dialog further down, so the two prompts
        // are not both shown here.
        val showRecover = ProjectManager.showRecover(this)

        initBroadcast()

        tryRestoreOrder()

        // Paired with removeAppActiveListener in onDestroy; each return to the foreground retries
        // the order restore.
        AppManager.addAppActiveListener(appActiveListener)

        bindVip()

        if (!showRecover) {
            val payService = ARouter.getInstance().build("/module_pay/service/pay_service").navigation() as? PayService
            payService?.showCommercialOperationDialog(this)
        }

        PromoteActivityHelper.triggerActivityByHome(this, lifecycleScope)

        checkAppHack()

        initAnimation()
        isLastBottomTabVisible = true
        // Posted so it runs after the bar's first layout; it fixes the bar at 50dp.
        binding.llBottomTab.post {
            binding.llBottomTab.layoutParams =  binding.llBottomTab.layoutParams.apply {
                height = getDp(50)
            }
        }
    }

    private fun checkAppHack() {
        // Runs once the main queue is idle, keeping the check off the launch path; returning false
        // removes the handler after that one run.
        Looper.getMainLooper().queue.addIdleHandler {
            tryCatch {
                val realSign = if(isOverSeas) {
                    "23561613eaf833e1e0f1bd7a2ad90a08"
                }else{
                    "fe94948ce2a2f87141f90dab1c82f4ee"
                }

                val appSign = SignUtils.getCertificateSHA1Fingerprint(getApp())
                // The MD5 of the signing certificate's SHA-1 fingerprint is compared with the
                // expected value for the build flavour; a mismatch gives isHack = true, which is
                // only logged and sent to tracking.
                val isHack = realSign != Md5Utils.md5(appSign!!)
                Log.d("MainActivity", "realSign => $realSign")
                Log.d("MainActivity", "isHack => $isHack")
                TrackCommon.devAppCheck(isHack)
            }
            false
        }
    }

    /**
     * 接受通知
     */
    private fun initBroadcast() {
        val filter = IntentFilter()
        filter.addAction("UPGRADE_EXIT_ACTION")
        // From Android 13 a dynamically registered receiver must state its export flag; not
        // exported means broadcasts from other apps are not delivered.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(exitReceiver, filter, Context.RECEIVER_NOT_EXPORTED)
        } else {
            registerReceiver(exitReceiver, filter)
        }
    }

    /**
     * 初始化监听
     */
    override fun initObserve() {
        super.initObserve()
        AppUpgradeHelper.observeCbsData(this)

        // Each emission of true, such as after a login, gives the promotion check another run,
        // since it may have found no logged-in user at startup.
        accountService().value.loginLiveData.observe(this) {
            if (it) {
                PromoteActivityHelper.triggerActivityByHome(this, lifecycleScope)
            }
        }
    }

    /**
     * 绑定会员
     */
    private fun bindVip() {
        // The binding prompt and order reporting apply only to the overseas build.
        if (!isOverSeas) return

        val accountService = ARouter.getInstance().navigation(AccountService::class.java) ?: return
        // The shown flag is stored per uid, so each account is prompted at most once, and nothing
        // happens unless an unreported pay order exists.
        val isBindVipDialogShown = MMKVManager.isBindVipDialogShown(accountService.instance().userInfo.uid.toString())
        if (!isBindVipDialogShown) {
            val payService = ARouter.getInstance().build("/module_google_pay/service/pay_service")
                .navigation() as? PayService
            if (payService?.hasUnreportedPayOrder() == true) {
                lifecycleScope.launchSafely {
                    val userTime = accountService.instance().getSuspendUserTime()
                    // A null user time ends the flow with no dialog and no report.
                    if (userTime != null) {
                        if (userTime.isVip) {
                            val commonDialog = CommonDialog.create(
                                this@MainActivity,
                                0,
                                com.belrofen.video.module.res.R.string.common_i_know,
                                0,
                                com.belrofen.video.module.res.R.string.bind_vip_content
                            )
                            commonDialog.onYesClickListener = {
                                commonDialog.dismiss()
                            }
                            // The flag is written when the dialog actually appears, not when it is
                            // created, so a dialog that never shows leaves the prompt pending.
                            commonDialog.setOnShowListener {
                                MMKVManager.setBindVipDialogShow(
                                    accountService.userInfo.uid.toString(),
                                    true
                                )
                            }
                            commonDialog.show()
                        } else {
                            // GlobalScope lets the report continue after this activity is
                            // destroyed, unlike lifecycleScope, which is cancelled with it.
                            GlobalScope.launchSafely {
                                payService?.reportPayOrder(accountService.userInfo.uid, null)
                            }.invokeOnCompletion {
                                // A CancellationException makes takeIf non-null, so the elvis
                                // branch is skipped; any other failure has its stack trace
                                // printed.
                                it?.takeIf { it is CancellationException }?:it?.printStackTrace()
                            }
                        }
                    }
                }.invokeOnCompletion {
                    it?.takeIf { it is CancellationException }?:it?.printStackTrace()
                }
            }
        }
    }

    private val appActiveListener = object : AppActiveListener() {

        override fun onAppForegroundToBackground(activity: Activity) {
        }

        override fun onAppBackgroundToForeground(activity: Activity) {
            tryRestoreOrder()
        }
    }

    private fun tryRestoreOrder(){
        // Restoring purchased consumable SKUs only happens in the overseas build.
        if (!isOverSeas) return

        try {
            val payModel = PayModel(this)
            // Takes the refueling-bag SKU list, maps each to its Google SKU id and drops nulls;
            // toSet removes duplicates, so ids [a, null, a] restore just {a}. The restore waits
            // for the pay connection.
            val restore: (SkuData?) -> Unit? = { skuData ->
                skuData?.refuelingBagSkuList?.map {
                    it.googleSkuId
                }?.let { ids ->
                    payModel.waitConnect {
                        payModel.restore(ids.filterNotNull().toSet(), false)
                    }
                }
            }
            // Cached SKU data is used directly; only when nothing is cached is it fetched in a
            // coroutine tied to this activity's lifecycle.
            val skuData = MMKVManager.getSkuData()
            if (skuData == null) {
                lifecycleScope.launchSafely {
                    payModel.getSkuData().let {
                        restore(it)
                    }
                }.invokeOnCompletion {
                    it?.takeIf { it is CancellationException }?:it?.printStackTrace()
                }
            } else {
                restore(skuData)
            }
        }catch (e: Exception){
            e.printStackTrace()
        }
    }

    fun switchFragment(mainTabEnum: MainTabEnum) {
        // Recorded before the delete-mode check, so getCurrentSelectTab reports the requested tab
        // even when the screen does not change.
        currentSelectTab = mainTabEnum
        if (isDeleteMode) return
        changeItem(mainTabEnum)
        val fragmentTransaction = supportFragmentManager.beginTransaction()
        val currentFragment = when (mainTabEnum) {
            MainTabEnum.TAB_HOME -> {
                mainHomeFragment
            }
            MainTabEnum.TAB_PROJECT -> {
                mainProjectFragment
            }
            MainTabEnum.TAB_PERSONAL -> {
                mainPersonalFragment
            }
        }
        // Selecting the tab already shown does nothing more; the icon colours were already
        // refreshed by changeItem.
        if (lastSelectFragment != null && currentFragment == lastSelectFragment) return
        lastSelectFragment?.let {
            fragmentTransaction.hide(it)
        }
        // With a null currentFragment the old fragment is still hidden and the container is left
        // empty.
        currentFragment?.let {
            val tag = it::class.java.simpleName
            // Another instance under the same tag, such as one the fragment manager recreated, is
            // removed, apart from the lazily built instance.
            supportFragmentManager.findFragmentByTag(tag)?.takeIf {
                it != currentFragment
            }?.let {
                fragmentTransaction.remove(it)
            }
            // A fragment that was added before is only shown again, so its view and state survive
            // tab switches instead of being rebuilt.
            if (it.isAdded) {
                fragmentTransaction.show(it)
            } else {
                fragmentTransaction.add(R.id.flLayout, it, tag)
            }
        }
        // Asynchronous commit; the change is applied on a later main-thread pass, not before this
        // method returns.
        fragmentTransaction.commit()
        // This can be null when navigation gave no Fragment; the next switch then has nothing to
        // hide.
        lastSelectFragment = currentFragment
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // After the activity's own handling, the result is forwarded to each fragment the fragment
        // manager holds.
        supportFragmentManager.fragments.forEach {
            it.onActivityResult(requestCode, resultCode, data)
        }
    }

    @SuppressLint("MissingSuperCall")
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // The template extras are read before the intent null check, so a null intent skips this
        // through the safe call.
        if (intent?.getBooleanExtra("ARG_SHOW_TEMPLETE", false) == true) {
            val isVertical = intent.getBooleanExtra("ARG_IS_VERTICAL", true)
            LiveDataBus.get().with<Boolean>("ACTION_SHOW_CTEATE_VIDEO").value = isVertical
        }
        // Stored so later getIntent calls see the newest intent instead of the one that first
        // created the activity.
        setIntent(intent)
        if (intent==null)return
        // Defaults of -1 mean a missing ARG_POSITION matches no branch below, so the current tab
        // stays.
        val id = intent.getLongExtra("ARG_ID", -1)
        val page = intent.getIntExtra("ARG_POSITION", -1)
        //clean up the parcel data
        intent.removeExtra("ARG_ID")
        // Removing both extras keeps a re-delivered intent from switching tabs or creating a
        // project task again.
        intent.removeExtra("ARG_POSITION")
        when (page) {
            0 -> {//Home
                switchFragment(MainTabEnum.TAB_HOME)
            }
            1 -> {//My Projects
                if (isLogin()) {
                    switchFragment(MainTabEnum.TAB_PROJECT)
                    (mainProjectFragment as? ProjectProvider)
                        ?.takeIf {
                            // The project task is created only for a positive id and only when the
                            // project fragment implements ProjectProvider; a logged-out user falls
                            // back to home.
                            id > 0
                        }?.onCreateProjectTask(id)
                } else {
                    switchFragment(MainTabEnum.TAB_HOME)
                }
            }
            2 -> {//Me
                if (isLogin()) {
                    switchFragment(MainTabEnum.TAB_PERSONAL)
                } else {
                    switchFragment(MainTabEnum.TAB_HOME)
                }

            }
        }
        // Each new intent runs the VIP prompt check, deep link handling and badge reset again,
        // just as onCreate does for the first intent.
        bindVip()

        DeepLinkHandler.handle(this, DeepLinkHandler.globalUrlScheme)
        pushService()?.resetAppBadge()
    }

    private fun isLogin() =
        accountService().value.isLogin()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The global deep link is handled once the activity exists; onNewIntent handles it again
        // for intents that reuse this instance.
        DeepLinkHandler.handle(this, DeepLinkHandler.globalUrlScheme)
        pushService()?.resetAppBadge()
        NPSManager.init()
        getCmpService()?.tryOpen(this)
    }

    /**
     * 改变item颜色
     */
    private fun changeItem(mainTabEnum: MainTabEnum) {
        // All three tabs are redrawn on each call: the chosen one gets its selected icon and
        // opaque black text, the others their normal icon and 0x5c000000, black at alpha 0x5c.
        val homeIcon = if (mainTabEnum == MainTabEnum.TAB_HOME) {
            com.belrofen.video.module.res.R.drawable.ic28_tab_home_selected
        } else {
            com.belrofen.video.module.res.R.drawable.ic28_tab_home_normal
        }
        ContextCompat.getDrawable(this, homeIcon)?.apply {
            // setCompoundDrawables uses the drawable's bounds as given, so they are set here to
            // 28dp square.
            setBounds(0, 0, getDp(28), getDp(28))
        }.also {
            binding.tvTabHome.setCompoundDrawables(null, it, null, null)
        }
        binding.tvTabHome.setTextColor(if (mainTabEnum == MainTabEnum.TAB_HOME) -0x1000000 else 0x5c000000)

        val createIcon = if (mainTabEnum == MainTabEnum.TAB_PROJECT) {
            com.belrofen.video.module.res.R.drawable.ic28_tab_create_selected
        } else {
            com.belrofen.video.module.res.R.drawable.ic28_tab_create_normal
        }
        ContextCompat.getDrawable(this, createIcon)?.apply {
            setBounds(0, 0, getDp(28), getDp(28))
        }.also {
            binding.tvTabProject.setCompoundDrawables(null, it, null, null)
        }
        binding.tvTabProject.setTextColor(if (mainTabEnum == MainTabEnum.TAB_PROJECT) -0x1000000 else 0x5c000000)

        val meIcon = if (mainTabEnum == MainTabEnum.TAB_PERSONAL) {
            com.belrofen.video.module.res.R.drawable.ic28_tab_profile_selected
        } else {
            com.belrofen.video.module.res.R.drawable.ic28_tab_profile_normal
        }
        ContextCompat.getDrawable(this, meIcon)?.apply {
            setBounds(0, 0, getDp(28), getDp(28))
        }.also {
            binding.tvTabPersonal.setCompoundDrawables(null, it, null, null)
        }
        binding.tvTabPersonal.setTextColor(if (mainTabEnum == MainTabEnum.TAB_PERSONAL) -0x1000000 else 0x5c000000)
    }

    private fun clickTab() {
        binding.tvTabHome.setOnClickListener {
            switchFragment(MainTabEnum.TAB_HOME)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        binding.tvTabProject.setOnClickListener {
            if(MMKVManager.privacyAgree) {
                forWardLogin(
                    this, "8"
                ) {
                    switchFragment(MainTabEnum.TAB_PROJECT)
                }
            } else {
                PrivacyDialog.create(this)
                    .show()
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        binding.tvTabPersonal.setOnClickListener {
            if(MMKVManager.privacyAgree) {
                forWardLogin(
                    this, "7"
                ) {
                    switchFragment(MainTabEnum.TAB_PERSONAL)
                }
            } else {
                PrivacyDialog.create(this)
                    .show()
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }

    override fun onResume() {
        super.onResume()
        // Leaving and returning to this activity always ends delete mode, so tab switching works
        // again.
        isDeleteMode = false
        AppUpgradeHelper.tryShowUpgradeDialog(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Paired with registerReceiver in initBroadcast; the app-active listener and the animator
        // are released alongside it.
        unregisterReceiver(exitReceiver)
        AppUpgradeManager.unregisterBroadcastReceiver()
        AppManager.removeAppActiveListener(appActiveListener)
        bottomTabAnimator?.cancel()
    }

    fun updateBottomTab(isShow:Boolean=true){

        // Repeated calls with the same state do nothing, which keeps start or reverse from
        // restarting midway.
        if (isLastBottomTabVisible == isShow) return

        if (isShow) {
            // The animator runs from the measured height down to 0, so start collapses the bar and
            // reverse brings it back; before initAnimation's post runs it is null and no animation
            // plays.
            bottomTabAnimator?.reverse()
        } else {
            bottomTabAnimator?.start()
        }
        isLastBottomTabVisible = isShow

    }

    private fun initAnimation(){
        binding.llBottomTab.post {
            // Created in a post so the bar's height is measured; a 0 height here would give a
            // 0-to-0 animation.
            bottomTabAnimator = ValueAnimator.ofInt(binding.llBottomTab.height, 0)
            bottomTabAnimator?.apply bottomTabAnimator@{
                interpolator = LinearInterpolator()
                addUpdateListener {
                    // Each frame writes the animated height into the layout params and asks for a
                    // new layout, taking the bar from its full height to 0 over 300 ms.
                    binding.llBottomTab.layoutParams.height = (it.animatedValue as Int)
                    binding.llBottomTab.requestLayout()
                }
                duration = 300
            }
        }
    }

    fun isDeleteMode(isDeleteMode: Boolean) {
        this.isDeleteMode = isDeleteMode
    }

    override fun isMoveTaskToBack(): Boolean {
        return true
    }
}
