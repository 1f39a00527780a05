/*
 * Wraps a form layout with a LinearLayout root that contains two FlexibleCell views and one text
 * input with its TextInputLayout. inflate builds the layout from StringIds.cell_form and passes
 * the root to bind. bind resolves the four children in a fixed order: first cell, second cell,
 * input text, then input layout. It builds the binding only when all four are found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.textfield.TextInputLayout;
import com.norrovex.quasar.ui.widget.CustomTextInputEditText;
import com.norrovex.quasar.ui.widget.FlexibleCell;

import app.res.StringIds;
import app.res.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CellFormBinding implements ViewBinding
{
    private final LinearLayout root;

    public final FlexibleCell firstCell;

    public final FlexibleCell secondCell;

    public final CustomTextInputEditText inputText;

    public final TextInputLayout inputLayout;

    private CellFormBinding(LinearLayout root, FlexibleCell firstCell,
                            FlexibleCell secondCell,
                            CustomTextInputEditText inputText,
                            TextInputLayout inputLayout)
    {
        this.root = root;
        this.firstCell = firstCell;
        this.secondCell = secondCell;
        this.inputText = inputText;
        this.inputLayout = inputLayout;
    }

    @Override
    public @NonNull LinearLayout getRoot()
    {
        return root;
    }

    public static @NonNull CellFormBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent)
    {
        // Inflating against the parent without attaching gives the root its layout params and
        // still returns the root itself; when attachToParent is true, parent must be non-null
        // because addView is called on it.
        View root = inflater.inflate(StringIds.cell_form, parent, false);
        if (attachToParent)
        {
            parent.addView(root);
        }
        return bind(root);
    }

    public static @NonNull CellFormBinding bind(@NonNull View rootView)
    {
        // Set before each lookup, so when one fails it still holds the missing id for the error
        // message.
        int id;

        id = ViewIds.first_cell;
        FlexibleCell first_cell = ViewBindings.findChildViewById(rootView, id);
        if (first_cell != null)
        {
            id = ViewIds.second_cell;
            FlexibleCell second_cell = ViewBindings.findChildViewById(rootView, id);
            if (second_cell != null)
            {
                id = ViewIds.input_text;
                CustomTextInputEditText inputText = ViewBindings.findChildViewById(rootView, id);
                if (inputText != null)
                {
                    id = ViewIds.input_layout;
                    TextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
                    if (inputLayout != null)
                    {
                        // The root is cast to LinearLayout, so a root of any other type throws
                        // ClassCastException here.
                        return new CellFormBinding((LinearLayout) rootView, first_cell, second_cell,
                                inputText, inputLayout);
                    }
                }
            }
        }
        // getResourceName turns the id into its full resource name. For example, if both cells and
        // input_text are found but input_layout is not, the message names the input_layout
        // resource.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
