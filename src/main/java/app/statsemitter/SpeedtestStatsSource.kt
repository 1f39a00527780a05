package app.statsemitter

import app.datasource.StatsSource

/** The [StatsSource] of the station's stored speed test results. */
interface SpeedtestStatsSource : StatsSource
