/*
 * Binds a LinearLayout screen with a RecyclerView, a CustomTextInputEditText, a TextInputLayout
 * and a Toolbar into public final fields. inflate creates the view tree and passes its root to
 * bind. bind looks up the four children by id in a fixed order and builds the binding only if
 * every one is present. Otherwise it throws an exception naming the first absent id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.norrovex.quasar.ui.widget.CustomTextInputEditText;

import res.LayoutIds;
import app.res.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class InputListBinding implements ViewBinding {
    public final RecyclerView recyclerView;

    public final CustomTextInputEditText inputEditText;

    public final TextInputLayout inputLayout;

    public final Toolbar toolbar;

    private final LinearLayout root;

    private InputListBinding(LinearLayout root, RecyclerView recyclerView,
            CustomTextInputEditText inputEditText, TextInputLayout inputLayout, Toolbar toolbar) {
        this.root = root;
        this.recyclerView = recyclerView;
        this.inputEditText = inputEditText;
        this.inputLayout = inputLayout;
        this.toolbar = toolbar;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static InputListBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so inflate returns this layout's root; the manual addView
        // afterwards requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(LayoutIds.inputList, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static InputListBinding bind(View rootView) {
        int id;
        missingId: {
            // The search order is recycler, edit text, input layout, toolbar; if several are
            // absent only the earliest in that order is reported.
            id = ViewIds.inputListRecycler;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recyclerView != null) {
                id = ViewIds.inputListEditText;
                CustomTextInputEditText inputEditText = (CustomTextInputEditText) ViewBindings.findChildViewById(rootView, id);
                if (inputEditText != null) {
                    id = ViewIds.inputListInputLayout;
                    TextInputLayout inputLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
                    if (inputLayout != null) {
                        id = ViewIds.inputListToolbar;
                        Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
                        if (toolbar != null) {
                            return new InputListBinding((LinearLayout) rootView, recyclerView, inputEditText, inputLayout, toolbar);
                        }
                    }
                }
            }
            break missingId;
        }
        // Reached only after a null lookup, so id still holds the id that failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
