package app.reboot

import app.base.BaseRepository
import app.datetime.DateTimeValue
import app.settings.store.SettingsStore
import app.settings.store.doubleSetting
import app.settings.store.longSetting
import app.settings.store.stringOrNull
import app.time.TimeProvider2
import com.norrovex.quasar.api.model.stats.SpeedtestStat

class SpeedtestSettings(
    multiplatformSettings: SettingsStore,
    private val timeProvider: TimeProvider2
) : BaseRepository(),
    app.settings.SpeedtestSettings {

    override val settings: SettingsStore = multiplatformSettings

    override var speedtestStat: SpeedtestStat
        get() = SpeedtestStat(
            time = lastTime ?: DateTimeValue.fromEpochMillis(0),
            isp = isp,
            upload = upload,
            download = download,
            ping = ping
        )
        set(value) {
            lastTime = value.time
            isp = value.isp
            upload = value.upload
            download = value.download
            ping = value.ping
        }

    /**
     * -1 in lastTimeMillis stands for no recorded time; the getter ignores the backing field and
     * reads the store each time.
     */
    override var lastTime: DateTimeValue? = null
        get() {
            val value = lastTimeMillis
            return if (value == -1L) {
                null
            } else {
                DateTimeValue.fromEpochMillis(value)
            }
        }
        set(value) {
            field = value
            lastTimeMillis = value?.toEpochMillis() ?: -1L
        }

    /**
     * The same -1 default must stay in line with the check in the lastTime getter, or a missing
     * value would read as a real time.
     */
    private var lastTimeMillis: Long by settings.longSetting("lastTime", -1L)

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
