package start

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import app.connectivity.UrlConfig
import cloud.CloudServer
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode

/**
 * The start command's host part (README, "Start"): starts the stand-in cloud server on this
 * machine and points the app at it, boots the app from its manifest, launches its launcher
 * activity and takes the steps of the system property `steps`, separated by `;`:
 * `tap:<text or id name>`, `type:<text or id name>=<text>`, `back`, `idle`. After each step it
 * prints the current activity and what its screen shows, and writes a PNG of the screen to
 * target/screens/. Not a test: surefire runs it only when asked by name.
 */
@RunWith(org.robolectric.RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartCommand {
    private val activities = ArrayDeque<ActivityController<out Activity>>()
    private var shot = 0

    @Test
    fun start() {
        val server = CloudServer(CloudServer.DEFAULT_SEED).apply { start(0) }
        System.setProperty(UrlConfig.CLOUD_URL_SETTING, server.url())
        try {
            val app = RuntimeEnvironment.getApplication()
            val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
            val name = app.packageManager.queryIntentActivities(launch, 0).first().activityInfo.name
            open(launch.setClassName(app, name))
            show("start")
            System.getProperty("steps").orEmpty().split(';').map { it.trim() }.filter { it.isNotEmpty() }
                .forEach { step -> take(step); show(step) }
        } finally {
            server.stop()
        }
    }

    private fun open(intent: Intent) {
        // An intent for another app (a browser, a dialler, a share sheet) is only reported.
        if (intent.component == null) return println("-- intent for another app: $intent")
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        activities.addLast(Robolectric.buildActivity(type, intent).setup())
    }

    private fun take(step: String) {
        val activity = activities.last().get()
        when {
            step == "back" -> (activity as ComponentActivity).onBackPressedDispatcher.onBackPressed()
            // Gives background work (network, database) a second to post its results.
            step == "idle" -> repeat(50) { Thread.sleep(20); shadowOf(Looper.getMainLooper()).idle() }
            step.startsWith("tap:") -> tap(activity, step.removePrefix("tap:"))
            step.startsWith("type:") -> step.removePrefix("type:").split('=', limit = 2)
                .let { (target, text) -> type(activity, target, text) }
            else -> println("unknown step: $step")
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun tap(activity: Activity, target: String) {
        findView(activity.window.decorView, target)?.let { it.performClick(); return }
        findNode(activity, target, SemanticsActions.OnClick)?.let { it.config[SemanticsActions.OnClick].action?.invoke(); return }
        println("nothing to tap: $target")
    }

    private fun type(activity: Activity, target: String, text: String) {
        (findView(activity.window.decorView, target) as? EditText)?.let { it.setText(text); return }
        findNode(activity, target, SemanticsActions.SetText)?.let { it.config[SemanticsActions.SetText].action?.invoke(AnnotatedString(text)); return }
        println("nothing to type into: $target")
    }

    private fun idName(view: View): String? =
        if (view.id == View.NO_ID) null else runCatching { view.resources.getResourceEntryName(view.id) }.getOrNull()

    private fun findView(view: View, target: String): View? {
        if (view.isShown && (idName(view) == target || (view as? TextView)?.text?.toString() == target ||
                view.contentDescription?.toString() == target)) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) findView(view.getChildAt(i), target)?.let { return it }
        return null
    }

    private fun composeRoots(view: View): List<SemanticsNode> = when (view) {
        is ViewRootForTest -> listOf(view.semanticsOwner.unmergedRootSemanticsNode)
        is ViewGroup -> (0 until view.childCount).flatMap { composeRoots(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun label(node: SemanticsNode): String = listOfNotNull(
        node.config.getOrNull(SemanticsProperties.TestTag),
        node.config.getOrNull(SemanticsProperties.Text)?.joinToString(" "),
        node.config.getOrNull(SemanticsProperties.EditableText)?.let { "[$it]" },
        node.config.getOrNull(SemanticsProperties.ContentDescription)?.joinToString(" "),
    ).joinToString(" ")

    /** The first node that can take [action] and shows [target] itself or through its children (a field's label). */
    private fun findNode(activity: Activity, target: String, action: SemanticsPropertyKey<*>): SemanticsNode? {
        fun shows(node: SemanticsNode): Boolean =
            label(node) == target || label(node).split(' ').contains(target) || node.children.any { shows(it) }
        fun search(node: SemanticsNode): SemanticsNode? =
            if (action in node.config && shows(node)) node
            else node.children.firstNotNullOfOrNull { search(it) }
        return composeRoots(activity.window.decorView).firstNotNullOfOrNull { search(it) }
    }

    private fun show(step: String) {
        shadowOf(Looper.getMainLooper()).idle()
        generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }.forEach { open(it) }
        while (activities.size > 1 && activities.last().get().isFinishing) activities.removeLast()
        val activity = activities.last().get()
        println("== after '$step': ${activity.javaClass.name}${if (activity.isFinishing) " (finishing)" else ""}")
        print(activity.window.decorView, "  ")
        val root = activity.window.decorView
        if (root.width > 0 && root.height > 0) {
            val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            val file = File("target/screens/${++shot}.png").apply { parentFile.mkdirs() }
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("  (screen: $file)")
        }
    }

    private fun print(view: View, indent: String) {
        if (!view.isShown) return
        val text = (view as? TextView)?.text?.takeIf { it.isNotEmpty() }?.let { " \"$it\"" } ?: ""
        val id = idName(view)?.let { " #$it" } ?: ""
        if (text.isNotEmpty() || id.isNotEmpty()) println("$indent${view.javaClass.simpleName}$id$text")
        if (view is ViewRootForTest) print(view.semanticsOwner.unmergedRootSemanticsNode, "$indent  ")
        if (view is ViewGroup) for (i in 0 until view.childCount) print(view.getChildAt(i), "$indent  ")
    }

    private fun print(node: SemanticsNode, indent: String) {
        val label = label(node)
        if (label.isNotEmpty()) println("$indent$label")
        node.children.forEach { print(it, if (label.isNotEmpty()) "$indent  " else indent) }
    }
}
