/*
 * Shows port forwarding rules in a list with a floating action button. When the presenter toggles,
 * it switches between the list and an empty message. Rule clicks open the rule through the
 * navigator, the FAB calls presenter.onContinue, and back calls navigator.goBack. A scroll
 * listener built around the FAB is created in onViewCreated and attached only between onResume and
 * onPause. presenter.observeRules is called on every resume. delegateAdapter must be set before
 * the view is created.
 */
package app.screens

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.common.getTintedDrawable
import app.common.postWith
import app.common.setGoneUnless
import app.common.setInvisibleUnlessBlock
import app.factory2.DelegateAdapter
import app.factory2.PortForwardingRuleAdapter
import app.intent.Navigator4
import app.presenter.PortForwardingPresenter
import app.res.ColorIds
import app.res.DrawableIds
import app.ui.binding.FabRecyclerBinding
import app.ui.decoration.SpacingDecorationType13
import app.ui.scroll.FabScrollListener
import app.view.ToggleableView
import app.viewmodel.PortForwardingRuleViewModel
import com.google.android.material.floatingactionbutton.FloatingActionButton

class PortForwardingListFragment : BaseFragment2(),
    ToggleableView,
    PortForwardingRuleAdapter.OnRuleClickListener {

    public override lateinit var navigator: Navigator4
    public override lateinit var presenter: PortForwardingPresenter
    lateinit var delegateAdapter: DelegateAdapter

    protected override val screenName = "PortForwardingList"
    private lateinit var binding: FabRecyclerBinding

    // Created for each view, once the FAB has been inflated
    private lateinit var scrollListener: FabScrollListener

    /**
     * Reads binding.fab, so it can only be called after onCreateView has stored the binding.
     */
    private fun createScrollListener(): FabScrollListener {
        return FabScrollListener(binding.fab)
    }

    private fun onBackClicked(itemView: View) {
        navigator.goBack()
    }

    private fun onFabClicked(itemView: View) {
        presenter.onContinue()
    }

    override fun onRuleClicked(rule: PortForwardingRuleViewModel) {
        navigator.openRule(rule)
    }

    /**
     * The list gets flag and the empty text gets its negation, so the two views always receive
     * opposite visibility conditions.
     */
    override fun setToggleEnabled(flag: Boolean) {
        binding.recyclerView.setInvisibleUnlessBlock { flag }
        binding.emptyText.setGoneUnless(!flag)
    }

    override fun showToggle() {
        binding.fab.postWith { binding.fab.show() }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Passing the container with attachToParent false lets the root take layout params from
        // the container without being added to it.
        return FabRecyclerBinding
            .inflate(inflater, container, false)
            .also { binding = it }
            .root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.recyclerView.apply {
            adapter = delegateAdapter
            layoutManager = LinearLayoutManager(context)
            setHasFixedSize(true)
            addItemDecoration(SpacingDecorationType13(context))
        }
        // Created here, once the binding exists, because the listener takes binding.fab. Each new
        // view gets a new listener, which onResume then attaches.
        scrollListener = createScrollListener()
        binding.toolbar.setNavigationOnClickListener { onBackClicked(it) }
        binding.fab.apply {
            // context is nullable on a fragment; when it is null, the image passed is null.
            setImageDrawable(context?.getTintedDrawable(DrawableIds.fabIcon, ColorIds.fabIconTint))
            setOnClickListener { onFabClicked(it) }
        }
    }

    override fun onResume() {
        super.onResume()
        // The listener is added here and removed in onPause, so it is attached only while the
        // screen is resumed and never twice. The property holds the same instance both
        // times, so removal matches.
        binding.recyclerView.addOnScrollListener(scrollListener)
        // Called on each resume rather than once per view, so it runs again every time the screen
        // returns from a pause.
        presenter.observeRules()
    }

    override fun onPause() {
        super.onPause()
        binding.recyclerView.removeOnScrollListener(scrollListener)
    }

    companion object {
        fun create(): PortForwardingListFragment = PortForwardingListFragment()
    }
}
