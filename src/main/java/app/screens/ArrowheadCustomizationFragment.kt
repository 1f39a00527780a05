/*
 * Shows a toolbar with a save action over a list of arrowhead items, and hands user actions to a
 * presenter and a navigator. Item clicks go to presenter.onAmbientItemSelected, save goes to
 * presenter.applyAmbientConfig, and back goes to the navigator. The presenter controls whether
 * save is visible by calling showProgress and hideProgress. onViewCreated attaches the injected
 * adapter and layout manager, then starts presenter.observeRouterSettings.
 */
package app.screens

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.factory2.ArrowheadItemDelegate
import app.factory2.DelegateAdapter
import app.intent.ArrowheadNavigator
import app.presenter.ArrowheadCustomizationSettingsPresenter
import app.res.StyleIds
import app.res.ViewIds
import app.ui.binding.RecyclerToolbarBinding
import app.view.CombinedView
import app.viewmodel.ArrowheadCustomizationItemViewModel

class ArrowheadCustomizationFragment : BaseFragment2(),
    CombinedView,
    ArrowheadItemDelegate.ArrowheadClickListener {

    public override lateinit var navigator: ArrowheadNavigator
    public override lateinit var presenter: ArrowheadCustomizationSettingsPresenter
    /**
     * This and adapterLayoutManager must be assigned before onViewCreated reads them, because
     * reading an unset lateinit property throws.
     */
    lateinit var delegateAdapter: DelegateAdapter
    lateinit var adapterLayoutManager: RecyclerView.LayoutManager

    protected override val screenName = "ArrowheadCustomizationSettings"
    private lateinit var binding: RecyclerToolbarBinding

    private fun onBackClicked(itemView: View) {
        navigator.goBack()
    }

    private fun onMenuItemClicked(menuItem: MenuItem): Boolean {
        // Returning true marks the click as handled. Any other item id returns false, so the
        // toolbar treats it as unhandled.
        return when (menuItem.itemId) {
            ViewIds.actionSave -> {
                presenter.applyAmbientConfig()
                true
            }
            else -> {
                false
            }
        }
    }

    override fun onArrowheadClick(item: ArrowheadCustomizationItemViewModel) {
        presenter.onAmbientItemSelected(item)
    }

    override fun showProgress() {
        // Hides save. findItem returns null until saveMenu is inflated, so before that this does
        // nothing.
        binding.toolbar?.menu?.findItem(ViewIds.actionSave)?.isVisible = false
    }

    override fun hideProgress() {
        binding.toolbar?.menu?.findItem(ViewIds.actionSave)?.isVisible = true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is stored before its root is returned, so onViewCreated and the presenter
        // callbacks can reach its views.
        return RecyclerToolbarBinding
            .inflate(inflater)
            .also { binding = it }
            .root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.apply {
            // The menu must be inflated before showProgress, or findItem finds nothing and save
            // stays visible. Save stays hidden until the presenter calls hideProgress.
            inflateMenu(StyleIds.saveMenu)
            showProgress()
            setNavigationOnClickListener { onBackClicked(it) }
            setOnMenuItemClickListener { onMenuItemClicked(it) }
        }
        binding.recyclerView.apply {
            adapter = delegateAdapter
            layoutManager = adapterLayoutManager
            // With no item animator, adapter updates appear at once. setHasFixedSize says content
            // changes do not change the RecyclerView's own size.
            itemAnimator = null
            setHasFixedSize(true)
        }
        // Observation starts only after the toolbar and list are set up, so the presenter's first
        // calls find them ready.
        presenter.observeRouterSettings()
    }

    companion object {
        fun create(): ArrowheadCustomizationFragment = ArrowheadCustomizationFragment()
    }
}
