/*
 * Helpers that find an on-screen target by id name, text or content description and act on it. The
 * search runs first through classic views under the showing dialog and the activity, then through
 * Compose semantics nodes. tap clicks the target, type sets text or sends key events, and shows
 * only checks whether it is present. When tap finds nothing it scrolls every visible RecyclerView
 * half a screen, so a caller that retries meets rows that were off screen. findNode draws the
 * decor view once before searching, so Compose content that depends on size exists.
 */
package testing

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.KeyCharacterMap
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import org.robolectric.shadows.ShadowDialog

// Finding and driving what a screen shows, in views and in Compose, as a user would: for the start
// command and the tests.

/** What a user sees: the latest dialog's views while it shows, then the activity's. */
private fun roots(activity: Activity): List<View> =
    listOfNotNull(ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView, activity.window.decorView)

/**
 * Clicks the shown view (or its nearest clickable parent, as a list cell's) or Compose node named [target] (its
 * text, id name or description); false when there is none.
 */
fun tap(activity: Activity, target: String): Boolean {
    // The dialog's root comes first, so a match in a showing dialog wins over one behind it in the
    // activity.
    roots(activity).firstNotNullOfOrNull { findView(it, target) }?.let { view ->
        (generateSequence(view) { it.parent as? View }.firstOrNull { it.isClickable } ?: view).performClick()
        return true
    }
    // The action lambda is nullable, so a node whose OnClick carries no action still counts as
    // tapped.
    findNode(activity, target, SemanticsActions.OnClick)?.let { it.config[SemanticsActions.OnClick].action?.invoke(); return true }
    // Not on screen: the lists scroll on, as a user looks further down.
    roots(activity).forEach { scrollLists(it) }
    // False after scrolling, so the next try sees different rows of every visible list.
    return false
}

/**
 * Walks every view under view depth first, so lists nested inside other groups scroll too.
 */
private fun scrollLists(view: View) {
    // At the end of a list it goes back to the top, so each row comes by in turn.
    if (view is RecyclerView && view.isShown) {
        // Half the list's height per call: on a 1000 px list each step moves 500 px, so rows
        // overlap between tries and none slips past unseen.
        if (view.canScrollVertically(1)) view.scrollBy(0, view.height / 2) else view.scrollToPosition(0)
    }
    if (view is ViewGroup) for (i in 0 until view.childCount) scrollLists(view.getChildAt(i))
}

/** Enters [text] into the field named [target] as [tap] finds it; false when there is none. */
fun type(activity: Activity, target: String, text: String): Boolean {
    // Only views are searched here. An EditText gets setText directly, with no IME and no key
    // events.
    val view = roots(activity).firstNotNullOfOrNull { findView(it, target) }
    (view as? EditText)?.let { it.setText(text); return true }
    // A view that takes keys itself (the code entry) gets them through its input connection.
    view?.onCreateInputConnection(EditorInfo())?.let { connection ->
        KeyCharacterMap.load(KeyCharacterMap.VIRTUAL_KEYBOARD).getEvents(text.toCharArray()).forEach { connection.sendKeyEvent(it) }
        // Any non-null input connection counts as typed. The boolean each sendKeyEvent returns is
        // not checked.
        return true
    }
    findNode(activity, target, SemanticsActions.SetText)?.let { it.config[SemanticsActions.SetText].action?.invoke(AnnotatedString(text)); return true }
    return false
}

/**
 * Gives the resource entry name of the id, for example "code" for R.id.code. It is null for a view
 * without an id, or for an id that belongs to no resource, because runCatching catches the
 * lookup's exception.
 */
fun idName(view: View): String? =
    if (view.id == View.NO_ID) null else runCatching { view.resources.getResourceEntryName(view.id) }.getOrNull()

/**
 * Depth first in child order, so the first shown match wins. isShown also checks every ancestor's
 * visibility, so a hidden parent hides its whole subtree.
 */
fun findView(view: View, target: String): View? {
    if (view.isShown && (idName(view) == target || (view as? TextView)?.text?.toString() == target ||
            view.contentDescription?.toString() == target)) return view
    if (view is ViewGroup) for (i in 0 until view.childCount) findView(view.getChildAt(i), target)?.let { return it }
    return null
}

/**
 * Gathers the root semantics node of each Compose host under view. A host's own child views are
 * not searched further, because the ViewRootForTest case is matched first. Unmerged roots keep a
 * button's text on a child node, which is why findNode and shows also look at children.
 */
fun composeRoots(view: View): List<SemanticsNode> = when (view) {
    is ViewRootForTest -> listOf(view.semanticsOwner.unmergedRootSemanticsNode)
    is ViewGroup -> (0 until view.childCount).flatMap { composeRoots(view.getChildAt(it)) }
    else -> emptyList()
}

/**
 * The parts present, joined by spaces. For example, tag "email" with editable text "a@b" gives
 * "email [a@b]".
 */
fun label(node: SemanticsNode): String = listOfNotNull(
    node.config.getOrNull(SemanticsProperties.TestTag),
    node.config.getOrNull(SemanticsProperties.Text)?.joinToString(" "),
    node.config.getOrNull(SemanticsProperties.EditableText)?.let { "[$it]" },
    node.config.getOrNull(SemanticsProperties.ContentDescription)?.joinToString(" "),
).joinToString(" ")

/** The first node that can take [action] and shows [target] itself or through its children (a field's label). */
fun findNode(activity: Activity, target: String, action: SemanticsPropertyKey<*>): SemanticsNode? {
    // A frame drawn first: Compose builds what depends on the size (BoxWithConstraints) only then.
    activity.window.decorView.takeIf { it.width > 0 && it.height > 0 }
        ?.let { it.draw(Canvas(Bitmap.createBitmap(it.width, it.height, Bitmap.Config.ARGB_8888))) }
    // Matches the whole label or any single word of it. A target of several words therefore
    // matches only a whole label, such as "Sign in" on a node whose label is exactly that.
    fun shows(node: SemanticsNode): Boolean =
        label(node) == target || label(node).split(' ').contains(target) || node.children.any { shows(it) }
    // A node is tried before its children, so a clickable row that shows the target wins over a
    // clickable text inside it.
    fun search(node: SemanticsNode): SemanticsNode? =
        if (action in node.config && shows(node)) node
        else node.children.firstNotNullOfOrNull { search(it) }
    // Only the activity window's Compose content is searched here, not a dialog's.
    return composeRoots(activity.window.decorView).firstNotNullOfOrNull { search(it) }
}


/** Whether a shown view or Compose node holds [text] (or has it as its id name). */
fun shows(activity: Activity, text: String): Boolean {
    // A substring counts: "Wi" is found in a label "Wi-Fi settings".
    fun has(node: SemanticsNode): Boolean = label(node).contains(text) || node.children.any { has(it) }
    val root = activity.window.decorView
    // Views match exactly by id name, text or description, while Compose labels match by
    // substring. Only the activity's window is checked.
    return findView(root, text) != null || composeRoots(root).any { has(it) }
}
