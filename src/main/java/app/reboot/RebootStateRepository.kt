package app.reboot

import app.data.BaseRepository
import app.settings.TomahawkLocalSettings
import app.settings.TomahawkLocalSettings.RebootState
import app.storage.SettingsStore
import app.storage.intSetting

class RebootStateRepository(private val multiplatformSettings: SettingsStore) : BaseRepository(), TomahawkLocalSettings {
  override fun getSettings(): SettingsStore = multiplatformSettings

  private var state: RebootState = RebootState.NO_REBOOT_REQUIRED

  /**
   * Persisted under "tomahawkRebootState"; NO_REBOOT_REQUIRED's index is the default when nothing
   * is stored yet.
   */
  private var rebootStateIndex: Int by intSetting(getSettings(), "tomahawkRebootState", RebootState.NO_REBOOT_REQUIRED.index)

  override fun getRebootState(): RebootState {
    // An index matching no RebootState falls back to NO_REBOOT_REQUIRED instead of throwing.
    return RebootState.values().firstOrNull { it.index == rebootStateIndex }
      ?: RebootState.NO_REBOOT_REQUIRED
  }

  override fun setRebootState(value: RebootState) {
    state = value
    // Writing the index persists it; getRebootState reads only this stored index.
    rebootStateIndex = value.index
  }

  companion object {}
}
