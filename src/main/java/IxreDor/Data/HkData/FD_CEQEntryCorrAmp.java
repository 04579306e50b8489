/*
 * Describes a two-byte signed integer field that holds an amplitude correction in thousandths,
 * published as the single shared instance desc. The private constructor hands the metadata to
 * ByteFieldDesc, sets the allowed range and then calls checkInit.
 */
package IxreDor.Data.HkData;

import General.Quantities.U_number;
import General.Quantities.Units;

import IxreDor.Data.ByteFieldDesc;
import IxreDor.constants.InternalType;

/**
 * Field Description: CEQ Entry Amplitude Correction 
 */
public final class FD_CEQEntryCorrAmp extends ByteFieldDesc {
   
   /**
    * Real Amplitude Correction Coefficient divided by this value.
    * So 1000 means corrections 1/1000. 
    */
   public static final int 
      FRACTION_OF_TIME = 1000;

   private static final Units<?> 
      UNITS = U_number.get();

   // Class Constants
   public static final String NAME = "Amplitude Correction";
   public static final String MNEMONIC = "AMP_CORR";
   public static final int LENGTH = 2;
   public static final String DESCRIPTION = "Amplitude Correction, in 1/" + FRACTION_OF_TIME;
   
   /**
    * 32767 is the largest 16-bit signed value, so a stored 32767 stands for a coefficient of
    * 32.767.
    */
   public static final int
      MIN_VALUE = 0,
      MAX_VALUE = 32767;
   
   public static final FD_CEQEntryCorrAmp desc = new FD_CEQEntryCorrAmp();
   
   private FD_CEQEntryCorrAmp() {
      super(NAME, UNITS, InternalType.I_TYPE_INT, LENGTH, MNEMONIC, DESCRIPTION);
      setMinMaxVal(MIN_VALUE,MAX_VALUE);
      checkInit();
   }

}
