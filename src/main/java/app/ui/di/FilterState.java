package app.ui.di;

import java.util.Set;

public interface FilterState {
    /**
     * The filter set is raw; the flags are separate state queries.
     */
    Set getFilters();
    boolean isVisible();
    boolean isLoading();
    boolean isEmpty();
}
