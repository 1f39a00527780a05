/*
 * Binds four TextView labels found under a given root view. With no inflate method it only wraps a
 * tree built elsewhere. The root is stored as a plain View without a cast, so any container type
 * works.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import app.res.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class QuadLabelBinding implements ViewBinding {
    private final View rootView;

    public final TextView labelOne;

    public final TextView labelTwo;

    public final TextView labelThree;

    public final TextView labelFour;

    private QuadLabelBinding(View rootView, TextView labelOne, TextView labelTwo,
            TextView labelThree, TextView labelFour) {
        this.rootView = rootView;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.labelFour = labelFour;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static QuadLabelBinding bind(View rootView) {
        // Labels are looked up from one to four, and id keeps the one being tried. If label_three
        // is missing, the exception names label_three and label_four is never checked.
        int id;
        id = ViewIds.label_one;
        TextView labelOne = ViewBindings.findChildViewById(rootView, id);
        if (labelOne != null) {
            id = ViewIds.label_two;
            TextView labelTwo = ViewBindings.findChildViewById(rootView, id);
            if (labelTwo != null) {
                id = ViewIds.label_three;
                TextView labelThree = ViewBindings.findChildViewById(rootView, id);
                if (labelThree != null) {
                    id = ViewIds.label_four;
                    TextView labelFour = ViewBindings.findChildViewById(rootView, id);
                    if (labelFour != null) {
                        // rootView is stored uncast, so getRoot hands back exactly the view passed
                        // in.
                        return new QuadLabelBinding(rootView, labelOne, labelTwo, labelThree, labelFour);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
