/*
 * Holds no drawable itself; every read and write goes straight to the view the lambda returns at
 * that moment.
 */
package app.delegate

import android.graphics.drawable.Drawable
import android.widget.ImageView
import kotlin.reflect.KProperty

/**
 * Delegates a Drawable property to the drawable of an ImageView. The view is looked up through
 * [view] on each access, so the property can be declared before the view exists.
 */
class ImageViewDelegate(private val view: () -> ImageView) {

    operator fun getValue(thisRef: Any?, property: KProperty<*>): Drawable? = view().drawable

    operator fun setValue(thisRef: Any?, property: KProperty<*>, value: Drawable?) {
        // Setting null clears the image.
        view().setImageDrawable(value)
    }
}
