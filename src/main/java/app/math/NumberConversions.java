/*
 * Static conversions to int and long from int, long, double and float, each passing its argument
 * unchanged to the same-named DoubleConversions method.
 */
package app.math;

/**
 * Whatever rounding, clamping or overflow rules apply come from DoubleConversions, since each
 * method here only forwards the value.
 */
public abstract class NumberConversions extends DoubleConversions {
    public static int toIntValue(int value) {
        return DoubleConversions.toIntValue(value);
    }

    public static int longToInt(long value) {
        return DoubleConversions.longToInt(value);
    }

    public static int doubleToInt(double value) {
        return DoubleConversions.doubleToInt(value);
    }

    public static int floatToInt(float value) {
        return DoubleConversions.floatToInt(value);
    }

    public static long doubleToLong(double value) {
        return DoubleConversions.doubleToLong(value);
    }

    public static long floatToLong(float value) {
        return DoubleConversions.floatToLong(value);
    }
}
