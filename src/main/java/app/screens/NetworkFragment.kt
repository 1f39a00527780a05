/*
 * Shows a device list screen and a stats screen in a view pager whose tab strip gets custom tab
 * views with a tinted icon and a title. onCreateView inflates and stores the binding, then
 * onViewCreated sets the pager adapter, links the tabs to the pager, replaces each tab's view and,
 * on API 23 and below, reselects the current tab. refresh forwards to both child screens.
 */
package app.screens

import android.content.res.ColorStateList
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.graphics.drawable.DrawableCompat
import app.common.getColorStateList
import app.common.getDrawableCompat
import app.extensions.lazyNone
import app.extensions.toIntOrZero
import app.factory2.TabPagerAdapter
import app.res.DimenRes
import app.res.LayoutRes
import app.res.MessageConsumer
import app.res.StringRes
import app.ui.binding.MessageTextBinding
import app.ui.binding.TabPagerBinding
import kotlin.math.absoluteValue

class NetworkFragment : BaseFragment2() {
  companion object {
    fun create() = NetworkFragment()
  }

  private val title = "Network"
  private var loaded =
    false

  private lateinit var binding: TabPagerBinding

  private lateinit var tabLayoutBinding: MessageTextBinding

  /**
   * Created once with the fragment and handed to the pager adapter, so refresh acts on the same
   * instances the pager shows.
   */
  private val firstTab = DeviceListScreen.create()

  private val secondTab = StatsFragment.create()

  private val tintColors by lazyNone { createTint() }

  override fun shouldShowOnStart(): Boolean = loaded

  fun screenTitle(): String = title

  fun refresh() {
    firstTab.refreshContent()
    secondTab.presenter.runSpeedtest()
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    binding = TabPagerBinding.inflate(
      inflater,
      container,
      false
    )
    return binding.root
  }

  override fun onViewCreated(
    view: View,
    savedInstanceState: Bundle?
  ) {
    super.onViewCreated(view, savedInstanceState)
    binding.pager.adapter = TabPagerAdapter(
      childFragmentManager,
      context,
      listOf(firstTab, secondTab)
    )
    // Tabs are built from the adapter here, so the custom views must be set after this call or
    // getTabAt would find no tab to change.
    binding.tabs.setupWithViewPager(binding.pager)
    addTab(
      0,
      StringRes.firstTabTitle,
      MessageConsumer.firstTabIcon
    )
    addTab(
      1,
      StringRes.secondTabTitle,
      MessageConsumer.secondTabIcon
    )
    refreshSelectedTabs()
  }

  private fun addTab(
    index: Int,
    titleRes: Int,
    iconRes: Int
  ) {
    val drawable = context?.getDrawableCompat(iconRes)?.apply {
      DrawableCompat.setTintList(
        this,
        tint
      )
    }
    // A new tab view is inflated on each call, using the tab strip only for layout params;
    // tabLayoutBinding keeps just the last one made.
    tabLayoutBinding = MessageTextBinding.bind(
      LayoutInflater.from(context)
        .inflate(
          LayoutRes.tabItem,
          binding.tabs,
          false
        )
    )
    tabLayoutBinding.messageText.text = getString(titleRes)
    tabLayoutBinding.messageText.setCompoundDrawablesRelativeWithIntrinsicBounds(
      drawable,
      null,
      null,
      null
    )
    binding.tabs.getTabAt(index)?.customView = tabLayoutBinding.root
  }

  private fun createTint() =
    context?.getColorStateList(
      DimenRes.tabIconTint,
      DimenRes.tabIconTintDefault
    )

  // On API 23 and below, selects the other tab and then the current one again once the tabs are laid out.
  private fun refreshSelectedTabs() {
    if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
      with(binding.tabs) {
        if (isLaidOut &&
          !isLayoutRequested
        ) {
          val targetTabIndex =
            binding.tabs.selectedTabPosition.toIntOrZero()
          // With two tabs this maps 0 to 1 and 1 to 0, so the other tab is selected first and the
          // current one again after.
          val deselectIndex =
            (targetTabIndex - 1).absoluteValue
          getTabAt(deselectIndex)?.select()
          getTabAt(targetTabIndex)?.select()
        } else {
          // Until layout is done, waits for the next layout pass and removes the listener first so
          // the reselect runs once.
          addOnLayoutChangeListener(
            object : View.OnLayoutChangeListener {
              override fun onLayoutChange(
                source: View,
                left: Int,
                top: Int,
                right: Int,
                bottom: Int,
                oldLeft: Int,
                oldTop: Int,
                oldRight: Int,
                oldBottom: Int
              ) {
                source.removeOnLayoutChangeListener(this)
                with(binding.tabs) {
                  val targetTabIndex =
                    selectedTabPosition.toIntOrZero()
                  val deselectIndex =
                    (targetTabIndex - 1).absoluteValue
                  getTabAt(deselectIndex)?.select()
                  getTabAt(targetTabIndex)?.select()
                }
              }
            }
          )
        }
      }
    }
  }

  /**
   * Reads the lazy tintColors, so the color state list is built when the first tab is added.
   */
  private val tint: ColorStateList? get() = tintColors
}
