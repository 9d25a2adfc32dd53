// Test support for the stand-in backend (stubs/backend): a JUnit rule that serves it to the app before each
// test, with google-7's user agreement accepted unless asked otherwise, and closes it after the test.
package stub

import org.junit.rules.ExternalResource

class ServedBackend(private val agreementAccepted: Boolean = true) : ExternalResource() {
    lateinit var backend: StandInBackend

    override fun before() {
        backend = StandInBackend().serveApp()
        if (agreementAccepted) backend.account("google-7").agreementAccepted = true
    }

    override fun after() = backend.close()
}
