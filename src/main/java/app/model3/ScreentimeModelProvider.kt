/*
 * Builds preset RestrictionModel schedules for screen time. Each preset is created by its factory
 * on first access through lazy and then cached for the life of the provider. Titles come from
 * resourceProvider through delegated getItemAt properties. Some presets set only the weekday flag
 * for the current day, read from timeProvider when the preset is first built, so that flag stays
 * fixed afterwards even as days pass. Hours are turned into minute values with hoursToMinutes.
 */
package app.model3

import app.ui.di.ItemFinder
import app.ui.di.ResourceProvider
import app.res.StringRes
import app.time.TimeProvider2
import app.time.isFriday
import app.time.isMonday
import app.time.isSaturday
import app.time.isSunday
import app.time.isThursday
import app.time.isTuesday
import app.time.isWednesday
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * Every ItemFinder call is forwarded to resourceProvider, which is what makes the getItemAt title
 * delegates below work.
 */
class ScreentimeModelProvider(
    private val timeProvider: TimeProvider2,
    private val resourceProvider: ResourceProvider
) : ItemFinder by resourceProvider {

    /**
     * Runs from 21 h (1260) to 7 h (420), with the end below the start. Sunday through Thursday
     * are set, and Friday and Saturday keep their false defaults.
     */
    private fun createDefaultGeneralModel(): RestrictionModel {
        return RestrictionModel(
            name = defaultGeneralTitle,
            startTimeMin = 21L.hoursToMinutes(),
            endTimeMin = 7L.hoursToMinutes(),
            enabled = true,
            type = "general",
            sunday = true,
            monday = true,
            tuesday = true,
            wednesday = true,
            thursday = true,
        )
    }

    val defaultGeneralModel by lazy(::createDefaultGeneralModel)

    /**
     * This is read inside the factory, so the title is fetched when the model is first built.
     */
    private val defaultGeneralTitle by getItemAt(StringRes.defaultGeneralTitle)


    /**
     * Runs from 18 h (1080) to 19 h (1140). Every isX check uses the same now, so exactly one
     * weekday flag comes out true.
     */
    private fun createGeneralModel(): RestrictionModel {
        val now = timeProvider.now()
        return RestrictionModel(
            name = generalTitle,
            startTimeMin = 18L.hoursToMinutes(),
            endTimeMin = 19L.hoursToMinutes(),
            enabled = true,
            type = "general",
            sunday = now.isSunday(),
            monday = now.isMonday(),
            tuesday = now.isTuesday(),
            wednesday = now.isWednesday(),
            thursday = now.isThursday(),
            friday = now.isFriday(),
            saturday = now.isSaturday(),
        )
    }

    val generalModel by lazy(::createGeneralModel)

    private val generalTitle by getItemAt(StringRes.generalTitle)



    /**
     * Runs from 20 h (1200) to 0 (midnight), with the end below the start. All three filters and
     * alwaysBlock are on, and only today's weekday is set.
     */
    private fun createContentModel(): RestrictionModel {
        val now = timeProvider.now()
        return RestrictionModel(
            name = contentTitle,
            startTimeMin = 20L.hoursToMinutes(),
            endTimeMin = 0L.hoursToMinutes(),
            enabled = true,
            type = "content",
            sunday = now.isSunday(),
            monday = now.isMonday(),
            tuesday = now.isTuesday(),
            wednesday = now.isWednesday(),
            thursday = now.isThursday(),
            friday = now.isFriday(),
            saturday = now.isSaturday(),
            googleSafeSearch = true,
            youtubeRestricted = true,
            explicitContentFilter = true,
            alwaysBlock = true,
        )
    }

    val contentModel by lazy(::createContentModel)

    /**
     * Uses the same factory as generalModel, but through a separate lazy, so it is a distinct
     * instance. If it is first read on another day, its weekday flag can differ.
     */
    val appServiceModel by lazy(::createGeneralModel)

    private val contentTitle by getItemAt(StringRes.contentTitle)

    /**
     * Matches createContentModel in every value except the title resource.
     */
    private fun createDefaultContentModel(): RestrictionModel {
        val now = timeProvider.now()
        return RestrictionModel(
            name = defaultContentTitle,
            startTimeMin = 20L.hoursToMinutes(),
            endTimeMin = 0L.hoursToMinutes(),
            enabled = true,
            type = "content",
            sunday = now.isSunday(),
            monday = now.isMonday(),
            tuesday = now.isTuesday(),
            wednesday = now.isWednesday(),
            thursday = now.isThursday(),
            friday = now.isFriday(),
            saturday = now.isSaturday(),
            googleSafeSearch = true,
            youtubeRestricted = true,
            explicitContentFilter = true,
            alwaysBlock = true,
        )
    }


    val defaultContentModel by lazy(::createDefaultContentModel)

    private val defaultContentTitle by getItemAt(StringRes.defaultContentTitle)



    /**
     * Runs from 17 h (1020) to 21 h (1260) on Sunday through Thursday. The filters are on, but
     * alwaysBlock keeps its false default, unlike the other content presets.
     */
    private fun createAltContentModel(): RestrictionModel {
        return RestrictionModel(
            name = altContentTitle,
            startTimeMin = 17L.hoursToMinutes(),
            endTimeMin = 21L.hoursToMinutes(),
            enabled = true,
            type = "content",
            sunday = true,
            monday = true,
            tuesday = true,
            wednesday = true,
            thursday = true,
            googleSafeSearch = true,
            youtubeRestricted = true,
            explicitContentFilter = true,
        )
    }


    val altContentModel by lazy(::createAltContentModel)

    private val altContentTitle by getItemAt(StringRes.altContentTitle)

    /**
     * Goes through Duration, so for example 21 becomes 1260. For the small hour values used here,
     * toInt cannot overflow.
     */
    private fun Long.hoursToMinutes(): Int {
        return this.toDuration(DurationUnit.HOURS).inWholeMinutes.toInt()
    }

}
