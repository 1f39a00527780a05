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

  /**
   * Files a ticket on behalf of [userId] about the unit [unitId]: the unit names the ticket, the
   * user signs its body. Failures are reported as [CreateSupportTicketException].
   */
  @Throws(CreateSupportTicketException::class)
  suspend fun submitRequest(unitId: String, userId: String, tagIds: List<String>) =
    createTicket(title = unitId, body = userId, tags = tagIds)
}
