/*
 * Holds a typed code in a buffer and mirrors it onto a fixed row of character slots, one per
 * CharChanger passed in, so the slot count is also the maximum length. Every method that changes
 * the text runs inside runAndNotify, which compares the buffer length before and after to pick at
 * most one Listener callback. Error display is pushed to all slots, and while it is shown, typing
 * into a full code first clears the error and the text.
 */
package com.norrovex.quasar.ui.widget

class CodeInputController(private vararg val charChangers: CharChanger) {

    /**
     * Maps slot position to slot; a lookup at the buffer length past the last slot gives null,
     * which is how inputChar ignores input once the code is full.
     */
    private val charChangerMap = charChangers.mapIndexed { index, charChanger -> index to charChanger }.toMap()
    private val buffer = StringBuilder()
    private val maxLength: Int = charChangerMap.size
    private var displayError: Boolean = false

    val text: String get() = buffer.toString()

    private var listener: Listener? = null

    fun clear() = runAndNotify {
        charChangers.forEach { it.char = null }
        buffer.setLength(0)
    }

    fun inputChar(char: Char) = runAndNotify {
        // Example with 4 slots and "1234" in error: typing '5' clears both, then '5' lands in slot
        // 0.
        if (displayError and (buffer.length + 1 > maxLength)) {
            setDisplayError2(false)
            clear()
        }
        charChangerMap[buffer.length]?.let {
            it.char = char
            buffer.append(char)
        }
    }

    fun deleteLast() = runAndNotify {
        if (buffer.isNotEmpty()) {
            // The last filled slot is at buffer.length - 1, so it is emptied before that character
            // is removed.
            charChangerMap[buffer.length - 1]?.char = null
            buffer.deleteCharAt(buffer.length - 1)
        }
    }

    fun setText(charSequence: CharSequence) = runAndNotify {
        buffer.setLength(0)
        // Characters beyond the slot count are dropped, so "123456" into 4 slots gives "1234".
        charChangers.forEachIndexed { index, char ->
            char.char = if (charSequence.indices.contains(index)) {
                charSequence[index]
            } else {
                null
            }
            char.char?.let(buffer::append)
        }
    }

    /**
     * Runs outside runAndNotify, so the listener hears nothing.
     */
    fun setDisplayError2(displayError: Boolean) {
        this.displayError = displayError
        charChangers.forEach { it.setDisplayError(displayError) }
    }

    fun setListener(listener: Listener?) {
        this.listener = listener
    }

    // Notifies the listener when the code becomes complete, incomplete or grows
    private fun runAndNotify(action: () -> Unit) {
        val beforeSize = buffer.length
        val wasFullBeforeChange = beforeSize == charChangers.size
        action()
        val afterSize = buffer.length
        val isFullAfterChange = afterSize == charChangers.size
        // Only the first matching branch fires: with 4 slots, 2→3 chars gives onTextChanged, 3→4
        // gives onComplete, 4→3 gives onIncomplete, and 3→2 gives nothing.
        when {
            (!isFullAfterChange) and wasFullBeforeChange -> listener?.onIncomplete(text)
            isFullAfterChange and !wasFullBeforeChange -> listener?.onComplete(text)
            afterSize > beforeSize -> listener?.onTextChanged(text)
        }
    }

    interface Listener {
        fun onComplete(raw: String)
        fun onIncomplete(raw: String)
        fun onTextChanged(characters: String) {}
    }

    interface CharChanger {
        var char: Char?
        fun setDisplayError(show: Boolean)
    }

}
