package bg

import app.category.DeviceCategory
import com.norrovex.quasar.api.model.cloud.Device
import app.normalize.MacAddressFormatter
import app.network.validation.MacAddressValidator

/** Lazily creates the shared MAC formatter client used by device extension helpers. */
private val clientHolder: Lazy<MacAddressFormatter> = lazy { createClient() }

/**
 * Normalized device display name with an empty-string fallback.
 */
val Device.displayName : String
    get() = category ?: categoryAuto.orEmpty()

/**
 * Chooses the most descriptive available model field, finally falling back to a formatted MAC.
 */
val Device.model : String
    get() = name ?: hostname ?: manufacturer ?: client.format(mac)!!

/**
 * Maps the API device display name to a locally normalized [DeviceCategory].
 */
fun Device.toDeviceInfo(): DeviceCategory = DeviceCategory.fromName(displayName)

/** Shared formatter instance used to format MAC addresses. */
private val client: MacAddressFormatter
    get() = clientHolder.value

/**
 * Creates the lazily initialized MAC formatter with a default validator.
 *
 * @return new [MacAddressFormatter] instance.
 */
private fun createClient(): MacAddressFormatter = MacAddressFormatter(MacAddressValidator())
