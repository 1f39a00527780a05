/*
 * Gives typed access to an editor screen under a ConstraintLayout root: title, subtitle and value
 * text views, an EditableCharSequenceView, a Toolbar and a status text view. inflate creates the
 * tree and passes it to bind. bind finds all six children in order and returns a holder with final
 * fields, or throws NullPointerException naming the first child it could not find. Callers read
 * the public fields directly, and getRoot returns the root view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.norrovex.quasar.ui.widget.EditableCharSequenceView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.res.StringIds;
import app.res.ViewIds;

public final class EditorScreenBinding implements ViewBinding {
    private final ConstraintLayout root;
    public final TextView titleView;
    public final TextView subtitleView;
    public final TextView valueView;
    public final EditableCharSequenceView editor;
    public final Toolbar toolbar;
    public final TextView statusView;

    private EditorScreenBinding(ConstraintLayout root, TextView titleView, TextView subtitleView, TextView valueView, EditableCharSequenceView editor, Toolbar toolbar, TextView statusView) {
        this.root = root;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.valueView = valueView;
        this.editor = editor;
        this.toolbar = toolbar;
        this.statusView = statusView;
    }

    /**
     * Each lookup sits inside the previous success check, so the order title, subtitle, value,
     * editor, toolbar, status decides which id is reported when several are missing: with both
     * editor and toolbar absent, the editor id is named.
     */
    public static EditorScreenBinding bind(View view) {
        int id = ViewIds.editorTitle;
        TextView titleView = (TextView) ViewBindings.findChildViewById(view, id);
        if (titleView != null) {
            id = ViewIds.editorSubtitle;
            TextView subtitleView = (TextView) ViewBindings.findChildViewById(view, id);
            if (subtitleView != null) {
                id = ViewIds.editorValue;
                TextView valueView = (TextView) ViewBindings.findChildViewById(view, id);
                if (valueView != null) {
                    id = ViewIds.editor;
                    EditableCharSequenceView editor = (EditableCharSequenceView) ViewBindings.findChildViewById(view, id);
                    if (editor != null) {
                        id = ViewIds.editorToolbar;
                        Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(view, id);
                        if (toolbar != null) {
                            id = ViewIds.editorStatus;
                            TextView statusView = (TextView) ViewBindings.findChildViewById(view, id);
                            if (statusView != null) {
                                // All six children were found, but the root cast still throws
                                // ClassCastException if the root is not a ConstraintLayout.
                                return new EditorScreenBinding((ConstraintLayout) view, titleView, subtitleView, valueView, editor, toolbar, statusView);
                            }
                        }
                    }
                }
            }
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static EditorScreenBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflater from attaching; the next line attaches instead, which
        // needs a non-null parent when attachToParent is true.
        View view = inflater.inflate(StringIds.editorScreen, parent, false);
        if (attachToParent) parent.addView(view);
        return bind(view);
    }

    @Override
    public ConstraintLayout getRoot() { return root; }
}
