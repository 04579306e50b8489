/*
 * One shared plain-number unit, created once and handed out by get().
 */
package General.Quantities;

/** Units: a plain number. */
public final class U_number extends Units<U_number> {

   private static final U_number instance = new U_number();


   private U_number() {
      super("number");
   }


   public static U_number get() {
      return instance;
   }
}
