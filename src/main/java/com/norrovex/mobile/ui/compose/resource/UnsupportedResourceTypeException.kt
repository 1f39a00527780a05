/*
 * Declares an unchecked exception that takes no message and no cause.
 */
package com.norrovex.mobile.ui.compose.resource

class UnsupportedResourceTypeException() : RuntimeException() {
}
