/*
 * Static facade over range helpers. Every method forwards its arguments unchanged to RangeFactory
 * or RangesUtils and returns that result, so the coerce rules, empty-range handling and
 * progression behaviour all live there. It keeps no state, so calls may come in any order. Java
 * picks the overload at compile time, so a call with int arguments binds to the int version rather
 * than widening to float.
 */
package ranges;

public abstract class FloatMath extends RangesUtils {
  /**
   * Returns a ClosedFloatRange from RangeFactory; rangeTo(1f, 2f) picks this overload over the
   * Comparable one because an exact primitive match wins.
   */
  public static ClosedFloatRange rangeTo(float a, float b) {
    return RangeFactory.rangeTo(a, b);
  }

  public static ClosedRange rangeTo(Comparable a, Comparable b) {
    return RangeFactory.rangeTo(a, b);
  }

  public static float coerceAtLeast(float value, float minimum) {
    return RangesUtils.coerceAtLeast(value, minimum);
  }

  public static int coerceAtLeast(int value, int minimum) {
    return RangesUtils.coerceAtLeast(value, minimum);
  }

  public static long coerceAtLeast(long value, long minimum) {
    return RangesUtils.coerceAtLeast(value, minimum);
  }

  public static double coerceAtLeast(double value, double minimum) {
    return RangesUtils.coerceAtLeast(value, minimum);
  }

  public static float coerceAtMost(float value, float maximum) {
    return RangesUtils.coerceAtMost(value, maximum);
  }

  public static int coerceAtMost(int value, int maximum) {
    return RangesUtils.coerceAtMost(value, maximum);
  }

  public static long coerceAtMost(long value, long maximum) {
    return RangesUtils.coerceAtMost(value, maximum);
  }

  public static double coerceIn(double value, double minimum, double maximum) {
    return RangesUtils.coerceIn(value, minimum, maximum);
  }

  public static float coerceIn(float value, float minimum, float maximum) {
    return RangesUtils.coerceIn(value, minimum, maximum);
  }

  public static int coerceIn(int value, int minimum, int maximum) {
    return RangesUtils.coerceIn(value, minimum, maximum);
  }

  public static long coerceIn(long value, long minimum, long maximum) {
    return RangesUtils.coerceIn(value, minimum, maximum);
  }

  public static long coerceIn(long value, ClosedRange range) {
    return RangesUtils.coerceIn(value, range);
  }

  public static Comparable coerceIn(Comparable value, ClosedFloatRange range) {
    return RangesUtils.coerceIn(value, range);
  }

  /**
   * Unlike the float and Comparable versions, int ranges come from RangesUtils, not RangeFactory.
   */
  public static IntRange rangeTo(int a, int b) {
    return RangesUtils.rangeTo(a, b);
  }

  public static IntProgression reversed(IntProgression iProgression) {
    return RangesUtils.reversed(iProgression);
  }

  public static IntProgression step(IntProgression iProgression, int step) {
    return RangesUtils.step(iProgression, step);
  }

  public static IntProgression downTo(int a, int b) {
    return RangesUtils.downTo(a, b);
  }
}
