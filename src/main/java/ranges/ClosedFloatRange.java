/*
 * Closed range contract adding a Comparable-based less-or-equal test and restating isEmpty.
 */
package ranges;

public interface ClosedFloatRange extends ClosedRange {
  boolean lessThanOrEqual(Comparable a, Comparable b);

  @Override
  boolean isEmpty();
}
