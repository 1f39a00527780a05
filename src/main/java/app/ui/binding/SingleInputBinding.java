/*
 * Builds and binds a small form with one text input and its TextInputLayout under a LinearLayout
 * root. inflate creates it from StringIds.singleInputLayout and passes it to bind. bind fetches
 * the two children and returns a holder, or throws a NullPointerException naming the first missing
 * ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.google.android.material.textfield.TextInputLayout;
import com.norrovex.quasar.ui.widget.CustomTextInputEditText;

import app.res.StringIds;
import app.res.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SingleInputBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final CustomTextInputEditText inputText;

    public final TextInputLayout inputLayout;

    private SingleInputBinding(LinearLayout rootView,
            CustomTextInputEditText inputText, TextInputLayout inputLayout) {
        this.rootView = rootView;
        this.inputText = inputText;
        this.inputLayout = inputLayout;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static SingleInputBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // The view is inflated unattached so the parent can supply layout parameters, then added
        // only when attachToParent is true; that case needs a non-null parent.
        View root = inflater.inflate(StringIds.singleInputLayout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static SingleInputBinding bind(View rootView) {
        int id;
        // The input is looked up before its layout. If singleInputText is absent, the method stops
        // there, so a missing singleInputLayout is reported only once the input itself is found.
        missingId: {
            id = ViewIds.singleInputText;
            CustomTextInputEditText inputText = (CustomTextInputEditText) ViewBindings.findChildViewById(rootView, id);
            if (inputText == null) {
                break missingId;
            }

            id = ViewIds.singleInputLayout;
            TextInputLayout inputLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
            if (inputLayout == null) {
                break missingId;
            }

            // The root cast throws ClassCastException unless the layout's top view is a
            // LinearLayout.
            return new SingleInputBinding((LinearLayout) rootView, inputText, inputLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
