/*
 * Binds the detail_panel layout, whose root is a ConstraintLayout, to six TextView and two Button
 * fields. inflate creates the tree and delegates to bind, and bind can also wrap a tree built
 * elsewhere. bind checks the eight children one after another in a fixed order and builds the
 * binding only when none is missing. Once an instance exists, every public field is non-null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import res.LayoutIds;
import app.res.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DetailPanelBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final TextView titleText;

    public final TextView subtitleText;

    public final TextView descriptionText;

    public final Button actionOneButton;

    public final TextView valueText;

    public final TextView secondValueText;

    public final Button actionTwoButton;

    public final TextView footerText;

    /**
     * Only bind calls this private constructor, passing the views in parameter order. Reordering
     * the parameters here means reordering that call to match.
     */
    private DetailPanelBinding(ConstraintLayout rootView, TextView titleText,
            TextView subtitleText, TextView descriptionText, Button actionOneButton,
            TextView valueText, TextView secondValueText, Button actionTwoButton,
            TextView footerText) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.descriptionText = descriptionText;
        this.actionOneButton = actionOneButton;
        this.valueText = valueText;
        this.secondValueText = secondValueText;
        this.actionTwoButton = actionTwoButton;
        this.footerText = footerText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static DetailPanelBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // parent supplies layout params during inflation, but attaching is left to the explicit
        // addView. With attachToParent false, the returned root has no parent yet.
        View root = inflater.inflate(LayoutIds.detail_panel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DetailPanelBinding bind(View rootView) {
        // id records the lookup in progress. If the first four children exist but
        // detail_value_text does not, the nesting stops there and the exception names
        // detail_value_text. The last three ids are left unchecked.
        int id;
        id = ViewIds.detail_title_text;
        TextView titleText = ViewBindings.findChildViewById(rootView, id);
        if (titleText != null) {
            id = ViewIds.detail_subtitle_text;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText != null) {
                id = ViewIds.detail_description_text;
                TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
                if (descriptionText != null) {
                    id = ViewIds.detail_action_one_button;
                    Button actionOneButton = ViewBindings.findChildViewById(rootView, id);
                    if (actionOneButton != null) {
                        id = ViewIds.detail_value_text;
                        TextView valueText = ViewBindings.findChildViewById(rootView, id);
                        if (valueText != null) {
                            id = ViewIds.detail_second_value_text;
                            TextView secondValueText = ViewBindings.findChildViewById(rootView, id);
                            if (secondValueText != null) {
                                id = ViewIds.detail_action_two_button;
                                Button actionTwoButton = ViewBindings.findChildViewById(rootView, id);
                                if (actionTwoButton != null) {
                                    id = ViewIds.detail_footer_text;
                                    TextView footerText = ViewBindings.findChildViewById(rootView, id);
                                    if (footerText != null) {
                                        // The ConstraintLayout cast comes only after all eight
                                        // lookups pass. A root of another type therefore surfaces
                                        // as ClassCastException, not as the missing-view message.
                                        return new DetailPanelBinding((ConstraintLayout) rootView, titleText, subtitleText, descriptionText, actionOneButton, valueText, secondValueText, actionTwoButton, footerText);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null. getResourceName turns the saved id back
        // into its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
