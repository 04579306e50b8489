/*
 * Describes a two-byte unsigned frequency field in the coarse frequency units from Const,
 * published as the single instance desc. The constructor registers the metadata with
 * ByteFieldDesc, applies the limits from Const and calls checkInit.
 */
package IxreDor.Data.Program;

import General.Quantities.Units;

import IxreDor.Const;
import IxreDor.Data.ByteFieldDesc;
import IxreDor.constants.InternalType;

/**
 * Field Description: Frequency
 */
public final class FD_Frequency extends ByteFieldDesc {

   private static final Units<?> 
      freqUnits = Const.getFreqCoarseUnits();
   
   private static final int 
      MIN_FREQ = Const.getMinFreq(),
      MAX_FREQ = Const.getMaxFreq();

   // Class Constants
   public static final String NAME = "Frequency";
   public static final String MNEMONIC = "FR";
   public static final int LENGTH = 2;
   public static final String DESCRIPTION = "Frequency, in " + freqUnits.getNameSq() + " units";
   
   /**
    * Kept below freqUnits, MIN_FREQ and MAX_FREQ, which are set at run time, so they are ready
    * when the constructor runs.
    */
   public static final FD_Frequency desc = new FD_Frequency();
   
   private FD_Frequency() {
      super(NAME, freqUnits, InternalType.I_TYPE_UINT, LENGTH, MNEMONIC, DESCRIPTION);
      setMinMaxVal(MIN_FREQ,MAX_FREQ);
      checkInit();
   }
}
