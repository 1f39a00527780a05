package stats

/**
 * The tags of one Telegraf metric; each tags model implements it.
 */
interface TelegrafTags
