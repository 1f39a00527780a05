/*
 * Reports whether a restriction's type is exactly "content".
 */
package bg

import app.model3.RestrictionModel

/**
 * A null or differently cased type gives false.
 */
fun RestrictionModel.isContent() = "content" == type
