/*
 * Binds a ConstraintLayout root containing an AppBarLayout, a Toolbar, an EditableCharSequenceView
 * and a hint TextView. inflate builds the StringIds.editableAppBar layout and hands its root to
 * bind; bind can also be called on a root the caller inflated elsewhere. All four child views are
 * required, and a missing one fails with an exception naming its id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.norrovex.quasar.ui.widget.EditableCharSequenceView;

import app.res.StringIds;
import app.res.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * 手写 ViewBinding：AppBarLayout + Toolbar + 可编辑文本视图。
 *
 * @see FabRecyclerBinding
 * @see RecyclerToolbarBinding
 */
public final class EditableAppBarBinding implements ViewBinding {
    private final ConstraintLayout root;

    /** 顶部 AppBarLayout。 */
    public final AppBarLayout appBar;

    public final EditableCharSequenceView editor;

    public final TextView hint;

    /** Toolbar。 */
    public final Toolbar toolbar;

    private EditableAppBarBinding(
            ConstraintLayout root,
            AppBarLayout appBar,
            EditableCharSequenceView editor,
            TextView hint,
            Toolbar toolbar
    ) {
        this.root = root;
        this.appBar = appBar;
        this.editor = editor;
        this.hint = hint;
        this.toolbar = toolbar;
    }

    /**
     * Lookups run in the order app bar, editor, hint, toolbar. The first one absent ends the chain
     * and leaves id set to it, so a layout missing both the hint and the toolbar reports the hint.
     */
    public static EditableAppBarBinding bind(View rootView) {
        int id = ViewIds.editableAppBar;
        AppBarLayout appBar = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
        if (appBar != null) {
            id = ViewIds.editableText;
            EditableCharSequenceView editor = (EditableCharSequenceView) ViewBindings.findChildViewById(rootView, id);
            if (editor != null) {
                id = ViewIds.editableHint;
                TextView hint = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (hint != null) {
                    id = ViewIds.editableToolbar;
                    Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
                    if (toolbar != null) {
                        return new EditableAppBarBinding(
                                (ConstraintLayout) rootView,
                                appBar,
                                editor,
                                hint,
                                toolbar
                        );
                    }
                }
            }
        }
        // Reached on any null lookup; the resource name of the last id tried becomes part of the
        // message.
        String missing = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + missing);
    }

    /**
     * Inflates without attaching, then adds the root to parent only when asked, so bind always
     * receives the inflated layout's own root rather than parent. A null parent is allowed only
     * when attachToParent is false.
     */
    public static EditableAppBarBinding inflate(
            LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent
    ) {
        View root = inflater.inflate(StringIds.editableAppBar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
