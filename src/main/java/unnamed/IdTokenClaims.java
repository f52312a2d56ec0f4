/*
 * Holds a fixed list of five OpenID Connect ID token claim names, built by i30.f0.
 */
package unnamed;

import java.util.List;

public final class IdTokenClaims {
    public static final List RESERVED_CLAIM_NAMES = i30.f0(new String[]{"auth_time", "nonce", "acr", "amr", "azp"});
}
