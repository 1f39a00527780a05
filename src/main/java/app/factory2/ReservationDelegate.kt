/*
 * Displays DhcpReservationViewModel items in a three-text row and turns clicks into
 * onReservationClick calls through a flow collected in the shared app coroutine scope. Each holder
 * keeps the job of its current click collection so that rebinding can replace it. Stable ids are
 * the sum of the MAC converted by hexToLong and the IP converted by digitsToLong.
 */
package app.factory2

import android.view.LayoutInflater
import android.view.ViewGroup
import app.common.clicks
import app.common.setGoneUnlessBlock
import app.coroutines.Dispatchers
import app.extensions.digitsToLong
import app.extensions.hexToLong
import app.flow.AppCoroutineScope as AppCoroutineScope2
import app.logging.GlobalLogger
import app.ui.binding.TripleTextBinding
import app.viewmodel.BaseViewModel
import app.viewmodel.DhcpReservationViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Binds the label, IP address and MAC of a router DHCP reservation and forwards its clicks.
 */
class ReservationDelegate(
  private val clickListener: ReservationListener,
  private val dispatchers: Dispatchers,
  private val coroutineScope: AppCoroutineScope2
) : ItemDelegate {
  override val viewType = 18

  override fun canHandle(item: BaseViewModel): Boolean = item is DhcpReservationViewModel

  /**
   * The cast throws ClassCastException for any other item, so this relies on the adapter asking
   * only the delegate that accepted the item.
   */
  override fun getItemId(item: BaseViewModel): Long? {
    return (item as DhcpReservationViewModel).run {
      mac.hexToLong() + ipAddress.digitsToLong()
    }
  }

  /**
   * This class knows how to bind a [DhcpReservationViewModel].
   */
  class ReservationHolder(
    private val binding: TripleTextBinding,
    private val clickListener: ReservationListener,
    private val dispatchers: Dispatchers,
    private val coroutineScope: AppCoroutineScope2
  ) : ItemViewHolder(binding.root) {

    private var clickJob: Job? = null

    override fun bind(item: BaseViewModel) {
      if (item is DhcpReservationViewModel) {
        binding.run {
          unit.text = item.comment ?: item.name ?: item.formattedMac

          value.run {
            text = item.ipAddress
            setGoneUnlessBlock { !text.isNullOrBlank() && item.showIp }
          }

          label.run {
            // The raw MAC goes in the label only when a comment took the main line, so the MAC
            // stays visible when the comment displaced it.
            text = if (item.comment != null) item.mac else null
            setGoneUnlessBlock { !text.isNullOrBlank() }
          }
        }

        // Cancelling first stops the previous item's collector, so a recycled holder does not fire
        // clicks for both its old and new items.
        clickJob?.cancel()
        clickJob = clickListener.run {
          binding.root.clicks().onEach {
            onReservationClick(item)
          }.flowOn(dispatchers.mainDispatcher()).catch {
            GlobalLogger.error("Error listening to click events in DhcpReservationAdapter.", it)
          }.launchIn(coroutineScope)
        }
      }
    }
  }

  interface ReservationListener {
    fun onReservationClick(viewModel: DhcpReservationViewModel)
  }

  override fun createViewHolder(container: ViewGroup): ReservationHolder {
    val inflater = LayoutInflater.from(container.context)
    val textBinding = TripleTextBinding.inflate(inflater, container, false)

    return ReservationHolder(
      textBinding,
      clickListener,
      dispatchers,
      coroutineScope
    )
  }
}
