package IxreDor.Data.Program;

import General.Quantities.Units;

import IxreDor.Data.ByteFieldDesc;
import IxreDor.constants.InternalType;

/**
 * Field Description: Range Step
 */
public abstract class FD_AbstractRangeStep extends ByteFieldDesc {
    
   public static final String 
      NAME = "Range Step",
      MNEMONIC = "RANGE_STEP";
   public static final int
      LENGTH = 1;
   

   /**
    * @param minValue - in range step of smaller units
    * @param maxValue - in range step of smaller units
    */
   protected FD_AbstractRangeStep(Units<?> distanceUnits, int minValue, int maxValue) {
      // The description is built by a static helper, since only static code may run before the
      // call to the super constructor.
      super(NAME, distanceUnits, InternalType.I_TYPE_UINT, LENGTH, MNEMONIC, createDescription(distanceUnits));
      setMinMaxVal(minValue,maxValue);
      checkInit();
   }

   

   private static String createDescription(Units<?> distanceUnits) {
      return NAME + ", in " + distanceUnits.getNameSq() + " units";
   }

}
