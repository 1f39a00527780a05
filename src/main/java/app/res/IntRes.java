/*
 * Despite the class name, every field apart from DEFAULT is an R.dimen id, covering paddings,
 * minimum heights, line widths, radii and diameters.
 */
package app.res;

/**
 * Resource ids the code reads through IntRes; each field points at its own R type.
 * R is the R of this package (res.R and app.res.R hold the same values); the resources are declared in src/main/res.
 */
public final class IntRes {

    /**
     * Private, so the class is used only through its static fields.
     */
    private IntRes() {
    }

    /** Not a resource: the default priority / offset of adjustSnackbarDuration and adjustSnackbarOffset, which ignore it; 0 means "no change". */
    public static final int DEFAULT = 0;
    /**
     * These are ids, not sizes; a dimension getter turns each one into pixels, so the raw field
     * value is never itself a length.
     */
    public static final int button_min_height = R.dimen.button_min_height;
    public static final int chartAxisLineWidth = R.dimen.chartAxisLineWidth;
    public static final int dayFrequencyPadding = R.dimen.dayFrequencyPadding;
    public static final int defaultHorizontalPadding = R.dimen.defaultHorizontalPadding;
    public static final int defaultVerticalPadding = R.dimen.defaultVerticalPadding;
    /**
     * dotsRadius and dotsSpacing are dimen ids, while StyleableRes.DotsIndicatorView_radius and
     * _spacing are attribute indices; the two kinds of int cannot stand in for each other.
     */
    public static final int dotsRadius = R.dimen.dotsRadius;
    public static final int dotsSpacing = R.dimen.dotsSpacing;
    public static final int doubleLineMinHeight = R.dimen.doubleLineMinHeight;
    public static final int graph_line_width = R.dimen.graph_line_width;
    public static final int icon_size_mid = R.dimen.icon_size_mid;
    public static final int indicator_spacing = R.dimen.indicator_spacing;
    public static final int indicator_width = R.dimen.indicator_width;
    public static final int layout_margin_small = R.dimen.layout_margin_small;
    public static final int layout_padding = R.dimen.layout_padding;
    public static final int layout_padding_small = R.dimen.layout_padding_small;
    /**
     * Six distinct diameters, a header size and a list size for each orb kind; none aliases
     * another.
     */
    public static final int orbBadgeHeaderDiameter = R.dimen.orbBadgeHeaderDiameter;
    public static final int orbBadgeListDiameter = R.dimen.orbBadgeListDiameter;
    public static final int orbCategoryHeaderDiameter = R.dimen.orbCategoryHeaderDiameter;
    public static final int orbCategoryListDiameter = R.dimen.orbCategoryListDiameter;
    public static final int orbHeaderDiameter = R.dimen.orbHeaderDiameter;
    public static final int orbListDiameter = R.dimen.orbListDiameter;
    public static final int restriction_view_padding = R.dimen.restriction_view_padding;
    public static final int singleLineMinHeight = R.dimen.singleLineMinHeight;
    /**
     * serviceIconCornerRadius and serviceIconRadius read different dimens.
     */
    public static final int serviceIconCornerRadius = R.dimen.serviceIconCornerRadius;
    public static final int serviceIconRadius = R.dimen.serviceIconRadius;
}
