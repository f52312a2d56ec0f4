/*
 * Keeps what is needed to find a method by reflection: a receiver, the owning class, a member
 * name, a JVM signature and whether the reference is bound. resolveGenericDeclaration resolves the
 * holder class, scans its declared methods and rebuilds each candidate's JVM descriptor to match
 * the stored signature.
 */
package unnamed;

import java.io.Serializable;
import java.lang.reflect.GenericDeclaration;
import java.lang.reflect.Method;

public abstract class MethodReference implements ReflectiveTarget, Serializable, NamedEntity {
   public final Object receiver;
   public final Class ownerClass;
   public final String memberName;
   public final String signature;
   /**
    * When true, resolveHolder wraps ownerClass in ReflectionUnavailable instead of asking
    * Reflection for a Kotlin class.
    */
   public final boolean bound;
   /**
    * Transient, so it is left out when this reference is serialized.
    */
   public transient ReflectiveTarget delegate;

   public MethodReference(Object receiver, Class ownerClass, String memberName, String signature, boolean bound) {
      this.receiver = receiver;
      this.ownerClass = ownerClass;
      this.memberName = memberName;
      this.signature = signature;
      this.bound = bound;
   }

   public ReflectiveTarget asAccessor() {
      Reflection.INSTANCE.getClass();
      return this;
   }

   public final KotlinClassRef resolveHolder() {
      if (this.bound) {
         Reflection.INSTANCE.getClass();
         return new ReflectionUnavailable(this.ownerClass);
      } else {
         return Reflection.kotlinClass(this.ownerClass);
      }
   }

   /**
    * Finds the declared method of the holder whose name and JVM signature match this reference.
    */
   @Override
   public final GenericDeclaration resolveGenericDeclaration() {
      KotlinClassRef holder = this.resolveHolder();
      String signature = this.signature;
      // The name is the text before the first '(', e.g. "stop(Ljava/lang/String;)V" gives "stop".
      String name = StringUtils.substringBefore(signature, '(');
      if (name.equals("<init>")) {
         throw new UnsupportedOperationException("Generic Java constructors are not supported: " + holder + "/" + signature);
      } else {
         Method[] declaredMethods = holder.getJavaClass().getDeclaredMethods();
         declaredMethods.getClass();
         Method[] methods = declaredMethods;

         // Overloads share a name, so the name test only narrows the search; the full descriptor
         // comparison picks the exact overload, and null is returned if none matches.
         for (Method method : methods) {
            if (Equality.areEqual(method.getName(), name)) {
               StringBuilder builder = new StringBuilder();
               builder.append(method.getName());
               builder.append("(");
               Class[] parameterTypes = method.getParameterTypes();
               parameterTypes.getClass();
               Class[] types = parameterTypes;

               for (Class parameterType : types) {
                  parameterType.getClass();
                  SignatureWriter.appendType(builder, parameterType);
               }

               builder.append(")");
               Class returnType = method.getReturnType();
               returnType.getClass();
               SignatureWriter.appendType(builder, returnType);
               if (builder.toString().equals(signature)) {
                  return method;
               }
            }
         }

         return null;
      }
   }
}
