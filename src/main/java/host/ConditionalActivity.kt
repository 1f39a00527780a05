/*
 * One read-only flag; nothing here notifies anyone when it changes.
 */
package host

/**
 * An activity that is shown only while a condition holds; isActive2 tells whether it still does.
 */
interface ConditionalActivity {
    val isActive2: Boolean
}
