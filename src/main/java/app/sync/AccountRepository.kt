package app.sync

import app.cloud.model.DbUnit

/**
 * Storage contract for accounts; syncAccounts builds a full replace on clear and save.
 */
abstract class AccountRepository {
    abstract suspend fun fetchAccounts(): MutableList<DbUnit?>?

    abstract suspend fun saveAccount(account: DbUnit)

    abstract suspend fun updateAccount(account: DbUnit)

    abstract suspend fun findAccount(cloudId: String?): DbUnit?

    abstract suspend fun removeAccount(cloudId: String?)

    abstract suspend fun saveAccounts(accounts: List<DbUnit>)

    abstract suspend fun clearAccounts()

    suspend fun syncAccounts(accounts: List<DbUnit>) {
        // Clearing first makes the saved list the whole table, so accounts missing from the input
        // are dropped; an empty list leaves no accounts.
        clearAccounts()
        saveAccounts(accounts)
    }
}
