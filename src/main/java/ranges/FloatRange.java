/*
 * Immutable closed interval of float values. Its Comparable-facing methods convert their arguments
 * to float and reuse the primitive versions, and equality and hashing treat every empty range
 * alike.
 */
package ranges;

final class FloatRange implements ClosedFloatRange {
  private final float start;
  private final float endInclusive;

  public FloatRange(float start, float endInclusive) {
    this.start = start;
    this.endInclusive = endInclusive;
  }

  public boolean lessThanOrEqual(float a, float b) {
    return a <= b;
  }

  @Override
  public boolean lessThanOrEqual(Comparable a, Comparable b) {
    // Arguments must be Number instances; anything else fails the cast with ClassCastException.
    return this.lessThanOrEqual(((Number) a).floatValue(), ((Number) b).floatValue());
  }

  public boolean contains(float value) {
    // A NaN value fails both comparisons, so contains(NaN) is false.
    return value >= this.start && value <= this.endInclusive;
  }

  @Override
  public boolean contains(Comparable value) {
    return this.contains(((Number) value).floatValue());
  }

  @Override
  public boolean isEmpty() {
    // Written as a negation so that a NaN bound also counts as empty, e.g. 1.0..NaN.
    return !(this.start <= this.endInclusive);
  }

  @Override
  public boolean equals(Object other) {
    if (other instanceof FloatRange) {
      // Two empty ranges are equal regardless of their bounds.
      if (!this.isEmpty() || !((FloatRange) other).isEmpty()) {
        FloatRange range = (FloatRange) other;
        if (this.start != range.start || this.endInclusive != range.endInclusive) {
          return false;
        }
      }
      return true;
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Empty ranges share the hash -1, so the hash agrees with the empty-range rule in equals.
    return this.isEmpty() ? -1 : Float.floatToIntBits(this.start) * 31 + Float.floatToIntBits(this.endInclusive);
  }

  @Override
  public Float getStart() {
    return this.start;
  }

  @Override
  public Float getEndInclusive() {
    return this.endInclusive;
  }

  @Override
  public String toString() {
    return this.start + ".." + this.endInclusive;
  }
}
