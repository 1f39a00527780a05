package app.settings

import com.norrovex.quasar.api.model.cloud.usersite.CpeConfig
import com.norrovex.quasar.api.model.cloud.usersite.RouterSettings

/**
 * Router settings read from a third-party router's CPE config (EX3510/DX4510, MX5500). Changes to
 * them are sent to the cloud's CPE config API together with [currentCpeConfig].
 */
abstract class TomahawkRouterSettings : RouterSettings {
    /** The CPE config these settings were read from, or built for an update. */
    abstract val currentCpeConfig: CpeConfig
}
