/*
 * Iterates longs from start toward last by step, clearing hasNext once the value equals last
 * exactly.
 */
package ranges;

import java.util.NoSuchElementException;

import collections.LongIterator;

public final class LongProgressionIterator extends LongIterator {
  private final long step;
  private final long last;
  private boolean hasNext;
  private long next;

  public LongProgressionIterator(long start, long last, long step) {
    this.step = step;
    this.last = last;
    this.hasNext = !(step > 0L ? start > last : start < last);
    // Empty input parks next on last, so nextLong throws at once.
    this.next = this.hasNext ? start : last;
  }

  @Override
  public long nextLong() {
    long value = this.next;
    // No step is added at last, which avoids overflow past Long.MAX_VALUE.
    if (value == this.last) {
      if (!this.hasNext) {
        throw new NoSuchElementException();
      }

      this.hasNext = false;
    } else {
      this.next = value + this.step;
    }

    return value;
  }

  @Override
  public boolean hasNext() {
    return this.hasNext;
  }
}
