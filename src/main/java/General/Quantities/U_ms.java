/*
 * One shared millisecond unit, created once and handed out by get().
 */
package General.Quantities;

/** Units: milliseconds. */
public final class U_ms extends Units<U_ms> {

   private static final U_ms instance = new U_ms();


   private U_ms() {
      super("ms");
   }


   public static U_ms get() {
      return instance;
   }
}
