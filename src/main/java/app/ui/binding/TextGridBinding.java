/*
 * Holds ten TextViews found under a caller-supplied ConstraintLayout root. The only factory is
 * bind, which looks up each label by id in order from label1 to label10 and passes them, with the
 * cast root, to the private constructor. There is no inflate method, so the caller must provide a
 * root that is already inflated. Every label field is final and non-null once an instance exists,
 * and a missing label makes bind throw instead of returning.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.res.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * 手写 ViewBinding：ConstraintLayout 根视图 + 十个 TextView 标签。
 *
 * <p>根视图由调用方提供，本类只有 {@link #bind}，没有 inflate 入口。
 */
public final class TextGridBinding implements ViewBinding {
    private final ConstraintLayout root;

    /**
     * Each field holds the view found by the matching lookup in bind, and the constructor takes
     * them in the same numeric order.
     */
    public final TextView label1;
    public final TextView label2;
    public final TextView label3;
    public final TextView label4;
    public final TextView label5;
    public final TextView label6;
    public final TextView label7;
    public final TextView label8;
    public final TextView label9;
    public final TextView label10;

    /**
     * Private, so bind is the only way to create an instance, and every label passed here has
     * already been checked as non-null.
     */
    private TextGridBinding(
            ConstraintLayout root,
            TextView label1,
            TextView label2,
            TextView label3,
            TextView label4,
            TextView label5,
            TextView label6,
            TextView label7,
            TextView label8,
            TextView label9,
            TextView label10
    ) {
        this.root = root;
        this.label1 = label1;
        this.label2 = label2;
        this.label3 = label3;
        this.label4 = label4;
        this.label5 = label5;
        this.label6 = label6;
        this.label7 = label7;
        this.label8 = label8;
        this.label9 = label9;
        this.label10 = label10;
    }

    /**
     * Ten nested checks run in label order, and id is reassigned before each lookup; when a view
     * is absent the chain stops and id keeps that view's id. For example, with labels one to three
     * present and the fourth absent, id ends as ViewIds.gridLabel4 and labels five to ten are
     * never searched. The ConstraintLayout cast happens only after all ten are found, so a root of
     * another type fails there with ClassCastException.
     */
    public static TextGridBinding bind(View rootView) {
        int id = ViewIds.gridLabel1;
        TextView label1 = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (label1 != null) {
            id = ViewIds.gridLabel2;
            TextView label2 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (label2 != null) {
                id = ViewIds.gridLabel3;
                TextView label3 = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (label3 != null) {
                    id = ViewIds.gridLabel4;
                    TextView label4 = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (label4 != null) {
                        id = ViewIds.nameText;
                        TextView label5 = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (label5 != null) {
                            id = ViewIds.gridLabel6;
                            TextView label6 = (TextView) ViewBindings.findChildViewById(rootView, id);
                            if (label6 != null) {
                                id = ViewIds.gridLabel7;
                                TextView label7 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                if (label7 != null) {
                                    id = ViewIds.gridLabel8;
                                    TextView label8 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                    if (label8 != null) {
                                        id = ViewIds.gridLabel9;
                                        TextView label9 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                        if (label9 != null) {
                                            id = ViewIds.gridLabel10;
                                            TextView label10 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                            if (label10 != null) {
                                                return new TextGridBinding(
                                                        (ConstraintLayout) rootView,
                                                        label1,
                                                        label2,
                                                        label3,
                                                        label4,
                                                        label5,
                                                        label6,
                                                        label7,
                                                        label8,
                                                        label9,
                                                        label10
                                                );
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Runs only when a lookup returned null; the id's resource name, not its numeric value,
        // goes into the NullPointerException message.
        String missing = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + missing);
    }

    @Override
    public ConstraintLayout getRoot() {
        // Returns the root exactly as it was passed to bind, already typed as ConstraintLayout.
        return root;
    }
}
