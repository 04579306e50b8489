/*
 * One shared kilohertz unit, created once and handed out by get().
 */
package General.Quantities;

/** Units: kilohertz. */
public final class U_kHz extends Units<U_kHz> {

   private static final U_kHz instance = new U_kHz();


   private U_kHz() {
      super("kHz");
   }


   public static U_kHz get() {
      return instance;
   }
}
