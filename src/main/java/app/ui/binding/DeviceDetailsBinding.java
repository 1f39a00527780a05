/*
 * Gives typed access to a device details screen under a CoordinatorLayout root: a custom app bar,
 * two included sub-layouts, a graph, a cell and a summary text. inflate builds the tree and passes
 * it to bind, which finds each child in a fixed order. The two included views are wrapped in their
 * own bindings as soon as they are found, so this object exposes nested binding objects rather
 * than raw views for them. The first child absent stops binding with a NullPointerException naming
 * its id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.norrovex.quasar.ui.widget.DeviceDetailsAppBar;
import com.norrovex.quasar.ui.widget.FlexibleCell;
import com.norrovex.quasar.ui.widget.GraphView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.res.StringIds;
import app.res.ViewIds;

public final class DeviceDetailsBinding implements ViewBinding {
    private final CoordinatorLayout root;
    public final DeviceDetailsAppBar appBar;
    /**
     * Built by StatusBarBinding.bind from the view found under the statusBar id, rather than
     * holding that view directly.
     */
    public final StatusBarBinding statusBar;
    public final ChartPanelBinding chartPanel;
    public final GraphView graph;
    public final FlexibleCell cell;
    public final TextView summaryView;

    private DeviceDetailsBinding(CoordinatorLayout root, DeviceDetailsAppBar appBar, StatusBarBinding statusBar, ChartPanelBinding chartPanel, GraphView graph, FlexibleCell cell, TextView summaryView) {
        this.root = root;
        this.appBar = appBar;
        this.statusBar = statusBar;
        this.chartPanel = chartPanel;
        this.graph = graph;
        this.cell = cell;
        this.summaryView = summaryView;
    }

    public static DeviceDetailsBinding bind(View view) {
        int id = ViewIds.deviceDetailsAppBar;
        DeviceDetailsAppBar appBar = (DeviceDetailsAppBar) ViewBindings.findChildViewById(view, id);
        if (appBar != null) {
            id = ViewIds.statusBar;
            View statusBarView = ViewBindings.findChildViewById(view, id);
            if (statusBarView != null) {
                // The included view is bound before chartPanel is looked up, so any exception
                // thrown by StatusBarBinding.bind ends binding before the later children are
                // searched.
                StatusBarBinding statusBar = StatusBarBinding.bind(statusBarView);
                id = ViewIds.chartPanel;
                View chartPanelView = ViewBindings.findChildViewById(view, id);
                if (chartPanelView != null) {
                    ChartPanelBinding chartPanel = ChartPanelBinding.bind(chartPanelView);
                    id = ViewIds.graph;
                    GraphView graph = (GraphView) ViewBindings.findChildViewById(view, id);
                    if (graph != null) {
                        id = ViewIds.deviceDetailsCell;
                        FlexibleCell cell = (FlexibleCell) ViewBindings.findChildViewById(view, id);
                        if (cell != null) {
                            id = ViewIds.deviceDetailsSummary;
                            TextView summaryView = (TextView) ViewBindings.findChildViewById(view, id);
                            if (summaryView != null) {
                                // The root cast throws ClassCastException if the root is not a
                                // CoordinatorLayout.
                                return new DeviceDetailsBinding((CoordinatorLayout) view, appBar, statusBar, chartPanel, graph, cell, summaryView);
                            }
                        }
                    }
                }
            }
        }
        // id names the lookup that failed; with app bar, status bar and chart panel present but no
        // graph, the graph id is reported.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static DeviceDetailsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(StringIds.deviceDetails, parent, false);
        if (attachToParent) parent.addView(view);
        return bind(view);
    }

    @Override
    public CoordinatorLayout getRoot() { return root; }
}
