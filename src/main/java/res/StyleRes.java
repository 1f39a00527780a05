/*
 * Non-instantiable holder of one attribute id; callers get a copy of the value whenever R.attr's
 * field is a compile-time constant.
 */
package res;

/**
 * Resource ids the code reads through StyleRes; each field points at its own R type.
 * R is the R of this package (res.R and app.res.R hold the same values); the resources are declared in src/main/res.
 */
public final class StyleRes {

    private StyleRes() {
    }

    /** A default style attribute (defStyleAttr) */
    public static final int restrictionViewStyle = R.attr.restrictionViewStyle;
}
