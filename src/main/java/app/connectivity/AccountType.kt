/*
 * Declared order fixes the ordinals: Personal is 0 and Business is 1.
 */
package app.connectivity

/**
 * The kind of account a sign-up was refused for, carried by [ConnectionResult.Error].
 */
enum class AccountType {
    Personal,
    Business
}
