/*
 * Mostly drawable ids for cards, icons, orbs and overlays, followed by a few color, string and
 * dimen ids, all as static int fields set once at class load. A field holds exactly the id of the
 * R field it reads, so two fields that read one resource are equal and interchangeable. The class
 * keeps no other state and has no methods.
 */
package app.res;

/**
 * Resource ids the code reads through CardConstants; each field points at its own R type.
 * R is the R of this package (res.R and app.res.R hold the same values); the resources are declared in src/main/res.
 */
public final class CardConstants {

    /**
     * Private, so the class is used only through its static fields.
     */
    private CardConstants() {
    }

    /**
     * Upper-case, snake-case and camel-case names all work the same way; only the R field on the
     * right decides the id.
     */
    public static final int DIVIDER = R.drawable.divider;
    public static final int TRANSPARENT_WHITE_LIST_ICON = R.drawable.transparent_white_list_icon;
    public static final int actionModeIcon = R.drawable.action_mode_icon;
    public static final int backIcon = R.drawable.back_icon;
    /**
     * The four card_icon fields read four different drawables; none of them is an alias of
     * another.
     */
    public static final int card_icon = R.drawable.card_icon;
    public static final int card_icon_alert = R.drawable.card_icon_alert;
    public static final int card_icon_default = R.drawable.card_icon_default;
    public static final int card_icon_disconnected = R.drawable.card_icon_disconnected;
    public static final int card_lower_background = R.drawable.card_lower_background;
    public static final int card_lower_background_alert = R.drawable.card_lower_background_alert;
    public static final int card_upper_background = R.drawable.card_upper_background;
    public static final int chart_graph_line_fill = R.drawable.chart_graph_line_fill;
    public static final int clock_analog_icon = R.drawable.clock_analog_icon;
    public static final int clock_digital_icon = R.drawable.clock_digital_icon;
    public static final int code_input_empty_char_background = R.drawable.code_input_empty_char_background;
    public static final int code_input_error_char_background = R.drawable.code_input_error_char_background;
    public static final int code_input_single_char_background = R.drawable.code_input_single_char_background;
    public static final int connection_icon = R.drawable.connection_icon;
    /**
     * default_card_icon is not card_icon_default above: they read different R fields and can hold
     * different images.
     */
    public static final int default_card_icon = R.drawable.default_card_icon;
    /**
     * Camel-case fields read the snake-case resource, so deleteIcon holds R.drawable.delete_icon.
     */
    public static final int deleteIcon = R.drawable.delete_icon;
    public static final int devices_icon = R.drawable.devices_icon;
    public static final int email_icon = R.drawable.email_icon;
    public static final int error_icon = R.drawable.error_icon;
    public static final int expanding_dots = R.drawable.expanding_dots;
    public static final int explicitContentIcon = R.drawable.explicit_content_icon;
    /**
     * CardConstants.fabIcon and DrawableIds.fabIcon both read R.drawable.fab_icon, so they hold
     * the same id.
     */
    public static final int fabIcon = R.drawable.fab_icon;
    public static final int fallback = R.drawable.fallback;
    public static final int firstOptionIcon = R.drawable.first_option_icon;
    public static final int secondOptionIcon = R.drawable.second_option_icon;
    public static final int thirdOptionIcon = R.drawable.third_option_icon;
    /**
     * Each of these eight fields reads the R.drawable field of the same name; their order here
     * does not change any id.
     */
    public static final int h0 = R.drawable.h0;
    public static final int i0 = R.drawable.i0;
    public static final int j0 = R.drawable.j0;
    public static final int o0 = R.drawable.o0;
    public static final int k0 = R.drawable.k0;
    public static final int l0 = R.drawable.l0;
    public static final int m0 = R.drawable.m0;
    public static final int n0 = R.drawable.n0;
    /**
     * ic_back is a separate drawable from backIcon, which reads R.drawable.back_icon; likewise
     * ic_save differs from saveIcon.
     */
    public static final int ic_back = R.drawable.ic_back;
    public static final int ic_reboot_finished = R.drawable.ic_reboot_finished;
    public static final int ic_reboot_required = R.drawable.ic_reboot_required;
    public static final int ic_restriction = R.drawable.ic_restriction;
    public static final int ic_restriction_blocking = R.drawable.ic_restriction_blocking;
    public static final int ic_save = R.drawable.ic_save;
    public static final int iconComputer = R.drawable.icon_computer;
    public static final int iconGaming = R.drawable.icon_gaming;
    public static final int iconHome = R.drawable.icon_home;
    public static final int iconMobile = R.drawable.icon_mobile;
    public static final int iconOther = R.drawable.icon_other;
    public static final int iconStreaming = R.drawable.icon_streaming;
    public static final int internetIcon = R.drawable.internet_icon;
    public static final int message_icon = R.drawable.message_icon;
    public static final int message_icon_small = R.drawable.message_icon_small;
    /**
     * The orb fields and the online/offline icon fields read six distinct drawables, so changing
     * one pair leaves the others as they are.
     */
    public static final int offlineOrb = R.drawable.offline_orb;
    public static final int onlineOrb = R.drawable.online_orb;
    public static final int offline_icon = R.drawable.offline_icon;
    public static final int online_icon = R.drawable.online_icon;
    public static final int orbActive = R.drawable.orb_active;
    public static final int orbInactive = R.drawable.orb_inactive;
    public static final int paired_card_icon = R.drawable.paired_card_icon;
    public static final int pausedOverlay = R.drawable.paused_overlay;
    public static final int screentimeOverlay = R.drawable.screentime_overlay;
    public static final int placeholder = R.drawable.placeholder;
    public static final int primary = R.drawable.primary;
    public static final int secondary = R.drawable.secondary;
    public static final int safeSearchIcon = R.drawable.safe_search_icon;
    public static final int saveIcon = R.drawable.save_icon;
    /**
     * serviceIconDefault and service_icon read different drawables.
     */
    public static final int serviceIconDefault = R.drawable.service_icon_default;
    public static final int service_icon = R.drawable.service_icon;
    public static final int signedInNavigationIcon = R.drawable.signed_in_navigation_icon;
    public static final int siteIcon = R.drawable.site_icon;
    public static final int site_count = R.drawable.site_count;
    public static final int slot_icon = R.drawable.slot_icon;
    public static final int status_icon = R.drawable.status_icon;
    public static final int support_email_icon = R.drawable.support_email_icon;
    public static final int support_icon = R.drawable.support_icon;
    public static final int unitIcon = R.drawable.unit_icon;
    public static final int usage_icon = R.drawable.usage_icon;
    public static final int wiredIcon = R.drawable.wired_icon;
    /**
     * wirelessIcon and wireless_icon both read R.drawable.wireless_icon, so either name gives the
     * same id.
     */
    public static final int wirelessIcon = R.drawable.wireless_icon;
    public static final int wireless_icon = R.drawable.wireless_icon;
    public static final int youtubeIcon = R.drawable.youtube_icon;
    /**
     * From here on the ids are colors, then a string and a dimen; each must go to the resource
     * getter of its own type, not to a drawable loader.
     */
    public static final int errorColor = R.color.errorColor;
    public static final int okColor = R.color.okColor;
    public static final int offlineColor = R.color.offlineColor;
    public static final int onlineColor = R.color.onlineColor;
    public static final int unitColor = R.color.unitColor;
    public static final int warningColor = R.color.warningColor;
    /**
     * status_color is a color and status_text, below, is a string; the shared prefix does not make
     * them the same resource.
     */
    public static final int status_color = R.color.status_color;
    public static final int status_text = R.string.status_text;
    /**
     * This is a dimen id, not a size: a dimension getter turns it into pixels for the current
     * display.
     */
    public static final int tagline_padding_bottom = R.dimen.tagline_padding_bottom;
}
