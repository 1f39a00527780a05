/*
 * Non-instantiable constant holder. As a static final field, its value is copied into callers
 * whenever R.attr's value is itself a compile-time constant.
 */
package res;

/**
 * Resource ids the code reads through DefaultStyleAttrs; each field points at its own R type.
 * R is the R of this package (res.R and app.res.R hold the same values); the resources are declared in src/main/res.
 */
public final class DefaultStyleAttrs {

    private DefaultStyleAttrs() {
    }

    /** A default style attribute (defStyle) */
    public static final int screentimeContentCellStyle = R.attr.screentimeContentCellStyle;
}
