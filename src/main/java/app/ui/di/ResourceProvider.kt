/*
 * Resolves Android resources from the held Context: colors, strings, string arrays, drawables
 * (plain or tinted), pixel dimensions, integers and plural strings. Each public method returns one
 * of two things. It is either a Lazy built with createLazy, whose lookup runs on the first value
 * read, or a function that formats a string again on every call with the caller's arguments. The
 * private getters make the Context or Resources call that these wrappers defer to.
 */
package app.ui.di

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.annotation.ArrayRes
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.Dimension
import androidx.annotation.DrawableRes
import androidx.annotation.IntegerRes
import androidx.annotation.PluralsRes
import androidx.annotation.StringRes
import app.common.getColorCompat
import app.common.getDrawableCompat
import app.common.getTintedDrawable
import app.util.fastLazy as createLazy

class ResourceProvider(
    private val context: Context
) : ItemFinder {

    /**
     * Implements ItemFinder by resolving the id as a color int, not a string.
     */
    override fun findItem(id: Int): Lazy<Int> {
        return createLazy {
            getColorById(id)
        }
    }

    /**
     * Resolves the id as a plain string with no format arguments.
     */
    override fun getItemAt(id: Int): Lazy<String> {
        return createLazy {
            getStringById(id)
        }
    }

    /**
     * Gives a Lazy, not a stream; the array is read on first access.
     */
    fun stringArrayFlow(id: Int): Lazy<Array<String>> = createLazy {
        getStringArrayById(id)
    }

    private fun getStringArrayById(
        @ArrayRes id: Int
    ): Array<String> {
        return context.resources.getStringArray(id)
    }

    fun tintedDrawableFlow(
        @DrawableRes id: Int,
        @ColorRes tint: Int
    ): Lazy<Drawable> {
        return createLazy {
            getTintedDrawable(
                id = id,
                tint = tint
            )
        }
    }

    private fun getTintedDrawable(
        @DrawableRes id: Int,
        @ColorRes tint: Int
    ): Drawable {
        // requireNotNull throws IllegalArgumentException when no tinted drawable comes back, so
        // the Lazy never yields null.
        return requireNotNull(context.getTintedDrawable(
            id = id,
            tint = tint
        ))
    }

    private fun getColorById(
        @ColorRes id: Int
    ): Int {
        return context.getColorCompat(id)
    }

    fun drawable(
        id: Int
    ): Lazy<Drawable> {
        return createLazy {
            getDrawableById(id)
        }
    }

    private fun getDrawableById(
        id: Int
    ): Drawable {
        // A missing drawable raises IllegalArgumentException instead of giving null.
        return requireNotNull(context.getDrawableCompat(id))
    }

    fun dimensionPixelSize(
        @DimenRes id: Int
    ): Lazy<Int> {
        return createLazy {
            getDimensionPixelSizeById(id)
        }
    }

    @Dimension(unit = Dimension.PX)
    private fun getDimensionPixelSizeById(
        @DimenRes id: Int
    ): Int {
        // Converts the dimension to whole pixels for the current display density.
        return context.resources.getDimensionPixelSize(id)
    }

    fun formattedString(
        id: Int
    ): (Any?) -> String {
        // The argument fills the string's single format argument; despite its name, any value
        // fits.
        return { actionLabelResId ->
            getStringWithArg(
                id = id,
                arg = actionLabelResId
            )
        }
    }

    fun integer(
        @IntegerRes id: Int
    ): Lazy<Int> {
        return createLazy {
            getIntegerById(id)
        }
    }

    private fun getIntegerById(
        @IntegerRes id: Int
    ): Int {
        return context.resources.getInteger(id)
    }

    fun quantityString(
        id: Int
    ): (Int, Any?) -> String {
        // quantity picks the plural form and arg fills the format; for example quantity 1 with arg
        // 1 selects the English one form.
        return { quantity, arg ->
            getQuantityStringWithArg(
                id = id,
                quantity = quantity,
                arg = arg
            )
        }
    }

    private fun getQuantityStringWithArg(
        @PluralsRes id: Int,
        quantity: Int,
        arg: Any?
    ): String {
        return context.resources.getQuantityString(id, quantity, arg)
    }

    fun quantityStrings(
        @PluralsRes id: Int
    ): (Int, Array<Any>) -> String {
        return { quantity, args ->
            getQuantityStringWithArgs(
                id = id,
                quantity = quantity,
                args = args
            )
        }
    }

    private fun getQuantityStringWithArgs(
        @PluralsRes id: Int,
        quantity: Int,
        args: Array<out Any>
    ): String {
        // The spread hands each element over as its own format argument, so two elements fill %1$s
        // and %2$s; without it the array would count as one argument.
        return context.resources.getQuantityString(id, quantity, *args)
    }

    private fun getStringWithArg(
        @StringRes id: Int,
        arg: Any?
    ): String {
        return context.getString(id, arg)
    }

    fun formattedStrings(
        id: Int
    ): (Array<Any>) -> String {
        // Unlike formattedString, this takes every argument at once and passes them in order.
        return { args ->
            getStringWithArgs(
                id = id,
                args = args
            )
        }
    }

    private fun getStringWithArgs(
        @StringRes id: Int,
        args: Array<out Any>
    ): String {
        return context.getString(id, *args)
    }

    private fun getStringById(id: Int): String {
        return context.getString(id)
    }
}
