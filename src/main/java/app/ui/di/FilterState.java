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
    /**
     * Whether the explicit content filter is on; a fragment holder cannot answer isVisible, which
     * Fragment already declares final.
     */
    boolean isExplicitContentFilterEnabled();
}
