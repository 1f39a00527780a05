/*
 * Lists screen-time restrictions with pull-to-refresh and a floating add button, and passes the
 * list item callbacks to the presenter. Toggling or tapping a restriction passes its cloud id to
 * the presenter. The add button opens a rule type dialog whose two answers choose the default or
 * the custom template. The FAB scroll listener is attached in onResume and removed in onPause, and
 * the presenter is refreshed on every resume. onContentReady scrolls the list back to the top and
 * expands the app bar.
 */
package app.screens

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import app.common.getTintedDrawable
import app.common.swipeRefreshes
import app.dialog.RuleTypeDialog
import app.factory2.DelegateAdapter
import app.factory2.RestrictionAdapter
import app.intent.ScreentimeRuleNavigator
import app.logging.GlobalLogger
import app.presenter.CloudRestrictionPresenter
import app.res.R
import app.ui.binding.FabListBinding
import app.ui.scroll.FabScrollListener
import app.util.fastLazy
import app.view.ErrorView
import javax.inject.Inject
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

public class ScreentimeRulesListFragment : BaseFragment2() , RestrictionAdapter.RestrictionListener
    , ErrorView , RuleTypeDialog.RuleTypeSelectedListener {

  override val screenName: String = ScreentimeRulesListFragment.SCREEN_NAME

  @Inject override lateinit var navigator: ScreentimeRuleNavigator

  @Inject override lateinit var presenter: CloudRestrictionPresenter

  @Inject public lateinit var delegateAdapter: DelegateAdapter

  // The controller is created in onViewCreated because it needs binding.fab, which is replaced
  // each time the view is recreated. It is first used in onResume.
  private lateinit var fabController: FabScrollListener

  // Built lazily from the context, and null if no context is available when it is first read.
  private val smoothScroller: LinearSmoothScroller? by fastLazy { createSmoothScroller() }

  private lateinit var binding: FabListBinding

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    binding = FabListBinding.inflate(inflater, container, false)
    return binding.root
  }

  override fun onViewCreated(
    view: View,
    savedInstanceState: Bundle?
  ) {
    super.onViewCreated(view, savedInstanceState)
    fabController = createFabController()
    binding.apply {
      toolbar.setNavigationOnClickListener { onBackClicked(it) }
      fab.apply {
        setImageDrawable(context?.getTintedDrawable(R.drawable.ic_add_unit, R.color.tint))
        setOnClickListener { onFabClicked(it) }
      }
      recyclerView.apply {
        adapter = delegateAdapter
        layoutManager = LinearLayoutManager(context)
        setHasFixedSize(true)
      }
      // Each swipe triggers a full reload. Collection runs in the fragment's own coroutine scope.
      // An upstream error is logged, and after that this flow stops emitting.
      refreshLayout.swipeRefreshes
          .onEach { presenter.reloadAll() }
          .catch {
            GlobalLogger.shared.error("Error handling swipe to refresh", it)
          }
          .launchIn(this@ScreentimeRulesListFragment)
    }
  }

  private fun onBackClicked(view: View) {
    navigator.goBack()
  }

  private fun onFabClicked(view: View) {
    navigator.showRuleTypeDialog()
  }

  override fun showErrorPage() {
    // Clears the refresh spinner so that a failed swipe refresh does not leave it spinning.
    binding.refreshLayout.isRefreshing = false
  }

  override fun onPause() {
    super.onPause()
    // Paired with the add in onResume, so the listener is not registered twice across pause and
    // resume cycles.
    binding.recyclerView.removeOnScrollListener(fabController)
  }

  override fun onResume() {
    super.onResume()
    // Reloads every time the screen comes back to the foreground, not only when it is first shown.
    presenter.refresh()
    binding.recyclerView.addOnScrollListener(fabController)
  }

  override fun onToggleRestriction(
    cloudId: String,
    isOn: Boolean
  ) {
    presenter.applyRestrictionToggle(cloudId, isOn)
  }

  override fun onRestrictionClicked(cloudId: String) {
    presenter.loadRestriction(cloudId)
  }

  override fun onNegativeSelected() {
    presenter.showDefaultTemplate()
  }

  override fun onPositiveSelected() {
    presenter.showCustomTemplate()
  }

  override fun onContentReady() {
    // Target 0 is the first row, so the list scrolls smoothly back to the top.
    smoothScroller?.targetPosition = 0
    binding.recyclerView.layoutManager?.startSmoothScroll(smoothScroller)
    binding.appBarLayout.setExpanded(true)
  }

  // Needs binding.fab, so it can only be called after onCreateView has assigned binding.
  private fun createFabController(): FabScrollListener = FabScrollListener(binding.fab)

  private fun createSmoothScroller(): LinearSmoothScroller? =
      context?.let { LinearSmoothScroller(it) }

  public companion object {
    public fun newInstance(): ScreentimeRulesListFragment = ScreentimeRulesListFragment()

    private const val SCREEN_NAME: String = "ScreentimeRulesList"
  }
}
