package support

import app.pairing.UnitState
import com.norrovex.quasar.exception.CreateSupportTicketException

interface SupportRepository {
  fun tagIdsFor(unitState: UnitState?): List<Long>
  fun setUserJwt(jwt: String)
  /**
   * Failures are reported to the suspended caller as this exception.
   */
  @Throws(CreateSupportTicketException::class)
  suspend fun createTicket(title: String, body: String, tags: List<String>)
}
