package app.sync

import app.cloud.model.DbUnit

/**
 * Storage contract for accounts; syncAccounts builds a full replace on delete-all and save.
 */
abstract class AccountRepository {
    /** Deletes every row (the generated query is DELETE FROM units). */
    abstract suspend fun fetchAccounts()

    abstract suspend fun saveAccount(account: DbUnit)

    abstract suspend fun updateAccount(account: DbUnit)

    abstract suspend fun findAccount(cloudId: String): DbUnit?

    abstract suspend fun removeAccount(cloudId: String)

    abstract suspend fun saveAccounts(accounts: List<DbUnit>)

    /** Reads every row (the generated query is SELECT * FROM units). */
    abstract suspend fun clearAccounts(): List<DbUnit>

    open suspend fun syncAccounts(accounts: List<DbUnit>) {
        // Clearing first makes the saved list the whole table, so accounts missing from the input
        // are dropped; an empty list leaves no accounts.
        fetchAccounts()
        saveAccounts(accounts)
    }
}
