/*
 * Update state asking to open the given uri; two instances are equal exactly when their uris are
 * equal, and a null uri hashes to 0.
 */
package app.update.state

class SessionRequiredUpdateState(val uri: String?) : UpdateState() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SessionRequiredUpdateState) return false
        if (uri != other.uri) return false
        return true
    }

    override fun hashCode(): Int {
        return uri?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "SessionRequiredAppUpdateState(uri=$uri)"
    }

}
