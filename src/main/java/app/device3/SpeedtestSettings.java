/*
 * Settings interface holding the latest speedtest stat, the time of the last speedtest and whether
 * one is running.
 */
package app.device3;

import com.norrovex.quasar.api.model.stats.SpeedtestStat;

import app.settings.BaseSettings;
import kotlinx.datetime.Instant;

public interface SpeedtestSettings extends BaseSettings {

    SpeedtestStat getStat();
    Instant getLastSpeedtestTime();
    boolean isRunning();

    void setStat(SpeedtestStat stat);

    public abstract class SpeedtestStateUtil {
        /**
         * Only the stored time decides this, so a result counts as present once a time is set,
         * even if getStat returns null.
         */
        public static boolean hasResult(SpeedtestSettings speedtestSettings) {
            return speedtestSettings.getLastSpeedtestTime() != null;
        }
    }
}
