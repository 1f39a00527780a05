/*
 * Shows one issue as a title and detail pair under a toolbar. Back navigation is a plain listener,
 * while action button clicks are collected as a flow that calls the navigator. The issue is
 * requested from the presenter once per view creation, and the answer comes back through showPair.
 */
package app.screens

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.common.clicks
import app.intent.IssueDetailNavigator
import app.logging.GlobalLogger
import app.presenter.IssuePresenter
import app.ui.binding.ToolbarAppBarBinding
import app.view.PairView
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class IssueDetailFragment :
	BaseFragment2(),
	PairView {

	override lateinit var navigator: IssueDetailNavigator

	override lateinit var presenter: IssuePresenter

	private lateinit var binding: ToolbarAppBarBinding

	override val screenName = "IssueDetail"

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View {
		binding = ToolbarAppBarBinding.inflate(inflater, container, false)
		return binding.root
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		with(binding) {
			super.onViewCreated(view, savedInstanceState)
			toolbar.setNavigationOnClickListener(::onNavigationClick)
			with(actionButton) {
				// flowOn affects only the operators above it, so clicks and the onEach navigator
				// call run on the default dispatcher. catch then logs upstream errors, after which
				// the collection ends and later clicks go unhandled. launchIn uses the fragment
				// itself as the CoroutineScope.
				clicks().onEach {
					navigator.navigateToDetails()
				}.flowOn(
					dispatchers.defaultDispatcher()
				).catch {
					GlobalLogger.shared.error(
						"Error listening to click events in IssueDetailFragment.",
						it
					)
				}.launchIn(this@IssueDetailFragment)
			}
			// This runs in onViewCreated rather than onResume, so the issue is loaded once per
			// created view.
			presenter.showIssue()
		}
	}

	private fun onNavigationClick(view: View) {
		navigator.navigateBack()
	}

	/**
	 * title goes into the subtitle view and detail into the title view.
	 */
	override fun showPair(title: String, detail: String) {
		with(binding) {
			subtitle.text = title
			this.title.text = detail
		}
	}

	companion object Factory {
		fun create() = IssueDetailFragment()
	}
}
