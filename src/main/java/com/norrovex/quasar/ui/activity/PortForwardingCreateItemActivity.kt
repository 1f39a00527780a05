/*
 * Edits or creates one port-forwarding rule, keeping two copies. The original rule comes read-only
 * from the intent and is returned by getValue. The edited rule is set through accept or setRule
 * and read through getCurrent. On first creation, the edited rule is taken from the intent, and
 * the navigator either loads the existing rule or starts a new one, depending on whether an
 * original was passed. On recreation, the edited rule is restored from saved state instead.
 */
package com.norrovex.quasar.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.appcompat.widget.Toolbar
import app.util.fastLazy
import app.ui.binding.AppBarScreenBinding
import app.ui.di.ToolbarHolder
import app.ui.di.ValueHolder
import javax.inject.Inject
import kotlin.LazyThreadSafetyMode
import app.viewmodel.PortForwardingRuleViewModel
import com.norrovex.quasar.navigator.PortForwardingNavigator

internal class PortForwardingCreateItemActivity : BaseActivity(),
    ValueHolder, ToolbarHolder {
    @Inject
    protected override lateinit var navigator: PortForwardingNavigator

    private var isRestoring = false

    override val shouldAutoLoadScreen: Boolean
        get() = isRestoring

    override val screenName: String = "PortForwardingCreateItem"
    override fun getToolbar(): Toolbar = binding.toolbar

    override val binding by lazy(LazyThreadSafetyMode.NONE) {
        AppBarScreenBinding.inflateDefault(
            layoutInflater,
        )
    }

    /**
     * A null item clears the edited rule; a non-null item of any other type throws
     * ClassCastException.
     */
    override fun accept(item: Any?) {
        this.setRule(item as PortForwardingRuleViewModel?)
    }

    /**
     * The clicked view is ignored; every toolbar navigation tap goes back through the navigator.
     */
    private fun onNavigationClick(originalView: View?) {
        navigator.navigateBack()
    }

    private var rule: PortForwardingRuleViewModel? = null

    /**
     * Read once from the intent. On Android 13 and later the typed lookup is used; on older
     * versions a safe cast turns an extra of the wrong type into null.
     */
    private val originalRule: PortForwardingRuleViewModel? by fastLazy {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            getIntent()?.getParcelableExtra(
                KEY_ORIGINAL_PORT_FORWARDING_RULE,
                PortForwardingRuleViewModel::class.java,
            )
        } else {
            getIntent()?.getParcelableExtra<Parcelable?>(KEY_ORIGINAL_PORT_FORWARDING_RULE) as? PortForwardingRuleViewModel
        }
    }

    override fun getCurrent(): PortForwardingRuleViewModel? = rule

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getToolbar().setNavigationOnClickListener { view: View? -> this.onNavigationClick(view) }
        // Saved state takes priority, so edits made before recreation are not overwritten by the
        // intent's copy.
        if (savedInstanceState != null) {
            setRule(savedInstanceState.getParcelable(KEY_EDITED_PORT_FORWARDING_RULE))
        } else {
            setRule(
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    getIntent()?.getParcelableExtra(
                        KEY_EDITED_PORT_FORWARDING_RULE,
                        PortForwardingRuleViewModel::class.java,
                    )
                } else {
                    getIntent()?.getParcelableExtra<Parcelable?>(
                        KEY_EDITED_PORT_FORWARDING_RULE,
                    ) as? PortForwardingRuleViewModel
                },
            )
            // Whether an original exists decides the mode: an intent from the no-rule newIntent
            // has no original, so startNewRule runs.
            val existingRule = getValue()
            if (existingRule != null) {
                navigator.loadExistingRule()
            } else {
                navigator.startNewRule()
            }
        }
    }

    fun setRule(rule: PortForwardingRuleViewModel?) {
        this.rule = rule
    }

    /**
     * A null edited rule is saved as null, and restores as null.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        outState.putParcelable(KEY_EDITED_PORT_FORWARDING_RULE, getCurrent())
        super.onSaveInstanceState(outState)
    }

    override fun getValue(): PortForwardingRuleViewModel? = originalRule

    companion object {
        const val KEY_ORIGINAL_PORT_FORWARDING_RULE = "keyOriginalPortForwardingRule"
        const val KEY_EDITED_PORT_FORWARDING_RULE = "keyEditedPortForwardingRule"

        fun newIntent(context: Context): Intent = Intent(context, PortForwardingCreateItemActivity::class.java)

        /**
         * The same rule goes under both keys, so editing starts from the original and getValue
         * still has it for comparison.
         */
        fun newIntent(
            context: Context,
            rule: PortForwardingRuleViewModel,
        ): Intent {
            val intent =
                Intent(context, PortForwardingCreateItemActivity::class.java).apply {
                    putExtra(KEY_ORIGINAL_PORT_FORWARDING_RULE, rule)
                    putExtra(KEY_EDITED_PORT_FORWARDING_RULE, rule)
                }
            return intent
        }
    }
}
