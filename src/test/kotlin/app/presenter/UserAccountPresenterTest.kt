/*
 * Checks where UserAccountPresenter sends the user by recording the navigator's calls and the
 * cloud API's calls. Each route call builds a fresh presenter whose session lookup can throw and
 * whose account fetch always throws IOException. It then calls startLoading and loadLoggedInUser
 * in that order and waits until a navigation is recorded. The returned pair holds the navigation
 * calls and the cloud calls, so a test can also see whether the sync ran.
 */
package app.presenter

import android.app.Application
import app.cloud.AccountDataImporter
import app.cloud.SignInStateUseCase
import app.cloud.SyncAccountUseCase
import app.cloudapi.CloudApi
import app.coroutines.DefaultDispatchers
import app.device3.SecuritySettings
import app.device3.UserSettings
import app.intent.LauncherNavigator
import java.io.IOException
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testing.Calls
import testing.awaitMain
import testing.fake

/** The routing: signed out goes to sign-in, signed in goes home whatever the sync gives. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UserAccountPresenterTest {

    private fun route(session: Boolean, userId: String?, stateFails: Boolean = false): Pair<List<String>, Calls> {
        val navigation = Calls()
        val cloud = Calls()
        // The lambda answer makes hasSession throw when stateFails is set and return session
        // otherwise.
        val security = fake<SecuritySettings>(Calls(), "hasSession" to { _: Array<Any?> ->
            if (stateFails) throw IllegalStateException("settings unreadable") else session
        })
        val user = fake<UserSettings>(Calls(), "getUserId" to userId)
        // getAccount always fails, so any openMain seen happens despite a failed sync.
        val cloudApi = fake<CloudApi>(cloud, "getAccount" to { _: Array<Any?> -> throw IOException("offline") })
        // Only the security settings shape the import; the other nine arguments come from fake().
        val importer = AccountDataImporter(security, fake(), fake(), fake(), fake(), fake(), fake(), fake(), fake(), fake())
        val presenter = UserAccountPresenter(
            DefaultDispatchers(),
            fake<LauncherNavigator>(navigation),
            SignInStateUseCase(security, user),
            SyncAccountUseCase(cloudApi, security, importer),
        )
        presenter.startLoading()
        presenter.loadLoggedInUser()
        awaitMain { navigation.isNotEmpty() }
        return navigation.toList() to cloud
    }

    @Test
    fun signedOutOpensSignInWithoutSync() {
        val (navigation, cloud) = route(session = false, userId = "user-0001")
        assertEquals(listOf("openSignIn"), navigation)
        // When signed out, getAccount is never called.
        assertEquals(emptyList<String>(), cloud)
        // A session without a user id also opens sign-in.
        assertEquals(listOf("openSignIn"), route(session = true, userId = null).first)
    }

    @Test
    fun signedInOpensMainEvenWhenTheSyncFails() {
        val (navigation, cloud) = route(session = true, userId = "user-0001")
        assertEquals(listOf("openMain"), navigation)
        // getAccount was tried exactly once on the way to openMain.
        assertEquals(listOf("getAccount"), cloud)
    }

    @Test
    fun failedStateLookupOpensSignIn() {
        // A session lookup that throws is treated as signed out.
        assertEquals(listOf("openSignIn"), route(session = true, userId = "user-0001", stateFails = true).first)
    }
}
