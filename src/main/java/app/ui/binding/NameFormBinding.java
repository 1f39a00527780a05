/*
 * Binds a form with a LinearLayout root that holds three text inputs, each paired with its
 * TextInputLayout. inflate builds the layout from StringIds.name_form and passes the root to bind.
 * bind checks six children in a fixed order, the name pair first, then the email pair, then the
 * phone pair, and builds the binding only when all six are found.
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

import app.res.StringIds;
import app.res.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class NameFormBinding implements ViewBinding
{
    private final LinearLayout root;

    public final CustomTextInputEditText nameInput;

    public final TextInputLayout nameLayout;

    public final CustomTextInputEditText emailInput;

    public final TextInputLayout emailLayout;

    public final CustomTextInputEditText phoneInput;

    public final TextInputLayout phoneLayout;

    private NameFormBinding(LinearLayout root, CustomTextInputEditText nameInput,
                            TextInputLayout nameLayout,
                            CustomTextInputEditText emailInput, TextInputLayout emailLayout,
                            CustomTextInputEditText phoneInput,
                            TextInputLayout phoneLayout)
    {
        this.root = root;
        this.nameInput = nameInput;
        this.nameLayout = nameLayout;
        this.emailInput = emailInput;
        this.emailLayout = emailLayout;
        this.phoneInput = phoneInput;
        this.phoneLayout = phoneLayout;
    }

    @Override
    public @NonNull LinearLayout getRoot()
    {
        return root;
    }

    public static @NonNull NameFormBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent)
    {
        // attachToRoot is false, so the returned view is the layout root and the parent only
        // supplies layout params; when attachToParent is true, parent must be non-null because
        // addView is called on it.
        View root = inflater.inflate(StringIds.name_form, parent, false);
        if (attachToParent)
        {
            parent.addView(root);
        }
        return bind(root);
    }

    public static @NonNull NameFormBinding bind(@NonNull View rootView)
    {
        // Holds the id being looked up, so a failed check leaves the missing id here for the
        // message.
        int id;

        id = ViewIds.name_input;
        CustomTextInputEditText nameInput = ViewBindings.findChildViewById(rootView, id);
        if (nameInput != null)
        {
            id = ViewIds.name_layout;
            TextInputLayout nameLayout = ViewBindings.findChildViewById(rootView, id);
            if (nameLayout != null)
            {
                id = ViewIds.email_input;
                CustomTextInputEditText emailInput = ViewBindings.findChildViewById(rootView, id);
                if (emailInput != null)
                {
                    id = ViewIds.email_layout;
                    TextInputLayout emailLayout = ViewBindings.findChildViewById(rootView, id);
                    if (emailLayout != null)
                    {
                        // phoneInput and phoneLayout are filled from the children with ids
                        // ViewIds.input_text and ViewIds.input_layout.
                        id = ViewIds.input_text;
                        CustomTextInputEditText phoneInput = ViewBindings.findChildViewById(rootView, id);
                        if (phoneInput != null)
                        {
                            id = ViewIds.input_layout;
                            TextInputLayout phoneLayout = ViewBindings.findChildViewById(rootView, id);
                            if (phoneLayout != null)
                            {
                                // The root must be a LinearLayout, or the cast throws
                                // ClassCastException.
                                return new NameFormBinding((LinearLayout) rootView, nameInput,
                                        nameLayout, emailInput, emailLayout, phoneInput,
                                        phoneLayout);
                            }
                        }
                    }
                }
            }
        }
        // For example, if the name and email pairs are found but input_text is not, id is
        // ViewIds.input_text here, input_layout is never checked, and the message names
        // input_text.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
