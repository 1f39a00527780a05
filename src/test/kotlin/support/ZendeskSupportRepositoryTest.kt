/*
 * Builds a real support repository under Robolectric and checks which help-centre tag ids it
 * returns for a totem unit.
 */
package support

import android.app.Application
import app.common.AppInfoProvider
import app.common.BuildConfig
import app.common.StringDecoder
import app.pairing.UnitState
import app.services.ExternalServices.ExternalServicesFactory
import com.norrovex.quasar.api.model.cloud.Unit
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The help centre's categories for a unit: a station's own, the third-party router's only for such a router. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ZendeskSupportRepositoryTest {
    @Test
    fun aTotemGetsItsOwnCategoryWithoutTheThirdPartyRouters() {
        // Robolectric supplies a plain Application, as set by the class's Config annotation.
        val context = RuntimeEnvironment.getApplication()
        // The decoder hands every value back unchanged, so the repository sees values undecoded.
        val support = ZendeskSupportRepository(
            context, AppInfoProvider(context, BuildConfig).toAppInfo(),
            object : StringDecoder { override fun decode(hiddenValue: String) = hiddenValue },
            ExternalServicesFactory.provideZendesk(), ExternalServicesFactory.provideZendeskSupport(),
        )
        // Only the unit's type and wrapping state matter to this check.
        val totem = UnitState.Totem(Unit(cloudId = "u1", serial = "S1", secret = "", typeName = "totem"))
        // List equality fixes both order and count: any extra id, such as a router's, fails the
        // test.
        assertEquals(listOf(115001645567L, 115002020868L), support.tagIdsFor(totem))
    }
}
