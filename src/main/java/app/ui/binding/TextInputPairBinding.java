/*
 * Binds an already inflated layout holding two text inputs, each with its TextInputLayout. Unlike
 * the other bindings, it keeps the root as a plain View, so any root type is accepted. There is no
 * inflate method; bind checks the four children in order and throws on the first one missing.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.material.textfield.TextInputLayout;
import com.norrovex.quasar.ui.widget.CustomTextInputEditText;

import app.res.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TextInputPairBinding implements ViewBinding
{
    /**
     * Typed as View, so getRoot offers no layout-specific API and bind needs no cast.
     */
    private final View root;

    public final CustomTextInputEditText firstInput;

    public final TextInputLayout firstLayout;

    public final CustomTextInputEditText secondInput;

    public final TextInputLayout secondLayout;

    private TextInputPairBinding(View root, CustomTextInputEditText firstInput,
                                 TextInputLayout firstLayout,
                                 CustomTextInputEditText secondInput,
                                 TextInputLayout secondLayout)
    {
        this.root = root;
        this.firstInput = firstInput;
        this.firstLayout = firstLayout;
        this.secondInput = secondInput;
        this.secondLayout = secondLayout;
    }

    @Override
    public @NonNull View getRoot()
    {
        return root;
    }

    public static @NonNull TextInputPairBinding bind(@NonNull View rootView)
    {
        // Holds the id of the lookup in progress, so a failure reports exactly which child was
        // missing.
        int id;

        id = ViewIds.first_input;
        CustomTextInputEditText firstInput = ViewBindings.findChildViewById(rootView, id);
        if (firstInput != null)
        {
            id = ViewIds.first_layout;
            TextInputLayout firstLayout = ViewBindings.findChildViewById(rootView, id);
            if (firstLayout != null)
            {
                id = ViewIds.second_input;
                CustomTextInputEditText secondInput = ViewBindings.findChildViewById(rootView, id);
                if (secondInput != null)
                {
                    id = ViewIds.second_layout;
                    TextInputLayout secondLayout = ViewBindings.findChildViewById(rootView, id);
                    if (secondLayout != null)
                    {
                        // rootView is stored as passed, with no cast, so this step cannot throw
                        // ClassCastException whatever the root's type.
                        return new TextInputPairBinding(rootView, firstInput, firstLayout,
                                secondInput, secondLayout);
                    }
                }
            }
        }
        // For example, if both first views and second_input are found but second_layout is not,
        // the message names the second_layout resource.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
