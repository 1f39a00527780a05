/*
 * Runs a change-password form with three fields: the current password, the new password and its
 * confirmation. Text changes stream to the presenter as they happen, and the new and confirm
 * fields each send both values together. The toolbar submit item hides the keyboard and triggers
 * the presenter's submit. The presenter answers through the NavigationView methods, which set
 * error text on single fields and show or hide the submit item as a progress signal.
 */
package app.screens

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.res.R
import app.common.collectText
import app.common.hideKeyboard
import app.delegate.LazyViewDelegate
import app.intent.PasswordNavigator
import app.presenter.ChangePasswordPresenter
import app.ui.binding.ToolbarFormBinding
import app.view.NavigationView

class ChangePasswordFragment : BaseFragment2(), NavigationView {
  public override lateinit var navigator: PasswordNavigator
  public override lateinit var presenter: ChangePasswordPresenter

  private lateinit var binding: ToolbarFormBinding

  override val screenName: String = "ChangePassword"

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    binding = ToolbarFormBinding.inflate(inflater, container, false)
    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    with(binding) {
      super.onViewCreated(view, savedInstanceState)
      with(toolbar) {
        inflateMenu(R.menu.submit)
        // This runs right after inflating the menu, so the submit item already exists and the form
        // starts with submit hidden until hideProgress is called.
        showProgress()
        setNavigationOnClickListener { navigator.navigateUp() }
        setOnMenuItemClickListener {
          hideKeyboard()
          presenter.submit()
          true
        }
      }
      // Copies each field's typeface onto its layout so the label and error text match the field.
      secondInputLayout.typeface = secondInput.typeface
      thirdInputLayout.typeface = thirdInput.typeface
      firstInputLayout.typeface = firstInput.typeface
      secondInput.collectText(dispatchers, this@ChangePasswordFragment, message = "Error listeing to text changes for current password in ChangePasswordFragment.") { presenter.onPasswordChanged(it.orEmpty()) }
      // Each edit in the new-password field is sent with the current confirm text, read through
      // the delegate, and null texts become empty strings.
      thirdInput.collectText(dispatchers, this@ChangePasswordFragment) { presenter.changePasswordAsync(it.orEmpty(), confirmNewPassword ?: "") }
      // Likewise, each confirmation edit is paired with the current new-password text.
      firstInput.collectText(dispatchers, this@ChangePasswordFragment) { presenter.changePasswordAsync(newPassword ?: "", it.orEmpty()) }
    }
  }

  override fun showTab(text: String?) {
    with(binding.thirdInputLayout) {
      isErrorEnabled = text != null
      error = text
    }
  }

  /**
   * Unlike the other two error setters, this leaves isErrorEnabled untouched.
   */
  override fun showBackStack(text: String?) {
    binding.secondInputLayout.error = text
  }

  override fun navigateTo(text: String?) {
    with(binding.firstInputLayout) {
      isErrorEnabled = text != null
      error = text
    }
  }

  override fun showProgress() {
    binding.toolbar.menu?.findItem(R.id.submit)?.isVisible = false
  }

  override fun hideProgress() {
    binding.toolbar.menu?.findItem(R.id.submit)?.isVisible = true
  }

  private val newPassword: String? by LazyViewDelegate { binding.thirdInput }

  private val confirmNewPassword: String? by LazyViewDelegate { binding.firstInput }

  companion object Factory {
    fun newInstance() = ChangePasswordFragment()
  }
}
