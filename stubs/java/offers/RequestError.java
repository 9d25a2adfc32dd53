// Stand-in for the Fyber SDK's request error (see sdk/NetworkApi.java).
package offers;

public class RequestError {
    public final String message;

    public RequestError(String message) { this.message = message; }
}
