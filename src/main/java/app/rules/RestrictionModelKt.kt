package app.rules

import app.model3.RestrictionModel

/** A content rule filters sites and content; any other type blocks the internet in its window. */
fun RestrictionModel.isContentType(): Boolean = "content" == type
