package IxreDor.Data.Program;

import General.Quantities.Units;

import IxreDor.Data.ByteFieldDesc;
import IxreDor.constants.InternalType;

/**
 * Field Description
 */
public abstract class FD_AbstractStartRange extends ByteFieldDesc {
    
   public static final String 
      NAME = "Start Range",
      MNEMONIC = "START_RANGE";
   public static final int
      LENGTH = 2;
   

   /**
    * @param minValue - in range step of smaller units
    * @param maxValue - in range step of smaller units
    */
   protected FD_AbstractStartRange(Units<?> distanceUnits, int minValue, int maxValue) {
      // A static helper builds the description because nothing but static code may run ahead of
      // the super constructor call.
      super(NAME, distanceUnits, InternalType.I_TYPE_UINT, LENGTH, MNEMONIC, createDescription(distanceUnits));
      setMinMaxVal(minValue,maxValue);
      checkInit();
   }

   

   private static String createDescription(Units<?> distanceUnits) {
      return NAME + ", in " + distanceUnits.getNameSq() + " units";
   }

}
