/*
 * A vertical form cell with a title, a helper text, an optional switch and name and password
 * inputs, set up for one NetworkType read from the XML networkType attribute. The init block
 * inflates and binds the layout and reads that attribute, while the per-type wiring of texts,
 * length limits, listeners and flow collectors happens only in applyNetworkType, which runs on
 * every window attach. Each attach creates a fresh SupervisorJob that, with the main dispatcher,
 * forms the scope for the button-click and text collectors, and detaching cancels it. Public
 * properties and setters write straight into the bound views, so they need the binding, which
 * exists only outside edit mode.
 */
package com.norrovex.quasar.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.CompoundButton
import android.widget.LinearLayout
import android.transition.TransitionManager
import app.common.clicks
import app.common.collectText
import app.common.limitLength
import app.common.setGoneUnless
import app.common.setGoneUnlessBlock
import app.common.setHintText
import app.common.integerLazy
import app.common.stringLazy
import app.coroutines.DispatchersHolder
import app.logging.GlobalLogger
import app.res.LayoutIds
import app.res.StringIds
import app.res.StringRes
import app.res.StyleableRes
import app.ui.binding.LoginFormBinding
import network.NetworkType
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class ToggableNetworkCell(
    context: Context,
    attrs: AttributeSet?
): LinearLayout(context, attrs), CoroutineScope {
    /**
     * Assigned in onAttachedToWindow and cancelled in onDetachedFromWindow; reading
     * coroutineContext before the first attach throws because this is still uninitialized.
     */
    private lateinit var job: Job
    private val dispatchers = DispatchersHolder.getInstance()

    /**
     * Set once in init from the styled attribute, so every when over it below picks behaviour for
     * the view's whole lifetime.
     */
    var networkType: NetworkType = NetworkType.PRIMARY
        private set

    /**
     * A property initializer stores into the backing field without running the setter, so these
     * defaults do not touch binding before init creates it; only later assignments call the apply
     * functions.
     */
    var toggleEnabled: Boolean = true
        set(value) {
            field = value
            applyToggleEnabled()
        }

    var titleVisible: Boolean = true
        set(value) {
            field = value
            applyTitleVisible()
        }

    var descriptionVisible: Boolean = true
        set(value) {
            field = value
            applyDescriptionVisible()
        }

    /**
     * Assigning this applies per-type rules rather than the value alone: FIVE_GHZ always disables
     * both fields and makes them unfocusable, GUEST always locks the name and lets only the
     * password follow the value, and PRIMARY and PREPROVISIONING let both fields follow it.
     */
    var editableFieldsAreEnabled: Boolean = false
        set(value) {
            field = value
            when (networkType) {
                NetworkType.PRIMARY -> {
                    binding.toggableNetworkCellNameEditText.isEnabled = value
                    binding.toggableNetworkCellPasswordEditText.isEnabled = value
                }
                NetworkType.FIVE_GHZ -> {
                    binding.toggableNetworkCellNameEditText.isEnabled = false
                    binding.toggableNetworkCellNameEditText.isFocusable = false
                    binding.toggableNetworkCellPasswordEditText.isFocusable = false
                    binding.toggableNetworkCellPasswordEditText.isEnabled = false
                }
                NetworkType.GUEST -> {
                    binding.toggableNetworkCellNameEditText.isEnabled = false
                    binding.toggableNetworkCellNameEditText.isFocusable = false
                    binding.toggableNetworkCellPasswordEditText.isEnabled = value
                }
                NetworkType.PREPROVISIONING -> {
                    binding.toggableNetworkCellNameEditText.isEnabled = value
                    binding.toggableNetworkCellPasswordEditText.isEnabled = value
                }
            }
        }

    val maxSsidLength = 31

    interface NetworkChangeListener

    // No listener is retained: the getter always yields null and the setter discards its argument.
    var networkChangeListener: NetworkChangeListener?
        get() = null
        set(value) {}

    interface GenerateClickListener

    // No listener is retained: the getter always yields null and the setter discards its argument.
    var generateClickListener: GenerateClickListener?
        get() = null
        set(value) {}

    /**
     * Reading returns the text typed into the name field, while writing sets only the hint on the
     * surrounding input layout, so the two sides touch different views.
     */
    var name: String?
        get() {
            return this.binding.toggableNetworkCellNameEditText.text?.toString()
        }
        set(value) {
            this.binding.toggableNetworkCellNameTextInputLayout.setHintText(value)
        }

    var nameError: String?
        get() {
            // When no error is shown, error is null and this returns null.
            return this.binding.toggableNetworkCellNameTextInputLayout.error?.toString()
        }
        set(value) {
            this.binding.toggableNetworkCellNameTextInputLayout.error = value
        }

    /**
     * Same split as name: reads come from the edit text, writes go to the layout hint.
     */
    var password: String?
        get() {
            return this.binding.toggableNetworkCellPasswordEditText.text?.toString()
        }
        set(value) {
            this.binding.toggableNetworkCellPasswordTextInputLayout.setHintText(value)
        }

    var passwordError: String?
        get() {
            // When no error is shown, error is null and this returns null.
            return this.binding.toggableNetworkCellPasswordTextInputLayout.error?.toString()
        }
        set(value) {
            binding.toggableNetworkCellPasswordTextInputLayout.error = value
        }

    private val generateNameTitle by stringLazy(StringRes.generate_name_title)
    private val generatePasswordTitle by stringLazy(StringRes.generate_password_title)

    private val primaryHeader by stringLazy(StringRes.primary_header)
    private val primaryHelper by stringLazy(StringRes.primary_helper)
    private val fiveGhzHeader by stringLazy(StringRes.five_ghz_header)
    private val fiveGhzHelper by stringLazy(StringRes.five_ghz_helper)
    private val guestHeader by stringLazy(StringRes.guest_header)
    private val guestHelper by stringLazy(StringRes.guest_helper)
    private val preprovisioningHeader by stringLazy(StringRes.preprovisioning_header)
    private val preprovisioningHelper by stringLazy(StringRes.preprovisioning_helper)

    /**
     * Read through the integerLazy delegate and applied by applyNetworkType to the password field
     * for every type except FIVE_GHZ.
     */
    private val passwordMaxLength by integerLazy(LayoutIds.password_max_length)

    private lateinit var binding: LoginFormBinding

    init {
        // In the layout editor nothing is inflated and binding stays uninitialized, so any setter
        // or apply function that touches binding would throw there.
        if (!isInEditMode) {
            orientation = LinearLayout.VERTICAL
            binding = LoginFormBinding.bind(
                LayoutInflater.from(context).inflate(StringIds.toggable_network_cell, this)
            )

            val array = context.obtainStyledAttributes(
                attrs,
                StyleableRes.ToggableNetworkCell
            )
            // When the attribute is absent, 0 is passed to NetworkType.fromInt.
            networkType = NetworkType.fromInt(
                array.getInt(StyleableRes.ToggableNetworkCell_networkType, 0)
            )
            // The typed array is recycled right after its single read.
            array.recycle()
        }
    }

    /**
     * Runs on each attach, after the fresh job exists, so every collector launched here belongs to
     * that attach and ends on the next detach; the listener lambdas it installs are declared below
     * init but are already initialized by the time the view is attached.
     */
    private fun applyNetworkType() {
        when (networkType) {
            NetworkType.PRIMARY -> {
                binding.switchCell.titleTextView?.text = primaryHeader
                // PRIMARY and PREPROVISIONING hide the switch here, but a later assignment of
                // toggleEnabled = true calls applyToggleEnabled and can show it again, so the
                // order of the two matters.
                binding.switchCell.switch?.setGoneUnless(false)
                binding.toggableNetworkCellDescriptionTextView.text = primaryHelper
                binding.toggableNetworkCellPasswordEditText.limitLength(passwordMaxLength)
            }

            // FIVE_GHZ sets only the texts: no password length limit here and, further down, no
            // generate-button collectors.
            NetworkType.FIVE_GHZ -> {
                binding.switchCell.titleTextView?.text = fiveGhzHeader
                binding.toggableNetworkCellDescriptionTextView.text = fiveGhzHelper
            }

            NetworkType.GUEST -> {
                binding.switchCell.titleTextView?.text = guestHeader
                binding.toggableNetworkCellDescriptionTextView.text = guestHelper
                binding.toggableNetworkCellPasswordEditText.limitLength(passwordMaxLength)
            }

            NetworkType.PREPROVISIONING -> {
                binding.switchCell.titleTextView?.text = preprovisioningHeader
                binding.switchCell.switch?.setGoneUnless(false)
                binding.toggableNetworkCellDescriptionTextView.text = preprovisioningHelper
                binding.toggableNetworkCellPasswordEditText.limitLength(passwordMaxLength)
            }
        }

        // These listeners are set again on each attach, and each call replaces the previous
        // listener, so repeated attaches do not stack them.
        binding.switchCell.switch?.setOnCheckedChangeListener(onToggleChanged)
        binding.toggableNetworkCellNameEditText.setOnFocusChangeListener(onNameFocusChanged)
        binding.toggableNetworkCellPasswordEditText.setOnFocusChangeListener(onPasswordFocusChanged)

        // Launched in this scope, the click collection stops when job is cancelled; the catch step
        // logs a failed flow through GlobalLogger instead of letting the exception reach the
        // scope.
        if (networkType == NetworkType.PRIMARY || networkType == NetworkType.PREPROVISIONING) {
            binding.generateNameButton
                .clicks()
                .onEach {
                    generateClickListener
                }
                .catch { t ->
                    GlobalLogger.shared.error(
                        "Error listening to Primary Name Generator Button click event.",
                        t
                    )
                }
                .launchIn(this)
        }

        binding.generateNameButton.text = generateNameTitle

        // Password-generate clicks are collected for PRIMARY, PREPROVISIONING and GUEST with their
        // own log messages; FIVE_GHZ falls to the empty branch.
        when (networkType) {
            NetworkType.PRIMARY, NetworkType.PREPROVISIONING -> {
                binding.generatePasswordButton
                    .clicks()
                    .onEach {
                        generateClickListener
                    }
                    .catch { t ->
                        GlobalLogger.shared.error(
                            "Error listening to Primary Password Generator Button click event.",
                            t
                        )
                    }
                    .launchIn(this)
            }
            NetworkType.GUEST -> {
                binding.generatePasswordButton
                    .clicks()
                    .onEach {
                        generateClickListener
                    }
                    .catch { t ->
                        GlobalLogger.shared.error(
                            "Error listening to Guest Password Generator Button click event.",
                            t
                        )
                    }
                    .launchIn(this)
            }
            else -> {}
        }

        binding.generatePasswordButton.text = generatePasswordTitle

        // Both text collectors receive this view as their scope, which ties them to the current
        // attach's job.
        binding.toggableNetworkCellNameEditText.collectText(dispatchers, this) { s: String ->
            networkChangeListener
        }

        // FIVE_GHZ takes the empty else branch.
        binding.toggableNetworkCellPasswordEditText.collectText(dispatchers, this) { s: String ->
            when (networkType) {
                NetworkType.PRIMARY -> networkChangeListener
                NetworkType.PREPROVISIONING -> networkChangeListener
                NetworkType.GUEST -> networkChangeListener
                else -> {}
            }
        }
    }

    private fun applyToggleEnabled() {
        binding.switchCell.switch?.setGoneUnless(toggleEnabled)
    }

    private fun applyTitleVisible() {
        binding.switchCell.titleTextView?.setGoneUnless(titleVisible)
    }

    /**
     * The switch state and the visibility of both input layouts come from the same isOn, so the
     * fields show only while the switch is on; user flips reach here through onToggleChanged.
     */
    fun setToggleOn(isOn: Boolean) {
        binding.switchCell.switch?.setCheckedSilently(isOn)
        binding.toggableNetworkCellNameTextInputLayout.setGoneUnlessBlock {
            isOn
        }
        binding.toggableNetworkCellPasswordTextInputLayout.setGoneUnlessBlock {
            isOn
        }
    }

    /**
     * Only PRIMARY applies the length; for the other three types the call changes nothing.
     */
    fun setMaxSsidLength(length: Int) {
        when (networkType) {
            NetworkType.PRIMARY -> {
                binding.toggableNetworkCellNameEditText.limitLength(length)
            }
            NetworkType.GUEST -> {
            }
            NetworkType.PREPROVISIONING -> {
            }
            NetworkType.FIVE_GHZ -> {
            }
        }
    }

    private fun applyDescriptionVisible() {
        binding.toggableNetworkCellDescriptionTextView.setGoneUnless(descriptionVisible)
    }

    /**
     * A user flip of the switch goes through setToggleOn, which also sets the switch to the same
     * checked value via setCheckedSilently.
     */
    private val onToggleChanged = { _: CompoundButton, checked: Boolean ->
        setToggleOn(checked)
    }

    /**
     * The delayed transition starts only on gaining focus, so showing the generate button is
     * animated while hiding it on focus loss is not; the button is visible only while the name
     * field has focus.
     */
    private val onNameFocusChanged = { view: View, hasFocus: Boolean ->
        if (hasFocus) {
            TransitionManager.beginDelayedTransition(this)
        }
        binding.generateNameButton.setGoneUnless(hasFocus)
    }

    /**
     * Same rule for the password field and its generate button.
     */
    private val onPasswordFocusChanged = { view: View, hasFocus: Boolean ->
        if (hasFocus) {
            TransitionManager.beginDelayedTransition(this)
        }
        binding.generatePasswordButton.setGoneUnless(hasFocus)
    }

    /**
     * Built on each read from the current job and the main dispatcher; because the job is a
     * SupervisorJob, one failed child does not cancel the other collectors.
     */
    override val coroutineContext: CoroutineContext
        get() = job + dispatchers.mainDispatcher()

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // A new job is needed because a cancelled job cannot start new coroutines, and the view
        // can be attached again after a detach.
        job = SupervisorJob()
        applyNetworkType()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Cancelling stops every collector started in applyNetworkType during this attach.
        job.cancel()
    }
}
