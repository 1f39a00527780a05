/*
 * Binds the cell_settings layout. inflate builds the views and passes the root to bind, which
 * finds two FlexibleCell children, a SwitchCell and a Toolbar and stores them with the
 * LinearLayout root. Lookups run in a fixed order and stop at the first one that returns null.
 * bind then throws instead of returning a partly filled binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import res.LayoutIds;
import app.res.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.norrovex.quasar.ui.widget.FlexibleCell;
import com.norrovex.quasar.ui.widget.SwitchCell;

public final class CellSettingsBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final FlexibleCell firstCell;

    public final SwitchCell switchCell;

    public final FlexibleCell secondCell;

    public final Toolbar toolbar;

    private CellSettingsBinding(LinearLayout rootView, FlexibleCell firstCell, SwitchCell switchCell,
            FlexibleCell secondCell, Toolbar toolbar) {
        this.rootView = rootView;
        this.firstCell = firstCell;
        this.switchCell = switchCell;
        this.secondCell = secondCell;
        this.toolbar = toolbar;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static CellSettingsBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The parent is given to the inflater only for its layout params. The view is added to the
        // parent below, and only when attachToParent is true.
        View root = inflater.inflate(LayoutIds.cell_settings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static CellSettingsBinding bind(View rootView) {
        int id;
        // Lookups are nested, so each runs only if the previous one succeeded. If
        // settings_switch_cell is absent, id still holds that value, the message reports it, and
        // the later two ids are never tried.
        id = ViewIds.settings_first_cell;
        FlexibleCell firstCell = ViewBindings.findChildViewById(rootView, id);
        if (firstCell != null) {
            id = ViewIds.settings_switch_cell;
            SwitchCell switchCell = ViewBindings.findChildViewById(rootView, id);
            if (switchCell != null) {
                id = ViewIds.settings_second_cell;
                FlexibleCell secondCell = ViewBindings.findChildViewById(rootView, id);
                if (secondCell != null) {
                    id = ViewIds.settings_toolbar;
                    Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
                    if (toolbar != null) {
                        return new CellSettingsBinding((LinearLayout) rootView, firstCell, switchCell, secondCell, toolbar);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
