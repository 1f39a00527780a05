/*
 * View, text, drawable and snackbar helpers shared across the UI code. Most resource readers
 * return a Lazy and do not look the value up directly. Each one hands its lookup to Lazies.create
 * as a block that reads from the view's context. Visibility helpers map a boolean onto VISIBLE
 * versus GONE or INVISIBLE. The text helpers copy appearance values onto TextViews, TextPaints and
 * dialog widgets. Snackbar helpers build and decorate Material snackbars, and addCustomRoundRect
 * traces a rectangle with a separate radius for each corner into a Path.
 */
package app.common

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Build
import android.text.InputFilter
import android.text.TextPaint
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.annotation.IntegerRes
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.transition.Transition
import androidx.transition.TransitionManager
import app.diff.AdapterCallback
import app.diff.SortedListDiffCallback
import inputfilter.LowercaseInputFilter
import app.res.Defaults
import app.res.DimenIds
import app.res.IntRes
import app.util.Lazies
import app.view.SnackbarView.SnackbarDuration
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.textfield.TextInputLayout

fun View.colorLazy(@ColorRes id: Int): Lazy<Int> = Lazies.create { context.getColorCompat(id) }

fun View.tintedDrawableLazy(@DrawableRes id: Int, @ColorRes tint: Int) = Lazies.create { context.getTintedDrawable(id, tint) }

/** A two-state list: the activated color while the view is activated, the default color otherwise. */
fun View.colorStateListLazy(@ColorRes default: Int, @ColorRes activated: Int) = Lazies.create {
    // ColorStateList uses the first state set that matches, and the empty set matches every state.
    // So the activated entry must stay first, or the activated color would never be chosen.
    ColorStateList(
        arrayOf(intArrayOf(android.R.attr.state_activated), intArrayOf()),
        intArrayOf(context.getColorCompat(activated), context.getColorCompat(default)),
    )
}

/**
 * INVISIBLE keeps the view's layout space while hiding it; the GONE variant below also removes the
 * space.
 */
fun View.setInvisibleUnlessBlock(block: () -> Boolean) {
    visibility = if (block()) View.VISIBLE else View.INVISIBLE
}

fun View.dimenLazy(@DimenRes id: Int): Lazy<Float> = Lazies.create { context.resources.getDimension(id) }

fun View.setGoneUnlessBlock(block: () -> Boolean) {
    visibility = if (block()) View.VISIBLE else View.GONE
}

/**
 * getDimensionPixelOffset truncates toward zero, while getDimensionPixelSize rounds and turns any
 * nonzero dimension into at least one pixel.
 */
fun View.dimenPixelOffsetLazy(@DimenRes id: Int) = Lazies.create { context.resources.getDimensionPixelOffset(id) }
fun View.dimenPixelSizeLazy(@DimenRes id: Int):Lazy<Int> = Lazies.create { context.resources.getDimensionPixelSize(id) }

fun DiffUtil.DiffResult.dispatchDiffUpdates(diffCallback: SortedListDiffCallback, updateCallback: AdapterCallback) {
    // The callback gets the new list before the insert, remove, move and change notifications are
    // dispatched to it, so it already holds the new items when they arrive.
    updateCallback.setItems(diffCallback.newItems)
    dispatchUpdatesTo(updateCallback)
}

fun View.dpToPxLazy(dp: Float) = Lazies.create {
    // Scales by the display density; 8dp at density 2.0 becomes 16px.
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources.displayMetrics)
}

fun View.drawableLazy(@DrawableRes id: Int) = Lazies.create { context.getDrawableCompat(id) }

/**
 * The returned function formats the string resource with its argument as the only format argument,
 * and it is read again through context on every call.
 */
fun View.formattedStringProvider(@StringRes stringRes: Int): (Any?) -> String =
    { context.getString(stringRes, it) }

/**
 * A resource id of 0 means the attribute holds no reference, and the result is null with no
 * fallback. If loading the font throws, the attribute's raw string is used as a family name for
 * Typeface.create.
 */
fun TypedArray.resolveTypeface(context: Context, index: Int): Typeface? {
    return try {
        getResourceId(index, 0).takeIf { it != 0 }?.let { ResourcesCompat.getFont(context, it) }
    } catch (ex: Exception) {
        Typeface.create(getString(index), Typeface.NORMAL)
    }
}

/**
 * Both metrics are negative offsets from the baseline, so this is the gap between the font's top
 * and its ascent; top -30 and ascent -25 give 5.
 */
fun TextView.getAscentOffset() = paint.fontMetricsInt.ascent - paint.fontMetricsInt.top

fun View.hideKeyboard() {
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    // The input method is asked to hide the keyboard for this view's window token, with flags 0.
    imm.hideSoftInputFromWindow(windowToken, 0)
}

fun Window.hideKeyboardFromWindow() = decorView.rootView.hideKeyboard()

fun View.integerLazy(@IntegerRes id: Int) = Lazies.create { context.resources.getInteger(id) }

fun View.isVisible() = visibility == View.VISIBLE

/**
 * EXACTLY uses the spec size as given, AT_MOST caps the default at the spec size, and UNSPECIFIED
 * returns the default. For example, AT_MOST 100 with a default of 150 gives 100.
 */
fun resolveMeasureSpec(measureSpec: Int, default: Int): Int {
    val mode = View.MeasureSpec.getMode(measureSpec)
    val size = View.MeasureSpec.getSize(measureSpec)

    return when (mode) {
        View.MeasureSpec.EXACTLY -> size
        View.MeasureSpec.AT_MOST -> Math.min(default, size)
        else -> default
    }
}

fun Drawable.tintDrawable(@ColorInt color: Int? = null, mode: PorterDuff.Mode = PorterDuff.Mode.SRC_IN): Drawable {
    // mutate() gives the drawable its own state, so the tint does not spread to other drawables
    // loaded from the same resource.
    val wrapped = DrawableCompat.wrap(mutate())

    DrawableCompat.setTintMode(wrapped, mode)
    // A null color sets a null tint list, which clears any existing tint.
    DrawableCompat.setTintList(wrapped, color?.let { ColorStateList.valueOf(it) })

    return wrapped
}

fun paintLazy(flags: Int, block: (Paint.() -> Unit)? = null): Lazy<Paint> {
    return Lazies.create {
        Paint(flags).apply { block?.invoke(this) }
    }
}

fun View.postWith(block: View.() -> Unit) = post { block(this) }

fun TextView.addLowercaseFilter() {
    // The filter is appended to the existing filters, so each call adds another instance.
    filters = filters + LowercaseInputFilter()
}

fun View.setBackgroundColorRes(@ColorRes id: Int) {
    val color = context.getColorCompat(id)
    // A view with no background gets a plain color drawable. An existing background is tinted
    // instead, which keeps its shape.
    if (background == null) {
        background = ColorDrawable(color)
    } else {
        backgroundTintList = ColorStateList.valueOf(color)
    }
}

/**
 * A true condition hides the view as INVISIBLE.
 */
fun View.setInvisibleIf(condition: Boolean) = setInvisibleUnlessBlock { !condition }

fun TextView.limitLength(length: Int) {
    // Like addLowercaseFilter, this appends, so repeated calls stack several length filters.
    filters = filters + InputFilter.LengthFilter(length)
}

fun Snackbar.withSnackbarAction(@StringRes label: Int?, action: (() -> Unit)?): Snackbar {
    // The action is attached only when both label and action are non-null. Otherwise the snackbar
    // is returned unchanged.
    return label?.let { action?.let { setAction(label) { action() } } } ?: this
}

fun EditText.setTextAndEnable(text: String?) {
    // Editing and focus are switched back on after the text is set, so a field that was disabled
    // becomes editable again.
    setText(text)
    isEnabled = true
    isFocusable = true
    isFocusableInTouchMode = true
}

fun TextPaint.applyTextAppearance(
    appearance: TextAppearance,
    withHighlight: Boolean = false,
    withHint: Boolean = false,
    withLink: Boolean = false,
    stateSet: IntArray = intArrayOf()
) {
    typeface = appearance.typeface
    textSize = appearance.textSize

    // The first true flag wins, in the order highlight, hint, link, then normal text. Each state
    // list is looked up against stateSet and falls back to that list's default color.
    color = if (withHighlight) appearance.textHighlightColorInt
    else if (withHint) appearance.textHintColorStateList.getColorForState(stateSet, appearance.textHintColorStateList.defaultColor)
    else if (withLink) appearance.textLinkColorStateList.getColorForState(stateSet, appearance.textLinkColorStateList.defaultColor)
    else appearance.textColorStateList.getColorForState(stateSet, appearance.textColorStateList.defaultColor)

    letterSpacing = appearance.letterSpacing
}

fun TextView.setTextAppearanceCompat(resId: Int) {
    // The single-argument setTextAppearance exists from API 23. Older versions need the deprecated
    // overload that takes a context.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        setTextAppearance(resId)
    } else {
        @Suppress("DEPRECATION")
        setTextAppearance(context, resId)
    }
}

fun TextView.setTextAndVisibility(text: String?) {
    // Only null hides the view as GONE; an empty string keeps it visible.
    setText(text)
    setGoneUnless(text != null)
}

fun TextInputLayout.setHintText(hint: String?) {
    // Hint animation is off while the value goes in, so the floating label jumps into place
    // without animating. The value is written into the inner EditText as text through
    // setTextAndEnable, and nothing is written if editText is null.
    isHintAnimationEnabled = false

    editText?.setTextAndEnable(hint)
    isHintAnimationEnabled = true
}

fun View.setGoneUnless(condition: Boolean) = setGoneUnlessBlock { condition }

fun Snackbar.adjustSnackbarDuration(duration: Int = 0, priority: Int = IntRes.DEFAULT) {
    // No-op.
}

fun makeSnackbar(
    view: View, message: String, duration: SnackbarDuration = SnackbarDuration.SHORT, itemIndex: Int = Defaults.DEFAULT, @ColorInt backgroundColor: Int? = null
): Snackbar {
    // duration.value is passed as the Snackbar duration. A null backgroundColor leaves the default
    // snackbar background in place.
    return Snackbar.make(view, message, duration.value).apply {
        this.view.apply {
            backgroundColor?.let { setBackgroundColor(it) }
        }
    }
}

fun Snackbar.adjustSnackbarOffset(offset: Int = IntRes.DEFAULT, @DimenRes bottomMarginRes: Int = DimenIds.DEFAULT) {
    // No-op.
}

/**
 * Shows the icon before the snackbar's message.
 */
fun Snackbar.setSnackbarIcon(@DrawableRes iconResId: Int) {
    // If Material's message view is not found, the snackbar is left unchanged. The icon goes in
    // the relative start slot, so right-to-left layouts show it on the right. Its gap from the
    // text is Material's horizontal snackbar padding.
    view.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.apply {
        setCompoundDrawablesRelativeWithIntrinsicBounds(iconResId, 0, 0, 0)
        compoundDrawablePadding = resources.getDimensionPixelSize(com.google.android.material.R.dimen.design_snackbar_padding_horizontal)
    }
}

/**
 * Only a ViewGroup is animated. A null receiver or a plain View does nothing and returns null, and
 * a null transition lets TransitionManager use its default.
 */
fun View?.beginTransition(transition: Transition? = null) = (this as? ViewGroup)?.run {
    TransitionManager.beginDelayedTransition(this, transition)
}

fun Path.addCustomRoundRect(
    left: Float, top: Float, right: Float, bottom: Float, topLeftRadius: Float = 0f, topRightRadius: Float = 0f, bottomLeftRadius: Float = 0f,
    bottomRightRadius: Float = 0f
) {
    // The path starts on the left edge above the bottom-left corner and runs clockwise. Each
    // corner is a quadratic curve whose control point is the sharp corner, and a radius of 0
    // leaves a square corner.
    moveTo(left, bottom - bottomLeftRadius)
    lineTo(left, top + topLeftRadius)
    quadTo(left, top, left + topLeftRadius, top)
    lineTo(right - topRightRadius, top)
    quadTo(right, top, right, top + topRightRadius)
    lineTo(right, bottom - bottomRightRadius)
    quadTo(right, bottom, right - bottomRightRadius, bottom)
    lineTo(left + bottomLeftRadius, bottom)
    quadTo(left, bottom, left, bottom - bottomLeftRadius)
}

fun View.stringLazy(@StringRes id: Int) = Lazies.create { context.getString(id) }

fun Dialog.styleDialogText(context: Context) {
    // button1, button2 and button3 are the platform dialog's positive, negative and neutral
    // buttons. Any view that is missing is skipped.
    findViewById<TextView>(android.R.id.message)?.setTextAppearanceCompat(Defaults.MESSAGE_TEXT_APPEARANCE)

    findViewById<Button>(android.R.id.button1)?.setTextAppearanceCompat(Defaults.BUTTON_TEXT_APPEARANCE)
    findViewById<Button>(android.R.id.button2)?.setTextAppearanceCompat(Defaults.BUTTON_TEXT_APPEARANCE)
    findViewById<Button>(android.R.id.button3)?.setTextAppearanceCompat(Defaults.BUTTON_TEXT_APPEARANCE)

    @SuppressLint("PrivateResource")
    val alertTitle = AppCompatTextView(context).apply { setTextAppearanceCompat(Defaults.TITLE_TEXT_APPEARANCE) }

    // The title is looked up by name in the android package. If the name does not resolve, or the
    // view is missing, the title keeps its current style.
    val titleIdd = context.resources.getIdentifier("alertTitle", "id", "android")

    val titleView = findViewById<TextView>(titleIdd)

    titleView?.run {
        typeface = alertTitle.typeface

        // textSize is already in pixels, so it is applied with COMPLEX_UNIT_PX to avoid scaling it
        // a second time.
        setTextSize(TypedValue.COMPLEX_UNIT_PX, alertTitle.textSize)
        setTextColor(alertTitle.textColors)
    }
}

/**
 * Same as paintLazy, except that it builds a TextPaint.
 */
fun textPaintLazy(flags: Int, block: (TextPaint.() -> Unit)? = null): Lazy<TextPaint> = Lazies.create { TextPaint(flags).apply { block?.invoke(this) } }

internal fun View.viewFlow() = ViewChildren(this)
