package com.belrofen.video.module.common

import android.app.Activity
import android.content.Context
import com.alibaba.android.arouter.launcher.ARouter
import com.belrofen.video.module.common.creative.ProjectNode
import com.belrofen.video.module.common.entity.PayTrackData
import com.belrofen.video.module.common.loader.OmpResourceLoader
import com.belrofen.video.module.common.project.ProjectConfigEntity

const val mainActivityPath = "/module_main/main_activity"
const val editActivityPath = "/module_edit/edit_activity"
const val simpleEditPath = "/module_edit/simple_edit"

fun forwardMainActivity() {
    ARouter.getInstance().build(mainActivityPath).navigation()
}

/** Opens the main screen on its Home tab. */
fun forwardHome() {
    ARouter.getInstance().build(mainActivityPath).withInt("ARG_POSITION", 0).navigation()
}

/**
 * Runs [block] when someone is signed in; otherwise opens the login route, telling it which entry
 * ([source]) asked, and runs nothing.
 */
fun forWardLogin(context: Context? = null, source: String = "", block: () -> Unit) {
    if (accountService().value.isLogin()) {
        block()
    } else {
        ARouter.getInstance().build("/module_account/login_activity").withString("source", source).navigation(context)
    }
}

/**
 * Opens the membership page: [subscribeType] the subscription it offers first (its ARG_TYPE),
 * [trackData] the entry and page it was opened from (ENTER_TYPE, SOURCE_PAGE).
 */
fun forwardMembership(
    activity: Activity,
    enterAnim: Int,
    exitAnim: Int,
    subscribeType: String,
    trackData: PayTrackData
) {
    ARouter.getInstance().build("/module_pay/member_pay_activity")
        .withString("ARG_TYPE", subscribeType)
        .withInt("ENTER_TYPE", trackData.enterType)
        .withInt("SOURCE_PAGE", trackData.subscribeType)
        .withTransition(enterAnim, exitAnim)
        .navigation(activity)
}

/**
 * Opens the membership page on its time-pack (refueling bag) tab: any [tabIndex] of 0 or more
 * makes the page switch to that tab when it shows.
 */
fun forwardFuelPack(
    activity: Activity,
    trackData: PayTrackData,
    enterAnim: Int,
    exitAnim: Int,
    tabIndex: Int = 0
) {
    ARouter.getInstance().build("/module_pay/member_pay_activity")
        .withInt("ENTER_TYPE", trackData.enterType)
        .withInt("SOURCE_PAGE", trackData.subscribeType)
        .withInt("TAB_INDEX", tabIndex)
        .withTransition(enterAnim, exitAnim)
        .navigation(activity)
}

/**
 * Opens the editor on this project: [id] the template resource it was made from (-1 none),
 * [sourceType] and [from] say which entry made it (the editor's ARG_SOURCE_TYPE and ARG_FROM).
 */
fun ProjectConfigEntity.forwardEditActivity(id: Long, sourceType: String?, from: String = "other") {
    ARouter.getInstance().build(editActivityPath)
        .withSerializable("ARG_PROJECT", this)
        .withLong("ARG_ID", id)
        .withString("ARG_SOURCE_TYPE", sourceType)
        .withString("ARG_FROM", from)
        .navigation()
}

fun forwardEditActivity(project: ProjectConfigEntity, sourceType: String?, from: String = "other") =
    project.forwardEditActivity(-1L, sourceType, from)

/** Opens the editor on one of the user's saved projects, which it reads from the cloud drive. */
fun ProjectNode.forwardEditActivity(from: String) {
    ARouter.getInstance().build(editActivityPath)
        .withSerializable("ARG_PROJECT", this)
        .withString("ARG_FROM", from)
        .navigation()
}

/** Opens the simple (talking photo) editor on [project], whose photo is [path]. */
fun forwardTalkingPhotoEdit(path: String, project: ProjectConfigEntity) =
    ARouterForwardEx.forwardSimpleEdit(path, project, "0", "talking_photo")

/**
 * Routes to screens of other modules that the home feed opens.
 */
object ARouterForwardEx {

    fun forwardAvatarListActivity(categoryId: Int) {
        ARouter.getInstance().build("/module_home/avatar_list_activity")
            .withInt("ARG_ID", categoryId)
            .navigation()
    }

    fun forwardAvatarPreviewPage(
        categoryId: Int,
        index: Int,
        loader: OmpResourceLoader,
        source: String,
        entrance: String,
    ) {
        ARouter.getInstance().build("/module_home/avatar_preview_activity")
            .withInt("ARG_ID", categoryId)
            .withInt("ARG_INDEX", index)
            .withSerializable("ARG_LOADER", loader)
            .withString("ARG_SOURCE", source)
            .withString("ARG_ENTRANCE", entrance)
            .navigation()
    }

    fun forwardEditActivity(project: ProjectConfigEntity, sourceType: String?, from: String = "other") =
        project.forwardEditActivity(-1L, sourceType, from)

    fun forwardSimpleEdit(path: String, project: ProjectConfigEntity, sourceType: String = "0", from: String = "other") {
        ARouter.getInstance().build(simpleEditPath)
            .withString("ARG_PATH", path)
            .withSerializable("ARG_PROJECT", project)
            .withString("ARG_SOURCE_TYPE", sourceType)
            .withString("ARG_FROM", from)
            .navigation()
    }
}

/**
 * Opens the list of all plans (the membership page) for a result ([requestCode]); a purchase there
 * answers RESULT_OK.
 */
fun forwardProPlans(activity: Activity, enterType: Int, sourcePage: Int?, requestCode: Int) {
    val target = ARouter.getInstance().build("/module_pay/member_pay_activity").destination ?: return
    val intent = android.content.Intent(activity, target).putExtra("ENTER_TYPE", enterType)
    if (sourcePage != null) intent.putExtra("SOURCE_PAGE", sourcePage)
    activity.startActivityForResult(intent, requestCode)
}

/** The screen that starts customizing an avatar of one's own. */
fun forwardCustomHuman() {
    ARouter.getInstance().build("/module_home/custom_human").navigation()
}
