/*
 * Turns Android view callbacks (clicks, long clicks, text edits, editor actions, check changes,
 * popup menu items, swipe refreshes) into Kotlin Flows. Each private builder installs one listener
 * that writes into a MutableStateFlow, which replaces any listener set on that view before. The
 * nullable-receiver wrappers return an empty flow for a null view. The public properties add
 * debouncing or refresh throttling on top, and the collect functions run a callback for each event
 * in a scope, logging any failure.
 */
package app.common

import android.text.Editable
import android.text.TextWatcher
import android.view.MenuItem
import android.view.View
import android.widget.CompoundButton
import android.widget.PopupMenu
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.coroutines.Dispatchers
import app.logging.GlobalLogger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.*

@ExperimentalCoroutinesApi
val View?.clicks get() = clickFlow(this).debounce()
/**
 * Like clicks, long clicks are debounced, so a burst collapses into its last event.
 */
@ExperimentalCoroutinesApi
val View?.longClicks get() = longClickFlow(this).debounce()
/**
 * The first value is the view's current text, not a user edit.
 */
@ExperimentalCoroutinesApi
val TextView?.textChanges get() = textView(this)
@ExperimentalCoroutinesApi
val TextView?.editorActions get() = editText(this)
/**
 * The throttling state inside timed is created anew on each read of this property, so separate
 * reads never share a last-refresh time.
 */
@ExperimentalCoroutinesApi
val SwipeRefreshLayout?.swipeRefreshes get() = timed(this, refreshFlow(this))

/**
 * A value passes only after 250 ms with no newer one: clicks at 0, 100 and 200 ms produce a single
 * event at about 450 ms.
 */
@ExperimentalCoroutinesApi
fun <T> Flow<T>.debounce(): Flow<T> = debounce(250)

/**
 * drop(1) skips the first debounced value, which is normally the starting text. onEach sits before
 * flowOn, so next runs on the main dispatcher. catch logs an error and ends the collection rather
 * than rethrowing.
 */
@ExperimentalCoroutinesApi
fun TextView?.collectText(
    dispatchers: Dispatchers,
    cs: CoroutineScope,
    ignoreFirst: Boolean = true,
    message: String? = null,
    next: suspend (String?) -> Unit
) = textChanges.run { if (ignoreFirst) drop(1) else this }
    .map { it.text }.filterNotNull()
    .onEach(next).flowOn(dispatchers.mainDispatcher)
    .catch { GlobalLogger.e(message ?: "Error listening to text changes.", it) }.launchIn(cs)

/**
 * Follows the same order as collectText: the callback runs on the main dispatcher, and an error is
 * logged and stops collection.
 */
@ExperimentalCoroutinesApi
fun CompoundButton?.collectChecked(
    dispatchers: Dispatchers,
    cs: CoroutineScope,
    next: suspend (CheckedChange) -> Unit
) = checkedChangeFlow(this).onEach(next)
    .flowOn(dispatchers.mainDispatcher)
    .catch { GlobalLogger.e("Error listening to check change events for CompoundButton.", it) }.launchIn(cs)

@ExperimentalCoroutinesApi
fun RadioGroup?.collectRadioChecked(
    dispatchers: Dispatchers,
    cs: CoroutineScope,
    next: suspend (CheckedChange) -> Unit
) = radioChangeFlow(this).onEach(next)
    .flowOn(dispatchers.mainDispatcher)
    .catch { GlobalLogger.e("Error listening to check change events for RadioGroup.", it) }.launchIn(cs)

@ExperimentalCoroutinesApi
fun PopupMenu?.collectMenuItems(
    dispatchers: Dispatchers,
    cs: CoroutineScope,
    next: suspend (MenuItem) -> Unit
) = menuFlow(this).onEach(next)
    .flowOn(dispatchers.mainDispatcher)
    .catch { GlobalLogger.e("Error listening to click events on the PopupMenu.", it) }.launchIn(cs)

/**
 * Each wrapper maps a null receiver to an empty flow, so a collector on a missing view completes
 * at once.
 */
@ExperimentalCoroutinesApi
private fun View?.clickFlow(v: View? = this) = v?.clickFlow() ?: emptyFlow()
@ExperimentalCoroutinesApi
private fun View?.longClickFlow(v: View? = this) = v?.longClickFlow() ?: emptyFlow()
@ExperimentalCoroutinesApi
private fun TextView?.editText(v: TextView? = this) = v?.editText() ?: emptyFlow()
@ExperimentalCoroutinesApi
private fun PopupMenu?.menuFlow(v: PopupMenu? = this) = v?.menuFlow() ?: emptyFlow()
@ExperimentalCoroutinesApi
private fun SwipeRefreshLayout?.refreshFlow(v: SwipeRefreshLayout? = this) = v?.refreshFlow() ?: emptyFlow()
@ExperimentalCoroutinesApi
private fun TextView?.textView(v: TextView? = this) = v?.textView() ?: emptyFlow()
@ExperimentalCoroutinesApi
private fun CompoundButton?.checkedChangeFlow(v: CompoundButton? = this) = v?.checkedFlow() ?: emptyFlow()
@ExperimentalCoroutinesApi
private fun RadioGroup?.radioChangeFlow(v: RadioGroup? = this) = v?.value() ?: emptyFlow()

@ExperimentalCoroutinesApi
private fun PopupMenu.menuFlow(): Flow<MenuItem> {
    // StateFlow keeps only the latest value and skips equal ones, so each item is paired with a
    // counter to let the same item through again; the null start is removed by filterNotNull.
    val flow = MutableStateFlow<Pair<Long, MenuItem>?>(null)
    var i = 0L

    // Returning true marks the item click as handled by this listener.
    setOnMenuItemClickListener { item ->
        i += 1
        flow.value = i to item
        true
    }
    return flow.debounce().filterNotNull().map { it.second }
}

@ExperimentalCoroutinesApi
private fun TextView.textView(): Flow<TextChange> {
    // Seeded with the current text, so every collector first sees the existing content.
    val flow = MutableStateFlow(TextChange(text))
    val w = object : TextWatcher {
        override fun afterTextChanged(editable: Editable?) {
        }

        override fun beforeTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {
        }

        override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {
            // The text as it is now: the view's own buffer changes with later edits, and a text
            // written back unchanged then compares equal and is not sent again.
            flow.value = TextChange(sequence?.toString(), start, before, count)
        }
    }
    addTextChangedListener(w)
    // The watcher is removed when collection ends, so a cancelled collector leaves no listener
    // behind.
    return flow.onCompletion {
        removeTextChangedListener(w)
    }.debounce()
}

@ExperimentalCoroutinesApi
private fun TextView.editText(): Flow<EditorAction?> {
    // Each action is paired with a counter, since StateFlow skips a value equal to the current one
    // and a second Done in a row would be lost.
    val flow = MutableStateFlow<Pair<Long, EditorAction>?>(null)
    var i = 0L
    setOnEditorActionListener { v, actionId, event ->
        i += 1
        flow.value = i to EditorAction(v, actionId, event)
        true
    }
    // Not debounced, so every editor action is delivered.
    return flow.filterNotNull().map { it.second }
}

@ExperimentalCoroutinesApi
private fun View.clickFlow(): Flow<Long?> {
    // The counter makes each click a new value; with a constant, the second click would be skipped
    // as equal to the first.
    val flow = MutableStateFlow<Long?>(null)
    var i = 0L
    setOnClickListener {
        i += 1
        flow.value = i
    }
    return flow.filterNotNull()
}

@ExperimentalCoroutinesApi
private fun View.longClickFlow(): Flow<Long?> {
    val flow = MutableStateFlow<Long?>(null)
    var i = 0L
    setOnLongClickListener {
        i += 1
        flow.value = i
        true
    }
    return flow.filterNotNull()
}

@ExperimentalCoroutinesApi
private fun CompoundButton.checkedFlow(): Flow<CheckedChange> {
    val flow = MutableStateFlow<CheckedChange?>(null)
    setOnCheckedChangeListener { button, isChecked ->
        flow.value = CheckedChange(button, isChecked)
    }
    // Only the last check state within 250 ms is delivered.
    return flow.debounce().filterNotNull()
}

@ExperimentalCoroutinesApi
private fun RadioGroup.value(): Flow<CheckedChange> {
    val flow = MutableStateFlow<CheckedChange?>(null)
    setOnCheckedChangeListener { group, id ->
        val button = group.findViewById<RadioButton>(id)
        // When no button has that id, null is written and filterNotNull drops it.
        flow.value = if (button != null) CheckedChange(button, button.isChecked) else null
    }
    return flow.debounce().filterNotNull()
}

/** Lets a refresh through only when 30 seconds have passed since the last one let through; sooner refreshes just stop the spinner. */
private fun <T> timed(layout: SwipeRefreshLayout?, f: Flow<T>): Flow<Unit> {
    // Both times are kept per call of timed and start at 0, so the first refresh always passes.
    var lastRefresh = 0L
    var lastHandled = 0L
    return f
        .onEach {
            lastRefresh = System.currentTimeMillis()
        }
        .map { lastRefresh - lastHandled < 30_000L }
        .onEach { tooSoon ->
            if (tooSoon) {
                layout?.isRefreshing = false
            } else {
                lastHandled = lastRefresh
            }
        }
        .filter { !it }
        .map { }
}

@ExperimentalCoroutinesApi
private fun SwipeRefreshLayout.refreshFlow(): Flow<Long?> {
    // Not debounced here; timed is the only gate on refreshes.
    val flow = MutableStateFlow<Long?>(null)
    var i = 0L
    setOnRefreshListener {
        i += 1
        flow.value = i
    }
    return flow.filterNotNull()
}
