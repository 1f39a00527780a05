/*
 * Walks start, start+step, … and stops on reaching last exactly, e.g. 1, 4, 7 for start 1, last 7,
 * step 3.
 */
package ranges;

import java.util.NoSuchElementException;

import collections.IntIterator;

public final class IntProgressionIterator extends IntIterator {
  private final int step;
  private final int last;
  private boolean hasNext;
  private int next;

  public IntProgressionIterator(int start, int last, int step) {
    this.step = step;
    this.last = last;
    this.hasNext = !(step > 0 ? start > last : start < last);
    // For an empty progression next is set to last, so the first nextInt throws.
    this.next = this.hasNext ? start : last;
  }

  @Override
  public int nextInt() {
    int value = this.next;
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
