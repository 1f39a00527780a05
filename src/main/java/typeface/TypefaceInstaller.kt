package typeface

import android.content.Context
import android.graphics.Typeface
import app.logging.GlobalLogger
import app.services.Initializer
import java.lang.reflect.Field

/**
 * Helper to replace the default Android typeface by an injected one.
 *
 * This class writes to the hidden static field `Typeface.sDefaults`, which holds the default
 * [Typeface] objects for the normal, bold, italic and bold italic styles.
 *
 * A side effect of this method is to lock the typeface for all Android views and child classes (Button, TextView, EditText, etc.).
 *
 * Typefaces are located in the assets and are retrieved by their filename.
 */
class TypefaceInstaller(
    private val context: Context
) : Initializer {
    override fun init() {
        try {
            val navalRegular =
                Typeface.createFromAsset(context.assets, "brown_pro_tt_regular.ttf")
            val navalSemiBold =
                Typeface.createFromAsset(context.assets, "brown_pro_tt_bold.ttf")

            // Slots are indexed by the style constants NORMAL=0, BOLD=1, ITALIC=2, BOLD_ITALIC=3,
            // so four entries cover every style.
            val typefaceArray = arrayOfNulls<Typeface>(4)
            typefaceArray[Typeface.NORMAL] = navalRegular
            typefaceArray[Typeface.BOLD] = navalSemiBold
            // Italic styles reuse the regular face, so italic text is drawn upright unless a view
            // synthesizes slant itself.
            typefaceArray[Typeface.ITALIC] = navalRegular
            typefaceArray[Typeface.BOLD_ITALIC] = navalRegular

            val field: Field = Typeface::class.java.getDeclaredField("sDefaults")
            field.isAccessible = true
            // Static field, so the receiver is null; this replaces the defaults process-wide for
            // every view created afterwards.
            field.set(null, typefaceArray)
        } catch (e: NoSuchFieldException) {
            GlobalLogger.shared.error("Error setting the default typeface", e)
        } catch (e: IllegalAccessException) {
            GlobalLogger.shared.error("Error setting the default typeface", e)
        }
    }

    companion object
}
