/*
 * Persists the latest speedtest result field by field in a SettingsStore and serves it through
 * app.device3.SpeedtestSettings. speedtestStat assembles a SpeedtestStat from the separate keys on
 * every read and splits one back into them on write. The running flag lives on its own key, apart
 * from the result.
 */
package app.reboot

import app.base.BaseRepository
import app.settings.store.boolSetting
import app.settings.store.SettingsStore
import app.settings.store.doubleSetting
import app.settings.store.longSetting
import app.settings.store.stringOrNull
import app.time.TimeProvider2
import com.norrovex.quasar.api.model.stats.SpeedtestStat
import kotlinx.datetime.Instant as DateTimeValue

class SpeedtestSettings(
    multiplatformSettings: SettingsStore,
    private val timeProvider: TimeProvider2
) : BaseRepository(),
    app.device3.SpeedtestSettings {

    override val settings: SettingsStore = multiplatformSettings

    override fun getStat(): SpeedtestStat = speedtestStat
    override fun setStat(stat: SpeedtestStat) { speedtestStat = stat }
    override fun getLastSpeedtestTime(): DateTimeValue? = lastTime
    override fun isRunning(): Boolean = running

    /** Set while a speedtest is in progress. */
    var running: Boolean by settings.boolSetting("speedtestRunning", defaultValue = false)

    /**
     * Never null: an unset time becomes the epoch instant, so here it cannot be told apart from a
     * run at epoch 0, while getLastSpeedtestTime still returns null.
     */
    var speedtestStat: SpeedtestStat
        get() = SpeedtestStat(
            lastTime = lastTime ?: DateTimeValue.fromEpochMilliseconds(0),
            isp = isp,
            upload = upload,
            download = download,
            ping = ping
        )
        set(value) {
            // Each field goes to its own key in turn; lastTime passes through the setter below,
            // which turns null into -1.
            lastTime = value.lastTime
            isp = value.isp
            upload = value.upload
            download = value.download
            ping = value.ping
        }

    /**
     * -1 in lastTimeMillis means no result yet, and the getter maps it to null.
     */
    var lastTime: DateTimeValue? = null
        get() {
            val value = lastTimeMillis
            return if (value == -1L) {
                null
            } else {
                DateTimeValue.fromEpochMilliseconds(value)
            }
        }
        set(value) {
            field = value
            lastTimeMillis = value?.toEpochMilliseconds() ?: -1L
        }

    private var lastTimeMillis: Long by settings.longSetting("lastTime", -1L)

    /**
     * The results read 0.0 until a stat is stored.
     */
    var upload: Double by settings.doubleSetting("upload", defaultValue = 0.0)
    var download: Double by settings.doubleSetting("download", defaultValue = 0.0)
    var ping: Double by settings.doubleSetting("ping", defaultValue = 0.0)
    private var nullableIsp: String? by settings.stringOrNull("isp")
    var isp: String?
        get() = nullableIsp
        set(value) {
            nullableIsp = value
        }

    companion object
}
