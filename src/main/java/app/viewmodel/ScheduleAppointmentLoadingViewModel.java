/*
 * View model identified only by count, which it also passes to BaseViewModel's constructor.
 */
package app.viewmodel;

public final class ScheduleAppointmentLoadingViewModel extends BaseViewModel {
    private final int count;

    public ScheduleAppointmentLoadingViewModel(int count) {
        super(count);
        this.count = count;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        // instanceof would also admit subclasses, but the class is final, so only exact instances
        // match.
        if (!(other instanceof ScheduleAppointmentLoadingViewModel)) return false;
        ScheduleAppointmentLoadingViewModel o = (ScheduleAppointmentLoadingViewModel) other;
        return count == o.count;
    }

    @Override
    public int hashCode() {
        // The count itself serves as the hash, consistent with equals comparing only count.
        return count;
    }

    @Override
    public String toString() {
        return "ScheduleAppointmentLoadingViewModel(count=" + count + ")";
    }
}
