/*
 * Describes a two-byte signed integer field that holds a phase correction in hundredths of a
 * degree, published as the single instance desc. Its constructor registers the metadata with
 * ByteFieldDesc, sets the range and calls checkInit.
 */
package IxreDor.Data.HkData;

import General.Quantities.U_number;
import General.Quantities.Units;

import IxreDor.Data.ByteFieldDesc;
import IxreDor.constants.InternalType;

/**
 * Field Description: CEQ Entry Phase Correction 
 */
public final class FD_CEQEntryCorrPh extends ByteFieldDesc {

   
   /**
    * Real Phase Correction divided by this value.
    * So 100 means 1 degree correction. 
    */
    public static final int 
       FRACTION_OF_DEGREE = 100;

    private static final Units<?> 
       UNITS = U_number.get();

    // Class Constants
   
    private static final int
      MIN_VALUE = -36000/2,
      MAX_VALUE = +36000/2;
    
    public static final String NAME = "Phase Correction";
    public static final String MNEMONIC = "PH_CORR";
    public static final int LENGTH = 2;
    public static final String DESCRIPTION = "Phase Correction, in 1/" + FRACTION_OF_DEGREE + " degree units";
    
    public static final FD_CEQEntryCorrPh desc = new FD_CEQEntryCorrPh();
    
   private FD_CEQEntryCorrPh() {
      super(NAME, UNITS, InternalType.I_TYPE_INT, LENGTH, MNEMONIC, DESCRIPTION);
      setMinMaxVal(MIN_VALUE,MAX_VALUE);
      checkInit();
   }

}
