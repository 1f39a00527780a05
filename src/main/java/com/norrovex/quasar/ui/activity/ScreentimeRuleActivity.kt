/*
 * Keeps a restriction that is being edited alive across recreation and exposes it through
 * ValueHolder: getValue gives the original and getCurrent gives the edited copy. createIntent
 * always stores the model as the edited value. For an existing rule it also stores the model as
 * the original, so a null original marks a new rule. onCreate restores the edited value from saved
 * state if there is one. Otherwise it reads it from the intent and asks the navigator to show the
 * default restriction. onSaveInstanceState writes the current edit back under the same key.
 */
package com.norrovex.quasar.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import app.ui.di.ValueHolder
import app.ui.binding.FrameBinding as ContentFrameBinding
import app.model3.RestrictionModel
import navigation.ScreentimeRuleNavigationHandler
import app.presenter.PlaceholderPresenter
import app.util.Lazies

class ScreentimeRuleActivity : BaseActivity(), ValueHolder {
    companion object {
        fun createIntent(
            context: Context,
            restrictionModel: RestrictionModel,
            isNew: Boolean,
        ): Intent = Intent(context, ScreentimeRuleActivity::class.java).apply {
            putExtra("editedRestrictionKey", restrictionModel)
            // When isNew is true no original extra is written, so originalRestriction and
            // getValue() return null.
            if (!isNew) {
                putExtra("originalRestrictionKey", restrictionModel)
            }
        }
    }

    override lateinit var navigator: ScreentimeRuleNavigationHandler

    lateinit var sessionPresenter: PlaceholderPresenter

    private val trackedScreenName = "ScreentimeRule"

    override val isRootScreen: Boolean = false

    /**
     * On API 33 and later the typed getParcelableExtra is used. Older versions use the deprecated
     * untyped call with a safe cast, which yields null for a parcelable of another type.
     */
    protected val originalRestriction: RestrictionModel? by Lazies.create {
        if (Build.VERSION.SDK_INT >= 33)
            intent?.getParcelableExtra("originalRestrictionKey", RestrictionModel::class.java)
        else @Suppress("DEPRECATION")
            intent?.getParcelableExtra<Parcelable>("originalRestrictionKey") as? RestrictionModel
    }

    override val binding: ContentFrameBinding by lazy(LazyThreadSafetyMode.NONE) {
        ContentFrameBinding.inflate(layoutInflater)
    }

    private var editedRestriction: RestrictionModel? = null

    override fun getValue(): RestrictionModel? = originalRestriction

    override fun getCurrent(): RestrictionModel? = editedRestriction

    override fun accept(value: Any?) {
        // The unchecked cast accepts null but throws ClassCastException for any non-null value
        // that is not a RestrictionModel.
        setEditedRestriction(value as RestrictionModel?)
    }

    fun setEditedRestriction(editedRestriction: RestrictionModel?) {
        this.editedRestriction = editedRestriction
    }

    val navigationHandler get() = navigator

    val sessionTracker get() = sessionPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Saved state takes priority over the intent, so an edit survives rotation.
        // showDefaultRestriction runs only on a fresh start.
        if (savedInstanceState != null) {
            setEditedRestriction(savedInstanceState.getParcelable("editedRestrictionKey"))
        } else {
            setEditedRestriction(
                if (Build.VERSION.SDK_INT >= 33)
                    intent?.getParcelableExtra("editedRestrictionKey", RestrictionModel::class.java)
                else @Suppress("DEPRECATION")
                    intent?.getParcelableExtra<Parcelable>("editedRestrictionKey") as? RestrictionModel
            )

            navigationHandler.showDefaultRestriction()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // The key matches the intent extra's key, so onCreate's restore branch reads back exactly
        // what is saved here.
        outState.putParcelable("editedRestrictionKey", getCurrent())

        super.onSaveInstanceState(outState)
    }

    override val screenName: String
        get() = trackedScreenName
}
