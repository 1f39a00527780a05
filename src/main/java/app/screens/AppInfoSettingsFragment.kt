/*
 * Builds the app info settings screen as a list of cells. It wires the toolbar and three cells to
 * navigator calls. On every resume it asks the presenter for the version and title, and the
 * LoadingView callbacks then write into the cells. The binding is created in onCreateView, so each
 * later method depends on that step having run.
 */
package app.screens

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.common.setGoneUnless
import app.intent.SingleDepProductG
import app.presenter.AboutPresenter
import app.ui.binding.FlexibleCellsBinding
import app.view.LoadingView

class AppInfoSettingsFragment :
	BaseFragment2(),
	LoadingView {

	override lateinit var navigator: SingleDepProductG

	override lateinit var presenter: AboutPresenter

	private lateinit var binding: FlexibleCellsBinding

	override val screenName = "AppInfoSettings"

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View {
		// binding is lateinit, so a presenter callback arriving before this line would throw
		// UninitializedPropertyAccessException.
		binding = FlexibleCellsBinding.inflate(inflater, container, false)
		return binding.root
	}

	/**
	 * Both requests run on every resume, not just once, so coming back to the screen refreshes the
	 * cells.
	 */
	override fun onResume() { super.onResume()
		presenter.showVersion()
		presenter.showAppTitle()
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		with(binding) {
			super.onViewCreated(view, savedInstanceState)
			toolbar.setNavigationOnClickListener(::onNavigationClick)
			// thirdCell opens the first option and fourthCell the third; firstCell and lastCell
			// get no click listener here.
			thirdCell.setOnClickListener(::onFirstOptionClick)
			secondCell.setOnClickListener(::onSecondOptionClick)
			fourthCell.setOnClickListener(::onThirdOptionClick)
		}
	}

	private fun onNavigationClick(view: View) {
		navigator.navigateBack()
	}

	private fun onFirstOptionClick(view: View) {
		navigator.openFirstOption()
	}

	private fun onSecondOptionClick(view: View) {
		navigator.openSecondOption()
	}

	private fun onThirdOptionClick(view: View) {
		navigator.openThirdOption()
	}

	/**
	 * Passes false to setGoneUnless on firstCell; showInfo later fills it and passes true.
	 */
	override fun showLoading() {
		binding.firstCell.setGoneUnless(false)
	}

	override fun showInfo(environment: String) {
		with(binding) {
			firstCell.endText = environment
			firstCell.setGoneUnless(true)
		}
	}

	/**
	 * Only the end text changes; lastCell's visibility is left as it is.
	 */
	override fun showWarning(version: String) {
		binding.lastCell.endText = version
	}

	companion object Factory {
		fun create() = AppInfoSettingsFragment()
	}
}
