/*
 * Declares suspend-shaped statistics calls keyed by a serial; each delivers a list of stat
 * records, except getAppSettings, which delivers a single SiteOutageInfoStat. Return types follow
 * the Continuation, not the method names, so check each signature before use.
 */
package app.cloudapi;

import com.norrovex.quasar.api.model.stats.CloudClientStatus;
import com.norrovex.quasar.api.model.stats.DeviceStat;
import com.norrovex.quasar.api.model.stats.HealthStat;
import com.norrovex.quasar.api.model.stats.HistoricalClientSummary;
import com.norrovex.quasar.api.model.stats.SiteOutageInfoStat;
import com.norrovex.quasar.api.model.stats.SpeedtestStat;
import com.norrovex.quasar.api.model.stats.ThroughputStat;

import java.util.List;

import kotlin.coroutines.Continuation;

public interface SystemApi {

    /**
     * startDate, endDate and interval are boxed Long and may be null, unlike the primitive long
     * bounds of queryEvents; this interface has no defaults bridge, so every argument must be
     * given.
     */
    Object createSchedule(
            String serial,
            String name,
            Long startDate,
            Long endDate,
            Long interval,
            Continuation<? super List<HistoricalClientSummary>> completion
    );

    Object getVersion(
            String serial,
            Continuation<? super List<CloudClientStatus>> completion
    );

    Object createTask(
            String serial,
            String name,
            Long startDate,
            Long endDate,
            Continuation<? super List<DeviceStat>> completion
    );

    Object removeTask(
            String serial,
            Continuation<? super List<CloudClientStatus>> completion
    );

    Object resizeBuffer(
            String serial,
            int buffer,
            long wait,
            Continuation<? super List<HealthStat>> completion
    );

    Object queryEvents(
            String serial,
            long start,
            long end,
            int limit,
            Continuation<? super List<SpeedtestStat>> completion
    );

    Object updateRate(
            String serial,
            int rate,
            Continuation<? super List<ThroughputStat>> completion
    );

    Object getAppSettings(Continuation<? super SiteOutageInfoStat> completion);
}
