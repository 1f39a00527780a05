/*
 * Shows a list of services in a RecyclerView backed by an injected delegate adapter, and passes
 * user choices to the injected view model. onViewCreated attaches the adapter, asks the view model
 * to load service ids and then to announce the change. Icon taps and the positive and negative
 * answers of the rule-type dialog are forwarded to the view model, while the toolbar's up button
 * goes straight to the navigator. When content is ready, the list scrolls smoothly back to its
 * first item and the app bar expands.
 */
package app.screens

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import app.dialog.RuleTypeDialog
import app.factory2.DelegateAdapter
import app.factory2.IconCardItemDelegate
import navigation.ScreentimeRuleActions as ScreentimeNoRulesNavigator
import app.presenter.ServiceListViewModel
import app.ui.binding.AppBarListBinding
import javax.inject.Inject
import app.util.Lazies

class ScreentimeNoRulesFragment: BaseFragment2(), IconCardItemDelegate.IconCardClickListener, RuleTypeDialog.RuleTypeSelectedListener {
    @Inject protected lateinit var presenter6: ServiceListViewModel
    override val presenter: ServiceListViewModel
        get() = presenter6
    @Inject protected lateinit var navigator4: ScreentimeNoRulesNavigator
    override val navigator: ScreentimeNoRulesNavigator
        get() = navigator4
    @Inject lateinit var delegateAdapter: DelegateAdapter
    private lateinit var binding: AppBarListBinding
    private val screenName4: String = "ScreentimeNoRulesList"
    override val screenName: String
        get() = screenName4

    // Stays null when the fragment had no context on first use
    private val listScroller: LinearSmoothScroller? by Lazies.create {
        context?.let { LinearSmoothScroller(it) }
    }

    companion object Factory {
        fun create(): ScreentimeNoRulesFragment {
            return ScreentimeNoRulesFragment()
        }
    }

    override fun onContentReady() {
        val binding = binding
        // Position 0 is the first item, so the scroll always returns to the top of the list.
        listScroller?.targetPosition = 0
        binding.recyclerView.layoutManager?.startSmoothScroll(listScroller)
        binding.appBarLayout.setExpanded(true)
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        binding.toolbar.setNavigationOnClickListener(this::onNavigateUp)
        with(binding.recyclerView) {
            adapter = delegateAdapter
            layoutManager = LinearLayoutManager(context)
            // Declares that adapter changes do not change the RecyclerView's own size, so it can
            // skip a full relayout when items change.
            setHasFixedSize(true)
        }

        // Ids are loaded before the change notification, so listeners see the loaded set.
        presenter6.loadServiceIds()
        presenter6.notifyServicesChanged()
    }

    override fun onIconSelected(serviceID: Int) {
        presenter6.onServiceSelected(serviceID)
    }

    /**
     * A positive answer in the rule-type dialog goes to home, and a negative one goes to contact.
     */
    override fun onPositiveSelected() {
        presenter6.navigateToHome()
    }

    override fun onNegativeSelected() {
        presenter6.navigateToContact()
    }

    /**
     * Up navigation goes directly to the navigator, not through the view model.
     */
    private fun onNavigateUp(view: View) {
        navigator4.goBack()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = AppBarListBinding.inflate(inflater, container, false)
        return binding.root
    }

}
