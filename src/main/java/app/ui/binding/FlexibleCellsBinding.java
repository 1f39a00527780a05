/*
 * Binds a LinearLayout root holding five FlexibleCell views and a Toolbar. inflate creates the
 * StringIds.flexibleCells layout and passes its root to bind; bind also accepts a root inflated
 * elsewhere. bind requires all six children and names the first one not found in its exception.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import com.norrovex.quasar.ui.widget.FlexibleCell;

import app.res.StringIds;
import app.res.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * 手写 ViewBinding：LinearLayout 根视图 + Toolbar + 五个 FlexibleCell。
 */
public final class FlexibleCellsBinding implements ViewBinding {
    private final LinearLayout root;

    /**
     * The five cells and the toolbar are looked up and passed to the constructor in declaration
     * order: four cells, then the toolbar, then lastCell.
     */
    public final FlexibleCell firstCell;
    public final FlexibleCell secondCell;
    public final FlexibleCell thirdCell;
    public final FlexibleCell fourthCell;
    public final Toolbar toolbar;
    public final FlexibleCell lastCell;

    private FlexibleCellsBinding(
            LinearLayout root,
            FlexibleCell firstCell,
            FlexibleCell secondCell,
            FlexibleCell thirdCell,
            FlexibleCell fourthCell,
            Toolbar toolbar,
            FlexibleCell lastCell
    ) {
        this.root = root;
        this.firstCell = firstCell;
        this.secondCell = secondCell;
        this.thirdCell = thirdCell;
        this.fourthCell = fourthCell;
        this.toolbar = toolbar;
        this.lastCell = lastCell;
    }

    /**
     * Six nested checks run, each lookup only after the previous one succeeded, and id is
     * reassigned first. So if only the fourth cell is missing, the chain stops with id equal to
     * ViewIds.fourthCell, and the toolbar and last cell are never searched.
     */
    public static FlexibleCellsBinding bind(View rootView) {
        int id = ViewIds.firstCell;
        FlexibleCell firstCell = (FlexibleCell) ViewBindings.findChildViewById(rootView, id);
        if (firstCell != null) {
            id = ViewIds.secondCell;
            FlexibleCell secondCell = (FlexibleCell) ViewBindings.findChildViewById(rootView, id);
            if (secondCell != null) {
                id = ViewIds.thirdCell;
                FlexibleCell thirdCell = (FlexibleCell) ViewBindings.findChildViewById(rootView, id);
                if (thirdCell != null) {
                    id = ViewIds.fourthCell;
                    FlexibleCell fourthCell = (FlexibleCell) ViewBindings.findChildViewById(rootView, id);
                    if (fourthCell != null) {
                        id = ViewIds.cellsToolbar;
                        Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
                        if (toolbar != null) {
                            id = ViewIds.lastCell;
                            FlexibleCell lastCell = (FlexibleCell) ViewBindings.findChildViewById(rootView, id);
                            if (lastCell != null) {
                                return new FlexibleCellsBinding(
                                        (LinearLayout) rootView,
                                        firstCell,
                                        secondCell,
                                        thirdCell,
                                        fourthCell,
                                        toolbar,
                                        lastCell
                                );
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its resource name for the message.
        String missing = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + missing);
    }

    public static FlexibleCellsBinding inflate(
            LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent
    ) {
        // Inflating with attachToRoot false makes the call return the layout root. addView then
        // attaches it only when asked, which needs a non-null parent.
        View root = inflater.inflate(StringIds.flexibleCells, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
