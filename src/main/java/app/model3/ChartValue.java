/*
 * Immutable chart value pairing a start and end x index with a float y value. It has value
 * equality, and hashCode and toString are built from those same three fields.
 */
package app.model3;

public final class ChartValue {
    private final int xIndexStart;
    private final int xIndexEnd;
    private final float yVal;

    public ChartValue(int xIndexStart, int xIndexEnd, float yVal) {
        this.xIndexStart = xIndexStart;
        this.xIndexEnd = xIndexEnd;
        this.yVal = yVal;
    }

    public String toString() {
        return "Value(xIndexStart=" + this.xIndexStart + ", xIndexEnd=" + this.xIndexEnd + ", yVal=" + this.yVal + ")";
    }

    /**
     * Combines the three fields with the factor 31; for (1, 2, 0f) that is 1*31+2 = 33, then
     * 33*31+0 = 1023.
     */
    public int hashCode() {
        int result = this.xIndexStart;
        result = result * 31 + this.xIndexEnd;
        // Uses the float's raw bits so the hash agrees with the Float.compare test in equals.
        result = result * 31 + Float.floatToIntBits(this.yVal);
        return result;
    }

    /**
     * Float.compare treats NaN as equal to NaN and 0.0f as unequal to -0.0f, matching the
     * bit-based hash.
     */
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof ChartValue) {
                ChartValue value = (ChartValue) other;
                if (this.xIndexStart == value.xIndexStart && this.xIndexEnd == value.xIndexEnd && Float.compare(this.yVal, value.yVal) == 0) {
                    return true;
                }

                return false;
            }

            return false;
        } else {
            return true;
        }
    }

    public final int getXIndexEnd() {
        return this.xIndexEnd;
    }

    public final int getXIndexStart() {
        return this.xIndexStart;
    }

    public final float getYVal() {
        return this.yVal;
    }
}
