package IxreDor.Data.Program;

import General.Quantities.Units;

import IxreDor.Data.ByteFieldDesc;
import IxreDor.constants.InternalType;

/**
 * Field Description
 */
public abstract class FD_AbstractEndRange extends ByteFieldDesc {
    
   public static final String 
      NAME = "End Range",
      MNEMONIC = "END_RANGE";
   public static final int
      LENGTH = 2;
   

   /**
    * @param minValue - in range step of smaller units
    * @param maxValue - in range step of smaller units
    */
   protected FD_AbstractEndRange(Units<?> distanceUnits, int minValue, int maxValue) {
      // The description comes from a static helper because super() must be the first statement,
      // and no instance method may run before it.
      super(NAME, distanceUnits, InternalType.I_TYPE_UINT, LENGTH, MNEMONIC, createDescription(distanceUnits));
      setMinMaxVal(minValue,maxValue);
      checkInit();
   }

   

   private static String createDescription(Units<?> distanceUnits) {
      return NAME + ", in " + distanceUnits.getNameSq() + " units";
   }

}
