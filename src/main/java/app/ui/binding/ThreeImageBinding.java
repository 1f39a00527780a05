/*
 * Binds an already inflated view that holds three ImageViews. There is no inflate method, so the
 * caller supplies the root. bind fetches the images in order and returns a holder of final fields,
 * or throws a NullPointerException naming the first missing ID. The root is kept as a plain View
 * without a cast.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import app.res.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ThreeImageBinding implements ViewBinding {
    private final View rootView;

    public final ImageView firstImage;

    public final ImageView secondImage;

    public final ImageView thirdImage;

    private ThreeImageBinding(View rootView, ImageView firstImage,
            ImageView secondImage, ImageView thirdImage) {
        this.rootView = rootView;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.thirdImage = thirdImage;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static ThreeImageBinding bind(View rootView) {
        int id;
        // id is set before each search, so the exception names the step that failed. For example,
        // a missing threeImageSecondImage is reported even if threeImageThirdImage is absent too.
        missingId: {
            id = ViewIds.threeImageFirstImage;
            ImageView firstImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (firstImage == null) {
                break missingId;
            }

            id = ViewIds.threeImageSecondImage;
            ImageView secondImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (secondImage == null) {
                break missingId;
            }

            id = ViewIds.threeImageThirdImage;
            ImageView thirdImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (thirdImage == null) {
                break missingId;
            }

            // The root is passed through uncast, so only the three image casts can throw
            // ClassCastException.
            return new ThreeImageBinding(rootView, firstImage, secondImage, thirdImage);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
