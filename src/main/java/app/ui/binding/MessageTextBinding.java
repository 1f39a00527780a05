/*
 * Binds a layout with a FrameLayout root and one required TextView. There is no inflate method, so
 * the caller passes an already inflated root to bind.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.res.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MessageTextBinding implements ViewBinding
{
    private final FrameLayout root;

    public final TextView messageText;

    private MessageTextBinding(FrameLayout root, TextView messageText)
    {
        this.root = root;
        this.messageText = messageText;
    }

    @Override
    public @NonNull FrameLayout getRoot()
    {
        return root;
    }

    public static @NonNull MessageTextBinding bind(@NonNull View rootView)
    {
        int id;

        // The messageText field is filled from the child with id ViewIds.label_text.
        id = ViewIds.label_text;
        TextView messageText = ViewBindings.findChildViewById(rootView, id);
        if (messageText != null)
        {
            // The root must be a FrameLayout, or this cast throws ClassCastException.
            return new MessageTextBinding((FrameLayout) rootView, messageText);
        }
        // Reached only when label_text is missing, so the message always names that resource.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
