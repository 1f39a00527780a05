/*
 * Keeps a UserMetadata privately and has no other members.
 */
package app.session

import com.google.firebase.crashlytics.internal.metadata.UserMetadata

class SessionMetadata(userMetadata: UserMetadata) {
    private val userMetadata: UserMetadata = userMetadata
}
