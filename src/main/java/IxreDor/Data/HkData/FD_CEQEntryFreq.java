/*
 * Describes a four-byte unsigned frequency field in hertz for a CEQ entry, exposed as the single
 * instance desc, whose constructor registers the metadata and the 1..60000000 range with
 * ByteFieldDesc.
 */
package IxreDor.Data.HkData;

import General.Quantities.U_Hz;
import General.Quantities.Units;

import IxreDor.Data.ByteFieldDesc;
import IxreDor.constants.InternalType;

/**
 * Field Description: Frequency Field of CEQ Entry
 */
public final class FD_CEQEntryFreq extends ByteFieldDesc {

   private static final Units<?> 
      freqUnits = U_Hz.get();
   
   
   private static final int 
      MIN_FREQ = 1,
      MAX_FREQ = 60000000;

   
   // Class Constants
   public static final String NAME = "CEQ Entry Frequency";
   public static final String MNEMONIC = "FR";
   public static final int LENGTH = 4;
   public static final String DESCRIPTION = "Frequency, in " + freqUnits.getNameSq() + " units";

   
   /**
    * Declared after freqUnits, which a method call sets rather than a constant, so the constructor
    * sees it already initialized.
    */
   public static final FD_CEQEntryFreq desc = new FD_CEQEntryFreq();
   private FD_CEQEntryFreq() {
      super(NAME, freqUnits, InternalType.I_TYPE_UINT, LENGTH, MNEMONIC, DESCRIPTION);
      setMinMaxVal(MIN_FREQ,MAX_FREQ);
      checkInit();
   }
}
