/*
 * Checks that the account's avatar list shows only that account's avatars. The test gives the
 * local backend two owned resources of different types for one account. It logs in through
 * LoginActivity by filling its email and password inputs, and waits for AccountManager to report a
 * login. It then attaches a HumanListFragment to a plain host activity and waits for its
 * HumanAdapter to hold items.
 */
package com.belrofen.video.module.edit.ui.assets

import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.belrofen.video.i18n.module.account.R
import com.belrofen.video.module.account.api.AccountManager
import com.belrofen.video.module.account.ui.login.LoginActivity
import com.belrofen.video.module.common.http.RetrofitClient
import com.belrofen.video.module.common.omp.ResourceType
import com.belrofen.video.server.BackendServer
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import com.belrofen.video.TestSupport.waitFor

@RunWith(RobolectricTestRunner::class)
class HumanListFragmentTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun installSystemHandler() = Thread.setDefaultUncaughtExceptionHandler { _, e -> e.printStackTrace() }
    }

    @Test
    fun myAvatarsListTheAccountsOwnAvatars() {
        val server = BackendServer()
        RetrofitClient.backendUrl = server.start()
        // One avatar and one voice are owned, so a list that filtered nothing would show two
        // titles.
        server.addOwnResource("demo@example.com", 9001, ResourceType.AVATAR.value, "My avatar")
        server.addOwnResource("demo@example.com", 9002, ResourceType.VOICE.value, "My voice")
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        // Both input layouts reuse the id edInput, so each field is looked up inside its own
        // layout.
        login.findViewById<android.view.View>(R.id.layoutEmail).findViewById<EditText>(R.id.edInput).setText("demo@example.com")
        login.findViewById<android.view.View>(R.id.layoutPassword).findViewById<EditText>(R.id.edInput).setText("demo1234")
        // The same 600 ms pause the other tests take before their first click.
        Thread.sleep(600)
        login.findViewById<android.view.View>(R.id.tvLogin).performClick()
        waitFor { AccountManager.isLogin() }

        // A bare AppCompatActivity hosts the fragment, so only the fragment's own loading is
        // involved.
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fragment = HumanListFragment()
        // commitNow attaches the fragment synchronously, so its view exists when the list lambda
        // first runs.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // The imported R is the account module's, so the edit module's R is spelled out for rv.
        val list = { fragment.view!!.findViewById<RecyclerView>(com.belrofen.video.module.edit.R.id.rv).adapter as HumanAdapter }
        waitFor { list().currentList.isNotEmpty() }
        assertEquals(listOf("My avatar"), list().currentList.map { it.title }) // avatars only
    }
}
