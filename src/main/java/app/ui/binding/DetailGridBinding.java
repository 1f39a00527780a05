/*
 * Binds a detail grid layout that has already been inflated; this class has no inflate method, so
 * callers inflate the view themselves and pass its root to bind. bind fetches eleven required
 * children in a fixed order: a name and a code text, two dividers, three value texts and four
 * label texts. Each one except the dividers is cast to TextView, and the results are returned in a
 * holder of public final fields. The root must be a ConstraintLayout. The first child that cannot
 * be found stops the lookup and raises a NullPointerException naming its ID.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.res.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DetailGridBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final TextView nameText;

    public final TextView codeText;

    public final View dividerOne;

    public final TextView valueOne;

    public final TextView valueTwo;

    public final TextView valueThree;

    public final View dividerTwo;

    public final TextView labelOne;

    public final TextView labelTwo;

    public final TextView labelThree;

    public final TextView labelFour;

    /**
     * The constructor is private, so a DetailGridBinding exists only after bind has found all
     * eleven children non-null.
     */
    private DetailGridBinding(ConstraintLayout rootView, TextView nameText,
            TextView codeText, View dividerOne, TextView valueOne,
            TextView valueTwo, TextView valueThree, View dividerTwo,
            TextView labelOne, TextView labelTwo, TextView labelThree,
            TextView labelFour) {
        this.rootView = rootView;
        this.nameText = nameText;
        this.codeText = codeText;
        this.dividerOne = dividerOne;
        this.valueOne = valueOne;
        this.valueTwo = valueTwo;
        this.valueThree = valueThree;
        this.dividerTwo = dividerTwo;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.labelFour = labelFour;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static DetailGridBinding bind(View rootView) {
        int id;
        // Each step writes its ID to id before the search, and a null result leaves the block with
        // that value still in place. For example, if detailValueTwo is absent, id still equals
        // detailValueTwo when the break runs, so the message names it even if detailLabelFour is
        // missing too.
        missingId: {
            id = ViewIds.detailNameText;
            TextView nameText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }

            id = ViewIds.detailCodeText;
            TextView codeText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (codeText == null) {
                break missingId;
            }

            id = ViewIds.detailDividerOne;
            // The dividers are fetched as plain View with no cast, so any view class under these
            // IDs is accepted; every other child here must be a TextView.
            View dividerOne = ViewBindings.findChildViewById(rootView, id);
            if (dividerOne == null) {
                break missingId;
            }

            id = ViewIds.detailValueOne;
            TextView valueOne = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (valueOne == null) {
                break missingId;
            }

            id = ViewIds.detailValueTwo;
            TextView valueTwo = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (valueTwo == null) {
                break missingId;
            }

            id = ViewIds.detailValueThree;
            TextView valueThree = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (valueThree == null) {
                break missingId;
            }

            id = ViewIds.detailDividerTwo;
            View dividerTwo = ViewBindings.findChildViewById(rootView, id);
            if (dividerTwo == null) {
                break missingId;
            }

            id = ViewIds.detailLabelOne;
            TextView labelOne = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (labelOne == null) {
                break missingId;
            }

            id = ViewIds.detailLabelTwo;
            TextView labelTwo = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (labelTwo == null) {
                break missingId;
            }

            id = ViewIds.detailLabelThree;
            TextView labelThree = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (labelThree == null) {
                break missingId;
            }

            id = ViewIds.detailLabelFour;
            TextView labelFour = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (labelFour == null) {
                break missingId;
            }

            // Runs only after all eleven lookups have passed; the root cast throws
            // ClassCastException unless the layout's top view is a ConstraintLayout.
            return new DetailGridBinding((ConstraintLayout) rootView, nameText, codeText,
                    dividerOne, valueOne, valueTwo, valueThree, dividerTwo, labelOne, labelTwo,
                    labelThree, labelFour);
        }
        // Resolves the ID left by the failing step to its resource name, so the message shows a
        // readable name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
