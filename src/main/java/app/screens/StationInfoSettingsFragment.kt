/*
 * Shows three read-only station values in cells under a toolbar. Each resume asks the presenter to
 * load the unit info. The NoticeView callbacks then write the MAC address, IP address and version
 * into the end text of the second, first and third cells.
 */
package app.screens

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.common.setGoneUnless
import app.intent.SingleDepProductV1
import app.presenter.UnitInfoViewModel
import app.ui.binding.CellListBinding
import app.view.NoticeView

class StationInfoSettingsFragment :
	BaseFragment2(),
	NoticeView {

	override lateinit var navigator: SingleDepProductV1

	override lateinit var presenter: UnitInfoViewModel

	private lateinit var binding: CellListBinding

	override val screenName = "StationInfoSettings"

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View {
		binding = CellListBinding.inflate(inflater, container, false)
		return binding.root
	}

	override fun onResume() { super.onResume()
		// Runs on every resume, so the values reload each time the screen returns.
		presenter.loadUnitInfo()
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		with(binding) {
			super.onViewCreated(view, savedInstanceState)
			toolbar.setNavigationOnClickListener(::onNavigationClick)
			// The cells show only their end text, so their second line is hidden.
			secondCell.binding.detailView.setGoneUnless(false)
			firstCell.binding.detailView.setGoneUnless(false)
			thirdCell.binding.detailView.setGoneUnless(false)
		}
	}

	private fun onNavigationClick(view: View) {
		navigator.navigateBack()
	}

	/**
	 * The notice callbacks only set end text; the hidden detail lines were already set in
	 * onViewCreated.
	 */
	override fun showNotice(macAddress: String) {
		binding.secondCell.endText = macAddress
	}

	override fun showNoticeTitle(ipAddress: String) {
		binding.firstCell.endText = ipAddress
	}

	override fun showNoticeBody(version: String) {
		binding.thirdCell.endText = version
	}

	/**
	 * create passes no arguments, so presenter must be assigned elsewhere before onResume calls
	 * it.
	 */
	companion object Factory {
		fun create() = StationInfoSettingsFragment()
	}
}
