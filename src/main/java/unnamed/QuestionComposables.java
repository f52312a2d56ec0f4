package unnamed;

import kotlinx.coroutines.CoroutineScope;

/** R8-merged static holder of composables and helpers; it also holds the app's sign-in provider and scope. */
public final class QuestionComposables {

    /** The OpenID Connect provider chain that ZalsanoApplication builds. */
    public static LokksmithProvider defaults;

    /** The application's scope. */
    public static CoroutineScope scope;
}
