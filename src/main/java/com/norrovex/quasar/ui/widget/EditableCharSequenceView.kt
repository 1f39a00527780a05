/*
 * Shows a code as a row of SingleCharView children inflated from a layout chosen by the codeType
 * attribute, and turns key events from the soft keyboard into calls on a CodeInputController built
 * over those children. Init reads the editable, inputMode and codeType attributes, inflates the
 * layout, adjusts each child's top padding and only then creates the controller, so charViews is
 * first read once the children exist. When an input method connects, onCreateInputConnection hands
 * it a KeyInputConnection that filters characters with isValidInput and forwards them to the
 * controller. setEditable and touch-ups show or hide the soft keyboard.
 */
package com.norrovex.quasar.ui.widget

import android.content.Context
import android.text.InputType
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.BaseInputConnection
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.view.inputmethod.InputMethodManager
import androidx.constraintlayout.widget.ConstraintLayout
import app.res.StringIds
import app.res.StyleableRes
import app.common.viewFlow
import app.util.fastLazy as simpleLazy

class EditableCharSequenceView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {

    /**
     * Filtered by type, so other children of the layout are left out; the order here is the order
     * the controller receives.
     */
    private val charViews: List<SingleCharView> by simpleLazy { viewFlow().mapNotNull { it as? SingleCharView }.toList() }
    private val inputMethodManager: InputMethodManager by simpleLazy {
        context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    }

    var controller: CodeInputController? = null
        private set
    private var codeType = CodeType.PIN_CODE
    private var inputMode: InputMode = InputMode.ALPHA_NUMERIC

    private var editable: Boolean = false

    /**
     * PIN_CODE accepts digits only and APP_CODE letters only, so '7' is rejected for an app code.
     * Characters arrive here already uppercased.
     */
    private fun isValidInput(c: Char): Boolean = when (codeType) {
        CodeType.PIN_CODE -> Character.isDigit(c)
        else -> Character.isLetter(c)
    }

    /**
     * Shows the keyboard when editable and hides it otherwise, returning whether the
     * InputMethodManager acted.
     */
    private fun updateSoftInput(): Boolean {
        return if (editable) inputMethodManager.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
        else inputMethodManager.hideSoftInputFromWindow(windowToken, 0)
    }

    /**
     * ALPHA_NUMERIC requests TYPE_NULL and NUMERIC a number keyboard, both with IME_ACTION_NONE.
     * Each call builds a new connection that captures the current controller, which stays null in
     * edit mode.
     */
    override fun onCreateInputConnection(outAttrs: EditorInfo): InputConnection? {
        outAttrs.inputType = inputMode.inputType
        outAttrs.imeOptions = inputMode.imeOptions
        return KeyInputConnection(this, controller, ::isValidInput)
    }

    /**
     * ACTION_DOWN is consumed without reaching super so the view keeps receiving the rest of the
     * gesture; focus and the keyboard are requested on ACTION_UP, and only when editable.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (editable && event.action == MotionEvent.ACTION_UP) {
            requestFocus()
            updateSoftInput()
        }
        return if (event.action != MotionEvent.ACTION_DOWN) super.onTouchEvent(event) else true
    }

    fun setEditable(value: Boolean) {
        editable = value
        updateSoftInput()
    }

    init {
        // The layout editor preview skips all setup, leaving controller null and no children
        // inflated.
        if (!isInEditMode) {
            isFocusableInTouchMode = true
            requestFocus()

            val attributes = context.obtainStyledAttributes(attrs, StyleableRes.EditableCharSequenceView)
            setEditable(attributes.getBoolean(StyleableRes.EditableCharSequenceView_editable, editable))
            inputMode = InputMode.fromIndex(attributes.getInt(StyleableRes.EditableCharSequenceView_inputMode, 0))
            codeType = CodeType.fromIndex(attributes.getInt(StyleableRes.EditableCharSequenceView_codeType, 0))
            attributes.recycle()

            LayoutInflater.from(context).inflate(codeType.hintResId, this)

            // Correction setPadding calculation.
            charViews.forEach {
                // Example: with top=-30, ascent=-25, descent=7 and bottom=9, textHeight is 5 and
                // paddingVertical is 2-5=-3; integer division gives a top padding of -1, and the
                // bottom padding is kept.
                val textHeight = it.paint.fontMetricsInt.ascent - it.paint.fontMetricsInt.top
                val paddingVertical = it.paint.fontMetricsInt.bottom - it.paint.fontMetricsInt.descent - textHeight
                it.setPadding(it.paddingLeft, paddingVertical / 2, it.paddingRight, it.paddingBottom)
            }

            // Built last, after inflation, so it receives every SingleCharView in child order.
            controller = CodeInputController(*charViews.toTypedArray())
        }
    }

    private class KeyInputConnection(view: View, private val controller: CodeInputController?, private val validator: (Char) -> Boolean) : BaseInputConnection(view, false) {
        override fun sendKeyEvent(event: KeyEvent): Boolean {
            // Only key-up events act, so each press counts once. Keys with no character give
            // unicodeChar 0, which fails both the digit and the letter check and is ignored. Every
            // event still goes to super.
            if (event.action == KeyEvent.ACTION_UP) {
                val keyCode = event.keyCode
                val unicodeChar = event.unicodeChar.toChar().uppercaseChar()
                when {
                    keyCode == KeyEvent.KEYCODE_DEL -> controller?.deleteLast()
                    keyCode == KeyEvent.KEYCODE_ENTER -> {}
                    validator(unicodeChar) -> controller?.inputChar(unicodeChar)
                }
            }
            return super.sendKeyEvent(event)
        }
    }

    private enum class InputMode(val inputType: Int, val imeOptions: Int = EditorInfo.IME_ACTION_NONE) {
        ALPHA_NUMERIC(InputType.TYPE_NULL), NUMERIC(InputType.TYPE_CLASS_NUMBER);

        companion object {
            /**
             * Index 0 maps to ALPHA_NUMERIC; any other value, including out-of-range ones, maps to
             * NUMERIC.
             */
            fun fromIndex(index: Int): InputMode = if (index == 0) ALPHA_NUMERIC else NUMERIC
        }
    }

    private enum class CodeType(val hintResId: Int) {
        PIN_CODE(StringIds.pinCodeLayout),
        APP_CODE(StringIds.appCodeLayout);

        companion object {
            /**
             * Index 0 maps to PIN_CODE and any other value to APP_CODE.
             */
            fun fromIndex(index: Int): CodeType = if (index == 0) PIN_CODE else APP_CODE
        }
    }
}
