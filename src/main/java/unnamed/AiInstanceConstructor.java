/*
 * Function reference to the no-argument AiInstance constructor: the shared INSTANCE, invoked as a
 * ComposeAction, returns a new AiInstance on every call.
 */
package unnamed;

public final class AiInstanceConstructor extends FunctionReferenceBase implements ComposeAction {
  public static final AiInstanceConstructor INSTANCE = new AiInstanceConstructor(0, AiInstance.class, "<init>", "<init>()V", 0);

  public AiInstanceConstructor(int arity, Class owner, String name, String signature, int flags) {
    super(arity, owner, name, signature, flags);
  }

  @Override
  public final Object invoke() {
    return new AiInstance();
  }
}
