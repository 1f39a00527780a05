/*
 * Shows a one-field form for requesting a password reset. Each text change is checked by the
 * presenter's email check, which enables or disables the submit button, and a tap sends the
 * entered text to the presenter. Submitting disables the button, and the EmptyView and snackbar
 * callbacks turn it back on so the user can try again.
 */
package app.screens

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.common.collectText
import app.common.hideKeyboard
import app.intent.ForgotPasswordNavigator
import app.presenter.PasswordResetPresenter
import app.ui.binding.InputFormBinding
import app.view.EmptyView
import javax.inject.Inject

public class ForgotPasswordFragment : BaseFragment2() , EmptyView {

  override val screenName: String = ForgotPasswordFragment.SCREEN_NAME

  @Inject override lateinit var navigator: ForgotPasswordNavigator

  private lateinit var binding: InputFormBinding

  @Inject override lateinit var presenter: PasswordResetPresenter

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    binding = InputFormBinding.inflate(inflater, container, false)
    return binding.root
  }

  override fun onViewCreated(
    view: View,
    savedInstanceState: Bundle?
  ) {
    super.onViewCreated(view, savedInstanceState)
    binding.apply {
      toolbar.setNavigationOnClickListener { navigateBack(view) }
      inputField.collectText(
          dispatchers = dispatchers,
          cs = this@ForgotPasswordFragment,
          message = "Error listening to password text changes in ForgotPasswordFragment.") {
          // The text may be null, so orEmpty turns it into a string before the check. The button
          // state follows every edit.
          submitButton.isEnabled = presenter.isValidEmail(it.orEmpty())
        }
      submitButton.setOnClickListener { onSubmitClicked(this, it) }
    }
  }

  private fun navigateBack(view: View) {
    navigator.goBack()
  }

  private fun onSubmitClicked(
    binding: InputFormBinding,
    view: View
  ) {
    view.hideKeyboard()
    // Disabling the tapped button blocks a second request while this one is pending.
    view.isEnabled = false
    presenter.requestPasswordReset(binding.inputField.text.toString())
  }

  override fun showEmptyView() {
    // Turns submit back on after onSubmitClicked disabled it, so another attempt is possible.
    binding.submitButton.isEnabled = true
  }

  override fun showSnackbar(onRetry: (() -> Unit)?) {
    super.showSnackbar(onRetry)
    // Keeps the base snackbar behaviour, then turns submit back on for another attempt.
    binding.submitButton.isEnabled = true
  }

  public companion object {
    public fun newInstance(): ForgotPasswordFragment = ForgotPasswordFragment()

    private const val SCREEN_NAME: String = "ForgotPassword"
  }
}
