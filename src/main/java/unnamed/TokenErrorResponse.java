// The token endpoint's error body (OAuth 2.0): error, error_description and error_uri, all optional.
package unnamed;

public final class TokenErrorResponse {

    public final String error;
    public final String errorDescription;
    public final String errorUri;

    /** The deserialization constructor: bits 1, 2 and 4 of seen say which fields were read. */
    public TokenErrorResponse(int seen, String error, String errorDescription, String errorUri) {
        this.error = (seen & 1) == 0 ? null : error;
        this.errorDescription = (seen & 2) == 0 ? null : errorDescription;
        this.errorUri = (seen & 4) == 0 ? null : errorUri;
    }
}
