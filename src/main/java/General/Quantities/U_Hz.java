/*
 * One shared hertz unit, created once and handed out by get().
 */
package General.Quantities;

/** Units: hertz. */
public final class U_Hz extends Units<U_Hz> {

   private static final U_Hz instance = new U_Hz();


   private U_Hz() {
      super("Hz");
   }


   public static U_Hz get() {
      return instance;
   }
}
