/*
 * Holds one id, DEFAULT, read from R.dimen; unlike the DEFAULT fields of Defaults and IntRes,
 * which are a plain 0, this one is a real resource id.
 */
package app.res;

/**
 * Resource ids the code reads through DimenIds; each field points at its own R type.
 * R is the R of this package (res.R and app.res.R hold the same values); the resources are declared in src/main/res.
 */
public final class DimenIds {

    private DimenIds() {
    }

    /** The default bottom margin (@DimenRes) of adjustSnackbarOffset: none */
    public static final int DEFAULT = R.dimen.DEFAULT;
}
