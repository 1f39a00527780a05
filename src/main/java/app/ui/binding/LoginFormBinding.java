/*
 * Binds an existing view tree to two Buttons, a status TextView, a SwitchCell, and two
 * CustomTextInputEditText inputs with their TextInputLayouts. There is no inflate method, so
 * callers must build or inflate the tree themselves and pass its root to bind. The root is kept as
 * a plain View and never cast. Any view type can therefore serve as the root, as long as the eight
 * children are found beneath it.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;
import app.res.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.norrovex.quasar.ui.widget.CustomTextInputEditText;
import com.norrovex.quasar.ui.widget.SwitchCell;

public final class LoginFormBinding implements ViewBinding {
    /**
     * Held as a View because bind does no cast, and getRoot returns it with that type.
     */
    private final View rootView;

    public final Button firstButton;

    public final Button secondButton;

    public final TextView statusText;

    public final SwitchCell switchCell;

    public final CustomTextInputEditText usernameInput;

    public final TextInputLayout usernameLayout;

    public final CustomTextInputEditText passwordInput;

    public final TextInputLayout passwordLayout;

    private LoginFormBinding(View rootView, Button firstButton, Button secondButton,
            TextView statusText, SwitchCell switchCell, CustomTextInputEditText usernameInput,
            TextInputLayout usernameLayout, CustomTextInputEditText passwordInput,
            TextInputLayout passwordLayout) {
        this.rootView = rootView;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.statusText = statusText;
        this.switchCell = switchCell;
        this.usernameInput = usernameInput;
        this.usernameLayout = usernameLayout;
        this.passwordInput = passwordInput;
        this.passwordLayout = passwordLayout;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static LoginFormBinding bind(View rootView) {
        // id tracks which of the eight lookups is in progress so the exception can name it. The
        // order is the two buttons, the status text, the switch, then username input, username
        // layout, password input and password layout.
        int id;
        id = ViewIds.form_first_button;
        Button firstButton = ViewBindings.findChildViewById(rootView, id);
        if (firstButton != null) {
            id = ViewIds.form_second_button;
            Button secondButton = ViewBindings.findChildViewById(rootView, id);
            if (secondButton != null) {
                id = ViewIds.form_status_text;
                TextView statusText = ViewBindings.findChildViewById(rootView, id);
                if (statusText != null) {
                    id = ViewIds.form_switch_cell;
                    SwitchCell switchCell = ViewBindings.findChildViewById(rootView, id);
                    if (switchCell != null) {
                        id = ViewIds.username_input;
                        // Each input is fetched before its TextInputLayout. If username_input is
                        // present but username_layout is missing, the message names
                        // username_layout and the password views are never looked up.
                        CustomTextInputEditText usernameInput = ViewBindings.findChildViewById(rootView, id);
                        if (usernameInput != null) {
                            id = ViewIds.username_layout;
                            TextInputLayout usernameLayout = ViewBindings.findChildViewById(rootView, id);
                            if (usernameLayout != null) {
                                id = ViewIds.password_input;
                                CustomTextInputEditText passwordInput = ViewBindings.findChildViewById(rootView, id);
                                if (passwordInput != null) {
                                    id = ViewIds.password_layout;
                                    TextInputLayout passwordLayout = ViewBindings.findChildViewById(rootView, id);
                                    if (passwordLayout != null) {
                                        // rootView is passed through unchanged, so getRoot returns
                                        // the very view given to bind.
                                        return new LoginFormBinding(rootView, firstButton, secondButton, statusText, switchCell, usernameInput, usernameLayout, passwordInput, passwordLayout);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
