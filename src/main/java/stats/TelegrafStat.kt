package stats

/**
 * The fields of one Telegraf metric as the stats API reports them; each stat model implements it,
 * so a metric's payload type is bounded by it.
 */
interface TelegrafStat
