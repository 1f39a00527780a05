/*
 * Style ids, mostly text appearances plus one dialog theme, for code that applies a style by id;
 * apart from DEFAULT, each field reads R.style.
 */
package app.res;

/**
 * Resource ids the code reads through Defaults; each field points at its own R type.
 * R is the R of this package (res.R and app.res.R hold the same values); the resources are declared in src/main/res.
 */
public final class Defaults {

    /**
     * Private, so the class serves only as a holder of static ids.
     */
    private Defaults() {
    }

    /** Not a resource: the default itemIndex of makeSnackbar, which ignores it. */
    public static final int DEFAULT = 0;
    /**
     * Upper-case and lower-case fields alike read R.style, so the naming style has no effect on
     * how they are applied.
     */
    public static final int BUTTON_TEXT_APPEARANCE = R.style.BUTTON_TEXT_APPEARANCE;
    public static final int MESSAGE_TEXT_APPEARANCE = R.style.MESSAGE_TEXT_APPEARANCE;
    public static final int TITLE_TEXT_APPEARANCE = R.style.TITLE_TEXT_APPEARANCE;
    public static final int chartHelperText = R.style.chartHelperText;
    public static final int chartLabelText = R.style.chartLabelText;
    public static final int endTextAppearance = R.style.endTextAppearance;
    public static final int f = R.style.f;
    /**
     * These style ids share names with the FlexibleCell attribute indices in StyleableRes, but
     * they are different ints: these are styles, and those are positions in a typed array.
     */
    public static final int firstLineTextAppearance = R.style.firstLineTextAppearance;
    public static final int secondLineTextAppearance = R.style.secondLineTextAppearance;
    public static final int text_appearance_error = R.style.text_appearance_error;
    public static final int text_appearance_normal = R.style.text_appearance_normal;
    public static final int text_appearance_title2 = R.style.text_appearance_title2;
    public static final int titleTextAppearance = R.style.titleTextAppearance;
    public static final int dialogTheme = R.style.dialogTheme;
}
