/*
 * Copies every AppInfo property into an AppInfoSnapshot so that any implementation can be
 * serialized.
 */
package app.info

fun AppInfo.toSnapshot(): AppInfoSnapshot {
    // A snapshot is returned as the same instance rather than a copy.
    return if (this is AppInfoSnapshot) {
        this
    } else {
        AppInfoSnapshot(
            id = id,
            name = name,
            version = version,
            versionCode = versionCode,
            stage = stage,
            environment = environment,
            isDebug = isDebug,
            buildTime = buildTime,
        )
    }
}
