/*
 * Checks for HTTP status 207, the WebDAV Multi-Status response.
 */
package app.common

import app.component.ComponentDescriptor

fun ComponentDescriptor<*>.isMultiStatus() = statusCode == 207
