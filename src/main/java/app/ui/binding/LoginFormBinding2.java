/*
 * Gives typed access to a login form under a LinearLayout root: a Button, a Toolbar, two text
 * inputs with their TextInputLayouts, and a message text view. inflate creates the tree and passes
 * it to bind. bind looks up seven required children in order and returns a holder with final
 * fields, or throws NullPointerException naming the first child it could not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.textfield.TextInputLayout;
import com.norrovex.quasar.ui.widget.CustomTextInputEditText;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.res.StringIds;
import app.res.ViewIds;

public final class LoginFormBinding2 implements ViewBinding {
    private final LinearLayout root;
    public final Button button;
    public final Toolbar toolbar;
    /**
     * Input fields and their TextInputLayouts are found under separate ids and stored as separate
     * fields.
     */
    public final CustomTextInputEditText firstInput;
    public final TextInputLayout firstInputLayout;
    public final CustomTextInputEditText secondInput;
    public final TextInputLayout secondInputLayout;
    public final TextView messageView;

    private LoginFormBinding2(LinearLayout root, Button button, Toolbar toolbar, CustomTextInputEditText firstInput, TextInputLayout firstInputLayout, CustomTextInputEditText secondInput, TextInputLayout secondInputLayout, TextView messageView) {
        this.root = root;
        this.button = button;
        this.toolbar = toolbar;
        this.firstInput = firstInput;
        this.firstInputLayout = firstInputLayout;
        this.secondInput = secondInput;
        this.secondInputLayout = secondInputLayout;
        this.messageView = messageView;
    }

    /**
     * Order is button, toolbar, first input, first layout, second input, second layout, message; a
     * layout missing both the toolbar and the message reports the toolbar id, since the toolbar is
     * looked up first.
     */
    public static LoginFormBinding2 bind(View view) {
        int id = ViewIds.loginButton;
        Button button = (Button) ViewBindings.findChildViewById(view, id);
        if (button != null) {
            id = ViewIds.loginToolbar;
            Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(view, id);
            if (toolbar != null) {
                id = ViewIds.loginFirstInput;
                CustomTextInputEditText firstInput = (CustomTextInputEditText) ViewBindings.findChildViewById(view, id);
                if (firstInput != null) {
                    id = ViewIds.loginFirstInputLayout;
                    TextInputLayout firstInputLayout = (TextInputLayout) ViewBindings.findChildViewById(view, id);
                    if (firstInputLayout != null) {
                        id = ViewIds.loginSecondInput;
                        CustomTextInputEditText secondInput = (CustomTextInputEditText) ViewBindings.findChildViewById(view, id);
                        if (secondInput != null) {
                            id = ViewIds.loginSecondInputLayout;
                            TextInputLayout secondInputLayout = (TextInputLayout) ViewBindings.findChildViewById(view, id);
                            if (secondInputLayout != null) {
                                id = ViewIds.loginMessage;
                                TextView messageView = (TextView) ViewBindings.findChildViewById(view, id);
                                if (messageView != null) {
                                    // Every child was found, but the root cast throws
                                    // ClassCastException if the root is not a LinearLayout.
                                    return new LoginFormBinding2((LinearLayout) view, button, toolbar, firstInput, firstInputLayout, secondInput, secondInputLayout, messageView);
                                }
                            }
                        }
                    }
                }
            }
        }
        // id holds the id of the lookup that returned null, since each id is assigned just before
        // its lookup and no later lookup runs after a failure.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static LoginFormBinding2 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater gets parent for layout params but never attaches; the next line attaches
        // only on request, which needs a non-null parent.
        View view = inflater.inflate(StringIds.loginForm, parent, false);
        if (attachToParent) parent.addView(view);
        return bind(view);
    }

    @Override
    public LinearLayout getRoot() { return root; }
}
