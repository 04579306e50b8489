package IxreDor;

import General.Quantities.U_Hz;
import General.Quantities.U_kHz;
import General.Quantities.Units;

/**
 * Constants of the instrument and its project.
 */
public final class Const {

   /** The projects this code serves. */
   public enum Project {
      DIGISONDE("Digisonde");

      private final String name;

      Project(String name) {
         this.name = name;
      }

      public String getName() {
         return name;
      }
   }

   public static final Project PROJECT_DIGISONDE = Project.DIGISONDE;

   /** System property that switches the autogain technique on. */
   public static final String AUTOGAIN_PROPERTY = "IxreDor.autogain";


   private Const() {
   }


   public static Units<?> getFreqCoarseUnits() {
      return U_kHz.get();
   }


   public static Units<?> getFreqFineUnits() {
      return U_Hz.get();
   }


   /** In coarse frequency units, kHz. */
   public static int getMinFreq() {
      return 500;
   }


   /** In coarse frequency units, kHz. */
   public static int getMaxFreq() {
      return 45000;
   }


   /** In fine frequency units, Hz. */
   public static int getMinLinCoarseFreqStep() {
      return 100;
   }


   /** In fine frequency units, Hz. */
   public static int getMaxLinCoarseFreqStep() {
      return 50000;
   }


   /** False unless the system property AUTOGAIN_PROPERTY is "true". */
   public static boolean getAutogainTechniqueEnabled() {
      return Boolean.getBoolean(AUTOGAIN_PROPERTY);
   }
}
