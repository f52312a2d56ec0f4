/*
 * Builds one default options object at class load, and appends a fresh DefaultElement to a given
 * modifier chain.
 */
package unnamed;

public abstract class ModifierHelper {
   public static final OptionsHolder defaultOptions;

   static {
      OptionsFactory factory = new OptionsFactory((byte)15);
      OptionsHolder options = new OptionsHolder(factory, (byte)0);
      defaultOptions = options;
   }

   public static final ModifierChain withDefaults(ModifierChain modifier) {
      return modifier.then(new DefaultElement());
   }
}
