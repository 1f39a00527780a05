/*
 * Binds a fragment layout with a ConstraintLayout root that holds a logo image, a panel, a
 * floating action button, an avatar image, a title TextView and a WordGeneratorView. The panel is
 * wrapped in a nested RootOnlyBinding rather than kept as a raw view. inflate builds the layout
 * from StringIds.word_generator_fragment and passes the root to bind. bind checks the six children
 * strictly in that order and creates the binding only when every lookup succeeds.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.norrovex.quasar.ui.widget.WordGeneratorView;

import app.res.StringIds;
import app.res.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class WordGeneratorFragmentBinding implements ViewBinding
{
    private final ConstraintLayout root;

    public final ImageView logoImage;

    /**
     * Holds the nested binding built from the word_generator_panel child, not the panel view
     * itself.
     */
    public final RootOnlyBinding panel;

    public final FloatingActionButton fab;

    public final ImageView avatarImage;

    public final TextView titleText;

    public final WordGeneratorView wordGenerator;

    private WordGeneratorFragmentBinding(ConstraintLayout root, ImageView logoImage,
                                         RootOnlyBinding panel,
                                         FloatingActionButton fab, ImageView avatarImage,
                                         TextView titleText,
                                         WordGeneratorView wordGenerator)
    {
        this.root = root;
        this.logoImage = logoImage;
        this.panel = panel;
        this.fab = fab;
        this.avatarImage = avatarImage;
        this.titleText = titleText;
        this.wordGenerator = wordGenerator;
    }

    @Override
    public @NonNull ConstraintLayout getRoot()
    {
        return root;
    }

    public static @NonNull WordGeneratorFragmentBinding inflate(@NonNull LayoutInflater inflater,
                                                                @Nullable ViewGroup parent,
                                                                boolean attachToParent)
    {
        // attachToRoot is false, so the returned view is the fragment layout's root and the parent
        // only provides layout params; attaching is left to addView, which needs a non-null parent
        // when attachToParent is true.
        View root = inflater.inflate(StringIds.word_generator_fragment, parent, false);
        if (attachToParent)
        {
            parent.addView(root);
        }
        return bind(root);
    }

    public static @NonNull WordGeneratorFragmentBinding bind(@NonNull View rootView)
    {
        // Reassigned before each of the six lookups, so when one fails the exception names exactly
        // that child.
        int id;

        id = ViewIds.logo_image;
        ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
        if (logoImage != null)
        {
            id = ViewIds.word_generator_panel;
            // Fetched as a plain View because only its presence matters here; the nested binding
            // on the next line wraps it.
            View panel = ViewBindings.findChildViewById(rootView, id);
            if (panel != null)
            {
                // Runs before fab, avatar_image, word_generator_title and word_generator are
                // looked up, so the nested bind happens even in a call that later fails on one of
                // them.
                RootOnlyBinding panelBinding = RootOnlyBinding.bind(panel);
                id = ViewIds.word_generator_fab;
                FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
                if (fab != null)
                {
                    id = ViewIds.avatar_image;
                    ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
                    if (avatarImage != null)
                    {
                        id = ViewIds.word_generator_title;
                        TextView titleText = ViewBindings.findChildViewById(rootView, id);
                        if (titleText != null)
                        {
                            id = ViewIds.word_generator;
                            WordGeneratorView wordGenerator = ViewBindings.findChildViewById(rootView, id);
                            if (wordGenerator != null)
                            {
                                // The root must be a ConstraintLayout, or this cast throws
                                // ClassCastException even when all six children exist.
                                return new WordGeneratorFragmentBinding((ConstraintLayout) rootView, logoImage, panelBinding, fab,
                                        avatarImage, titleText, wordGenerator);
                            }
                        }
                    }
                }
            }
        }
        // For example, if the logo, panel, fab and avatar are found but word_generator_title is
        // not, id is ViewIds.word_generator_title, word_generator is never checked, and the
        // message names that title resource.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
