/*
 * Despite the class name, most fields are color ids. Dimen ids for card parts, snackbar spacing
 * and alphas come after them, and the last two fields are integer ids. Every field is fixed at
 * class load, and the class has no methods.
 */
package app.res;

/**
 * Resource ids the code reads through DimenRes; each field points at its own R type.
 * R is the R of this package (res.R and app.res.R hold the same values); the resources are declared in src/main/res.
 */
public final class DimenRes {

    /**
     * Private, so the class is only a namespace for its ids.
     */
    private DimenRes() {
    }

    /**
     * These are color ids up to wave_color; resolve them with a color getter, since a dimension
     * getter rejects a color resource.
     */
    public static final int actionModeIconTint = R.color.actionModeIconTint;
    public static final int activated_green = R.color.activated_green;
    public static final int app_bar_color = R.color.app_bar_color;
    public static final int axisLine = R.color.axisLine;
    public static final int barGraphColor = R.color.barGraphColor;
    public static final int dotsActiveColor = R.color.dotsActiveColor;
    public static final int dotsInactiveColor = R.color.dotsInactiveColor;
    public static final int expandedIconTint = R.color.expandedIconTint;
    public static final int fabIconTint = R.color.fabIconTint;
    public static final int graph_line_color = R.color.graph_line_color;
    public static final int icon_tint = R.color.icon_tint;
    public static final int indicator_border_color = R.color.indicator_border_color;
    public static final int indicator_end_color = R.color.indicator_end_color;
    public static final int indicator_start_color = R.color.indicator_start_color;
    /**
     * Online and offline each have their own background and tint ids; none of the four aliases
     * another.
     */
    public static final int offlineBackground = R.color.offlineBackground;
    public static final int offlineTint = R.color.offlineTint;
    public static final int onlineBackground = R.color.onlineBackground;
    public static final int onlineTint = R.color.onlineTint;
    public static final int orbAccent = R.color.orbAccent;
    public static final int pausedBackground = R.color.pausedBackground;
    /**
     * The four reboot colors read distinct resources, including reboot_required and its secondary
     * variant.
     */
    public static final int reboot_finished = R.color.reboot_finished;
    public static final int reboot_required = R.color.reboot_required;
    public static final int reboot_required_secondary = R.color.reboot_required_secondary;
    public static final int rebooting = R.color.rebooting;
    public static final int tabIconTint = R.color.tabIconTint;
    public static final int tabIconTintDefault = R.color.tabIconTintDefault;
    public static final int textHelper = R.color.textHelper;
    public static final int textPrimary = R.color.textPrimary;
    public static final int textSecondary = R.color.textSecondary;
    /**
     * text_activated_green is a separate color from activated_green, so the two can differ.
     */
    public static final int text_activated_green = R.color.text_activated_green;
    public static final int unactivated_grey = R.color.unactivated_grey;
    public static final int unactivated_white = R.color.unactivated_white;
    /**
     * wave_background_color and wave_color are distinct colors, both separate from the indicator
     * colors above.
     */
    public static final int wave_background_color = R.color.wave_background_color;
    public static final int wave_color = R.color.wave_color;
    /** Read with getDimensionPixelSizeById */
    public static final int cardHeader = R.dimen.cardHeader;
    /** Read with getDimensionPixelSizeById */
    public static final int cardBody = R.dimen.cardBody;
    /** Read with getDimensionPixelSizeById */
    public static final int cardFooter = R.dimen.cardFooter;
    /** Read with getDimensionPixelSizeById */
    public static final int disabledCardHeader = R.dimen.disabledCardHeader;
    /** Read with getDimensionPixelSizeById */
    public static final int disabledCardBody = R.dimen.disabledCardBody;
    /** Read with getDimensionPixelSizeById */
    public static final int disabledCardFooter = R.dimen.disabledCardFooter;
    /**
     * From here the ids are dimens, so a dimension getter is the way to read them.
     */
    public static final int snackbar_margin = R.dimen.snackbar_margin;
    /**
     * snackbarOffset and snackbar_offset read different R.dimen fields, so they are two resources
     * that may hold different sizes; callers must pick the exact name.
     */
    public static final int snackbarOffset = R.dimen.snackbarOffset;
    public static final int snackbar_offset = R.dimen.snackbar_offset;
    /** An alpha, a float dimen */
    public static final int onlineAlpha = R.dimen.onlineAlpha;
    /** An alpha, a float dimen */
    public static final int offlineAlpha = R.dimen.offlineAlpha;
    /** Milliseconds */
    public static final int snackbar_duration = R.integer.snackbar_duration;
    /** Milliseconds */
    public static final int error_duration = R.integer.error_duration;
}
