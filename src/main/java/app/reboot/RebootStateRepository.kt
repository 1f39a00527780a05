/*
 * Stores the reboot status in the settings store as its integer code under one key and maps that
 * code back to the enum on read. If no enum entry matches the stored code, reading falls back to
 * NO_REBOOT_REQUIRED.
 */
package app.reboot

import app.base.BaseRepository
import app.device3.TomahawkLocalSettings
import app.device3.TomahawkLocalSettings.RebootStatus as RebootState
import app.settings.store.SettingsStore
import app.settings.store.intSetting

class RebootStateRepository(private val multiplatformSettings: SettingsStore) : BaseRepository(), TomahawkLocalSettings {
  override val settings: SettingsStore = multiplatformSettings

  private var state: RebootState = RebootState.NO_REBOOT_REQUIRED

  private var rebootStateIndex: Int by settings.intSetting("tomahawkRebootState", RebootState.NO_REBOOT_REQUIRED.code)

  /**
   * Compares the stored code with each RebootStatus value's code. The first match wins, and a code
   * no value has reads as NO_REBOOT_REQUIRED.
   */
  override fun getRebootStatus(): RebootState {
    return RebootState.values().firstOrNull { it.code == rebootStateIndex }
      ?: RebootState.NO_REBOOT_REQUIRED
  }

  override fun setRebootStatus(value: RebootState) {
    state = value
    // Writing the index persists it; getRebootStatus reads only this stored index.
    rebootStateIndex = value.code
  }

  companion object {}
}
