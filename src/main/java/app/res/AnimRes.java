/*
 * Holds the textIn and textOut animation ids as static fields; the private constructor keeps the
 * class from being instantiated.
 */
package app.res;

/**
 * Resource ids the code reads through AnimRes; each field points at its own R type.
 * R is the R of this package (res.R and app.res.R hold the same values); the resources are declared in src/main/res.
 */
public final class AnimRes {

    private AnimRes() {
    }

    public static final int textIn = R.anim.textIn;
    public static final int textOut = R.anim.textOut;
}
