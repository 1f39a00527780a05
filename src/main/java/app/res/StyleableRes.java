/*
 * Each int array lists the attributes of one custom view, and each int field after it is an index
 * into that array. A view passes the array to obtainStyledAttributes and reads the result at the
 * matching index, so an index has meaning only with its own array. Every field is set at class
 * load, and the class has no methods.
 */
package app.res;

/**
 * Resource ids the code reads through StyleableRes; each field points at its own R type.
 * R is the R of this package (res.R and app.res.R hold the same values); the resources are declared in src/main/res.
 */
public final class StyleableRes {

    /**
     * Private, so the class serves only as a holder of ids.
     */
    private StyleableRes() {
    }

    /**
     * Array fields share the reference that R holds rather than a copy, since assigning an array
     * copies only the reference.
     */
    public static final int[] DotsIndicatorView = R.styleable.DotsIndicatorView;
    /**
     * For example, the TypedArray obtained with DotsIndicatorView is read at
     * DotsIndicatorView_numDots for the numDots value; using another view's index on it reads a
     * different attribute's slot.
     */
    public static final int DotsIndicatorView_numDots = R.styleable.DotsIndicatorView_numDots;
    public static final int DotsIndicatorView_radius = R.styleable.DotsIndicatorView_radius;
    public static final int DotsIndicatorView_inactiveColor = R.styleable.DotsIndicatorView_inactiveColor;
    public static final int DotsIndicatorView_activeColor = R.styleable.DotsIndicatorView_activeColor;
    public static final int DotsIndicatorView_spacing = R.styleable.DotsIndicatorView_spacing;
    public static final int DotsIndicatorView_orientation = R.styleable.DotsIndicatorView_orientation;
    public static final int[] EditableCharSequenceView = R.styleable.EditableCharSequenceView;
    public static final int EditableCharSequenceView_editable = R.styleable.EditableCharSequenceView_editable;
    public static final int EditableCharSequenceView_inputMode = R.styleable.EditableCharSequenceView_inputMode;
    public static final int EditableCharSequenceView_codeType = R.styleable.EditableCharSequenceView_codeType;
    /**
     * FlexibleCell has the most attributes here: two paddings, a marquee flag, three text
     * appearances, three texts and two drawables, each with its own index.
     */
    public static final int[] FlexibleCell = R.styleable.FlexibleCell;
    public static final int FlexibleCell_horizontalPadding = R.styleable.FlexibleCell_horizontalPadding;
    public static final int FlexibleCell_verticalPadding = R.styleable.FlexibleCell_verticalPadding;
    public static final int FlexibleCell_useMarquee = R.styleable.FlexibleCell_useMarquee;
    /**
     * These are attribute indices, unlike the style ids of the same names in Defaults; the two
     * cannot replace each other.
     */
    public static final int FlexibleCell_firstLineTextAppearance = R.styleable.FlexibleCell_firstLineTextAppearance;
    public static final int FlexibleCell_secondLineTextAppearance = R.styleable.FlexibleCell_secondLineTextAppearance;
    public static final int FlexibleCell_endTextAppearance = R.styleable.FlexibleCell_endTextAppearance;
    public static final int FlexibleCell_firstLineText = R.styleable.FlexibleCell_firstLineText;
    public static final int FlexibleCell_secondLineText = R.styleable.FlexibleCell_secondLineText;
    public static final int FlexibleCell_endText = R.styleable.FlexibleCell_endText;
    public static final int FlexibleCell_startDrawable = R.styleable.FlexibleCell_startDrawable;
    public static final int FlexibleCell_endDrawable = R.styleable.FlexibleCell_endDrawable;
    /**
     * GraphView's array has a single attribute, chartType.
     */
    public static final int[] GraphView = R.styleable.GraphView;
    public static final int GraphView_chartType = R.styleable.GraphView_chartType;
    /**
     * InternetCircleWaveView reads colors and two sizes; the size attributes here are indices,
     * while IntRes holds dimen ids named indicator_width and indicator_spacing.
     */
    public static final int[] InternetCircleWaveView = R.styleable.InternetCircleWaveView;
    public static final int InternetCircleWaveView_indicatorStartColor = R.styleable.InternetCircleWaveView_indicatorStartColor;
    public static final int InternetCircleWaveView_indicatorEndColor = R.styleable.InternetCircleWaveView_indicatorEndColor;
    public static final int InternetCircleWaveView_indicatorBorderColor = R.styleable.InternetCircleWaveView_indicatorBorderColor;
    public static final int InternetCircleWaveView_backgroundStartColor = R.styleable.InternetCircleWaveView_backgroundStartColor;
    public static final int InternetCircleWaveView_backgroundEndColor = R.styleable.InternetCircleWaveView_backgroundEndColor;
    public static final int InternetCircleWaveView_waveColor = R.styleable.InternetCircleWaveView_waveColor;
    public static final int InternetCircleWaveView_indicatorWidth = R.styleable.InternetCircleWaveView_indicatorWidth;
    public static final int InternetCircleWaveView_indicatorSpacing = R.styleable.InternetCircleWaveView_indicatorSpacing;
    /**
     * Navbar_title and Navbar_icon are valid only on a TypedArray obtained with the Navbar array.
     */
    public static final int[] Navbar = R.styleable.Navbar;
    public static final int Navbar_title = R.styleable.Navbar_title;
    public static final int Navbar_icon = R.styleable.Navbar_icon;
    /**
     * SingleCharInputView keeps five indices, three for background drawables and two for text
     * appearances, all read from its own array.
     */
    public static final int[] SingleCharInputView = R.styleable.SingleCharInputView;
    public static final int SingleCharInputView_onNormalBackgroundDrawableResId = R.styleable.SingleCharInputView_onNormalBackgroundDrawableResId;
    public static final int SingleCharInputView_onErrorBackgroundDrawableResId = R.styleable.SingleCharInputView_onErrorBackgroundDrawableResId;
    public static final int SingleCharInputView_onEmptyBackgroundDrawableResId = R.styleable.SingleCharInputView_onEmptyBackgroundDrawableResId;
    public static final int SingleCharInputView_onNormalTextAppearanceResId = R.styleable.SingleCharInputView_onNormalTextAppearanceResId;
    public static final int SingleCharInputView_onErrorTextAppearanceResId = R.styleable.SingleCharInputView_onErrorTextAppearanceResId;
    public static final int[] SwitchCell = R.styleable.SwitchCell;
    public static final int SwitchCell_title_text = R.styleable.SwitchCell_title_text;
    public static final int SwitchCell_title_textAppearance = R.styleable.SwitchCell_title_textAppearance;
    public static final int[] ToggableNetworkCell = R.styleable.ToggableNetworkCell;
    public static final int ToggableNetworkCell_networkType = R.styleable.ToggableNetworkCell_networkType;
    public static final int[] WordGeneratorView = R.styleable.WordGeneratorView;
    public static final int WordGeneratorView_minChars = R.styleable.WordGeneratorView_minChars;
    public static final int WordGeneratorView_maxChars = R.styleable.WordGeneratorView_maxChars;
    public static final int[] deviceOrbView = R.styleable.deviceOrbView;
    /**
     * The field name deviceOrbViewSize differs from the R name deviceOrbView_orbSize that it
     * reads; use it only with the deviceOrbView array.
     */
    public static final int deviceOrbViewSize = R.styleable.deviceOrbView_orbSize;
}
