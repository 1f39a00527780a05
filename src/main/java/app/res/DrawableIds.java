/*
 * Holds only fabIcon, which reads the same R.drawable.fab_icon as CardConstants.fabIcon, so the
 * two fields are equal.
 */
package app.res;

/**
 * Resource ids the code reads through DrawableIds; each field points at its own R type.
 * R is the R of this package (res.R and app.res.R hold the same values); the resources are declared in src/main/res.
 */
public final class DrawableIds {

    private DrawableIds() {
    }

    public static final int fabIcon = R.drawable.fab_icon;
}
