// The object that AiInstanceConstructor's constructor reference makes.
package unnamed;

public final class AiInstance {
}
