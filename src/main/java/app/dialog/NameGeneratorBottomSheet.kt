/*
 * Shows a bottom sheet that builds a random name or password from word lists and hands the chosen
 * text back to the fragment or activity that hosts it. The factory packs the title, password flag,
 * number flag and network type into the fragment arguments, and the lazy fields read them back on
 * first use. onAttach resolves the listener and the scope the click flows run in, so it must run
 * before onViewCreated. onViewCreated then wires three click flows and fills the word generator
 * with providers before its first regenerate.
 */
package app.dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.common.PassphraseGenerator
import app.common.clicks
import app.logging.GlobalLogger
import app.res.R
import app.ui.binding.WordGeneratorFragmentBinding
import app.util.fastLazy as lazyValue
import app.extensions.orFalse
import androidx.lifecycle.lifecycleScope
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.norrovex.quasar.api.model.cloud.usersite.RouterSettings.WiFiNetwork.Type as NetworkType
import com.norrovex.quasar.exception.InvalidFragmentParentException
import kotlin.random.Random
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Create it through newInstance, because every setting comes from the arguments bundle; a sheet
 * built directly falls back to a null title, no password, no numbers and the PRIMARY type.
 */
class NameGeneratorBottomSheet : BottomSheetDialogFragment() {

    interface NameGeneratorListener {
        /**
         * Receives the text shown when the button is clicked, together with this sheet's network
         * type and password flag.
         */
        fun onNameGenerated(text: String, networkType: NetworkType, isPassword: Boolean)
    }

    companion object Factory {

        private const val PASSWORD_MIN_CHARS = 8

        fun newInstance(
            title: String, isPassword: Boolean, shouldAppendNumber: Boolean, networkType: NetworkType
        ): NameGeneratorBottomSheet {
            val fragment = NameGeneratorBottomSheet()
            val bundle = Bundle()
            bundle.putString("nameGeneratorBottomSheetTitle", title)
            bundle.putBoolean("nameGeneratorBottomSheetIsPassword", isPassword)
            bundle.putBoolean("nameGeneratorBottomSheetShouldAppendNumber", shouldAppendNumber)
            // Stored by enum name; networkType below maps it back and uses PRIMARY when no
            // constant matches.
            bundle.putString("nameGeneratorNetworkType", networkType.name)
            fragment.arguments = bundle
            return fragment
        }
    }

    // Read-only delegates
    private val title by lazyValue { arguments?.getString("nameGeneratorBottomSheetTitle") }
    private val isPassword by lazyValue { arguments?.getBoolean("nameGeneratorBottomSheetIsPassword") ?: false }
    private val shouldAppendNumber by lazyValue {
        arguments?.getBoolean("nameGeneratorBottomSheetShouldAppendNumber").orFalse()
    }
    private val networkType by lazyValue {
        arguments?.getString("nameGeneratorNetworkType")?.let { n ->
            NetworkType.values().find { it.name == n }
        } ?: NetworkType.PRIMARY
    }

    /**
     * Both word lists read string arrays through the context, so they would be empty if first
     * touched while detached; onViewCreated is the first place that reads them.
     */
    private val defaultWords by lazyValue {
        PassphraseGenerator.WordList(
            context?.resources?.getStringArray(R.array.name_generator_default_words)?.toList().orEmpty()
        )
    }
    private val resourceWords by lazyValue {
        PassphraseGenerator.WordList(
            context?.resources?.getStringArray(R.array.name_generator_resource_words)?.toList().orEmpty()
        )
    }
    private val randomNumbers by lazy {
        // Twenty four-digit strings, each from 1000 to 9999 because the upper bound is exclusive.
        // They are drawn once per sheet instance and reused by every regenerate.
        PassphraseGenerator.WordList(List(20) { Random.nextInt(1000, 10000).toString() })
    }
    private val minChars by lazyValue {
        // The generator gets a minimum of 8 characters for passwords and 4 for names.
        if (isPassword) PASSWORD_MIN_CHARS else 4
    }

    private lateinit var nameGeneratorListener: NameGeneratorListener
    private lateinit var coroutineScope: CoroutineScope
    private lateinit var binding: WordGeneratorFragmentBinding

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The parent fragment is tried before the activity; a host implementing neither makes
        // attaching fail with InvalidFragmentParentException.
        nameGeneratorListener = parentFragment as? NameGeneratorListener ?: activity as? NameGeneratorListener
            ?: throw InvalidFragmentParentException(javaClass, NameGeneratorListener::class.java)
        // Click flows are launched in the host's scope, so they outlive this sheet only as long as
        // that scope does; a host without one (the screens and MainActivity are no
        // CoroutineScope) leaves them to this sheet's own lifecycle scope.
        coroutineScope = parentFragment as? CoroutineScope ?: activity as? CoroutineScope
            ?: lifecycleScope
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflate the layout for this fragment
        binding = WordGeneratorFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Local copy so the click lambdas keep this view's binding.
        val binding = this.binding
        binding.titleText.text = title
        // Listen for Save clicks and send back the result to the listener.
        binding.avatarImage.clicks.onEach {
            // Sends whatever text the generator currently shows, then closes the sheet.
            nameGeneratorListener.onNameGenerated(binding.wordGenerator.text, networkType, isPassword)
            dismiss()
        }.catch { ex ->
            GlobalLogger.shared.error("Error listening to Name Generator Save Button click event.", ex)
        }.launchIn(coroutineScope)

        // Listen for Cancel clicks and bail out.
        binding.logoImage.clicks.onEach {
            dismiss()
        }.catch {
            GlobalLogger.shared.info("Error listening to Name Generator Cancel Button click event.")
        }.launchIn(coroutineScope)

        // Add info to the Word Generator.
        with(binding.wordGenerator) {
            minNumberOfChars = minChars
            // Cleared first so the generator holds only the lists added below, in this order.
            clearProviders()
            addProvider(defaultWords)
            addProvider(resourceWords)
            if (shouldAppendNumber) {
                // A list of four-digit numbers joins the providers only when requested.
                addProvider(randomNumbers)
            }
            // Trigger first time generation
            regenerate()
        }

        // Listen for Generate clicks and generate the new word.
        binding.fab.clicks.onEach {
            binding.wordGenerator.regenerate()
        }.catch { ex ->
            GlobalLogger.shared.error("Error listening to Name Generator Generate Button click event.", ex)
        }.launchIn(coroutineScope)
    }
}
