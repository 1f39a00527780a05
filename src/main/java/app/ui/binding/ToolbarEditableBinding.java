/*
 * Binds the toolbar_editable layout. inflate creates the LinearLayout tree, and bind finds its
 * Toolbar, title TextView, EditableCharSequenceView and hint TextView, in that order. bind returns
 * a binding only when all four are present and otherwise throws, naming the first missing one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import res.LayoutIds;
import app.res.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.norrovex.quasar.ui.widget.EditableCharSequenceView;

public final class ToolbarEditableBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final TextView titleText;

    public final EditableCharSequenceView editor;

    public final TextView hintText;

    public final Toolbar toolbar;

    /**
     * The parameters put toolbar first, unlike the field declarations. bind passes its arguments
     * in this parameter order, so a change to one must be matched in the other.
     */
    private ToolbarEditableBinding(LinearLayout rootView, Toolbar toolbar, TextView titleText,
            EditableCharSequenceView editor, TextView hintText) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.titleText = titleText;
        this.editor = editor;
        this.hintText = hintText;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ToolbarEditableBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // parent is passed only so inflation can use its layout params. Adding the root to parent
        // happens separately below.
        View root = inflater.inflate(LayoutIds.toolbar_editable, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ToolbarEditableBinding bind(View rootView) {
        int id;
        // If editor_toolbar and editor_title_text resolve but editor_view does not, id is left at
        // editor_view and the exception reports it. editor_hint_text is then never checked.
        id = ViewIds.editor_toolbar;
        Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
        if (toolbar != null) {
            id = ViewIds.editor_title_text;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText != null) {
                id = ViewIds.editor_view;
                EditableCharSequenceView editor = ViewBindings.findChildViewById(rootView, id);
                if (editor != null) {
                    id = ViewIds.editor_hint_text;
                    TextView hintText = ViewBindings.findChildViewById(rootView, id);
                    if (hintText != null) {
                        return new ToolbarEditableBinding((LinearLayout) rootView, toolbar, titleText, editor, hintText);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
