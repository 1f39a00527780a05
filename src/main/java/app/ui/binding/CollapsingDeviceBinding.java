/*
 * Holds direct references to nine views found under a caller-supplied root: a collapsing toolbar
 * layout, a toolbar, a content ConstraintLayout, title and status text, an avatar image, a device
 * orb view and two buttons. The only way to build one is bind, which looks up each view by id in a
 * fixed order and passes all of them to the private constructor. There is no inflate method, so
 * the caller must already hold an inflated root. The root is kept as a plain View and never cast,
 * so its type is not checked here. Once an instance exists, every child field is final and
 * non-null.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.norrovex.quasar.ui.widget.CustomCollapsingToolbarLayout;
import com.norrovex.quasar.ui.widget.DeviceOrbView;

import app.res.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * 手写 ViewBinding：可折叠 Toolbar + 设备信息展示 + 两个操作按钮。
 *
 * <p>根视图由调用方提供，本类只有 {@link #bind}，没有 inflate 入口。
 */
public final class CollapsingDeviceBinding implements ViewBinding {
    /**
     * Kept exactly as it was passed to bind and returned by getRoot; no cast is applied, unlike
     * the bindings whose roots are typed.
     */
    private final View root;

    /** 顶部 CollapsingLayout。 */
    public final CustomCollapsingToolbarLayout collapsingToolbar;

    public final ConstraintLayout contentLayout;

    public final Toolbar toolbar;

    public final TextView titleText;
    public final TextView statusText;
    public final ImageView avatar;

    public final Button primaryButton;

    public final Button secondaryButton;

    public final DeviceOrbView orbView;

    /**
     * Parameter order differs from the field declaration order, so the positional call in bind
     * must keep the same sequence: root, content, collapsing toolbar, toolbar, title, orb, status,
     * primary, avatar, secondary.
     */
    private CollapsingDeviceBinding(
            View root,
            ConstraintLayout contentLayout,
            CustomCollapsingToolbarLayout collapsingToolbar,
            Toolbar toolbar,
            TextView titleText,
            DeviceOrbView orbView,
            TextView statusText,
            Button primaryButton,
            ImageView avatar,
            Button secondaryButton
    ) {
        this.root = root;
        this.contentLayout = contentLayout;
        this.collapsingToolbar = collapsingToolbar;
        this.toolbar = toolbar;
        this.titleText = titleText;
        this.orbView = orbView;
        this.statusText = statusText;
        this.primaryButton = primaryButton;
        this.avatar = avatar;
        this.secondaryButton = secondaryButton;
    }

    /**
     * Each lookup runs only if the previous one returned non-null, and id is reassigned before
     * every lookup, so when the chain stops id holds the first view that was not found. For
     * example, if the toolbar is absent, id ends as ViewIds.deviceToolbar and the title, orb,
     * status, avatar and button lookups never run.
     */
    public static CollapsingDeviceBinding bind(View rootView) {
        int id = ViewIds.deviceContent;
        ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
        if (contentLayout != null) {
            id = ViewIds.collapsingToolbar;
            CustomCollapsingToolbarLayout collapsingToolbar =
                    (CustomCollapsingToolbarLayout) ViewBindings.findChildViewById(rootView, id);
            if (collapsingToolbar != null) {
                id = ViewIds.deviceToolbar;
                Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
                if (toolbar != null) {
                    id = ViewIds.deviceTitle;
                    TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (titleText != null) {
                        id = ViewIds.deviceOrb;
                        DeviceOrbView orbView = (DeviceOrbView) ViewBindings.findChildViewById(rootView, id);
                        if (orbView != null) {
                            id = ViewIds.deviceStatus;
                            TextView statusText = (TextView) ViewBindings.findChildViewById(rootView, id);
                            if (statusText != null) {
                                id = ViewIds.primaryButton;
                                Button primaryButton = (Button) ViewBindings.findChildViewById(rootView, id);
                                if (primaryButton != null) {
                                    id = ViewIds.deviceAvatar;
                                    ImageView avatar = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                    if (avatar != null) {
                                        id = ViewIds.secondaryButton;
                                        Button secondaryButton = (Button) ViewBindings.findChildViewById(rootView, id);
                                        if (secondaryButton != null) {
                                            return new CollapsingDeviceBinding(
                                                    rootView,
                                                    contentLayout,
                                                    collapsingToolbar,
                                                    toolbar,
                                                    titleText,
                                                    orbView,
                                                    statusText,
                                                    primaryButton,
                                                    avatar,
                                                    secondaryButton
                                            );
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; the resource name of that id goes into the
        // message so the missing view can be identified.
        String missing = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + missing);
    }

    @Override
    public View getRoot() {
        return root;
    }
}
