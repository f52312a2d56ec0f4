/*
 * Continuation for owner.encrypt that holds value, alias and keyHandle fields besides result and
 * label. invokeSuspend stores the result and re-enters encrypt, passing nulls and itself as the
 * continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class EncryptContinuation extends Continuation2 {
    public String value;
    public String alias;
    public KeyHandle keyHandle;
    public Object result;
    public int label;
    public final Encryptor owner;

    public EncryptContinuation(Encryptor owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // sign bit marks a resumed call
        this.label |= Integer.MIN_VALUE;
        return this.owner.encrypt(null, null, this);
    }
}
