/*
 * Describes a two-byte unsigned base-frequency field in the coarse frequency units from Const,
 * with its limits also taken from Const, published as the single instance desc.
 */
package IxreDor.Data.Program;

import General.Quantities.Units;

import IxreDor.Const;
import IxreDor.Data.ByteFieldDesc;
import IxreDor.constants.InternalType;

/**
 * Field Description: Base Frequency for SkyMap program 
 */
public final class FD_BaseFreq extends ByteFieldDesc {
   
      
      private static final Units<?> 
         freqUnits = Const.getFreqCoarseUnits();
      
      
      /**
       * These come from method calls, not constants, so they must stay declared above desc, or the
       * constructor would read them as 0.
       */
      private static final int 
         MIN_FREQ = Const.getMinFreq(),
         MAX_FREQ = Const.getMaxFreq();
      
      // Class Constants
      public static final String NAME = "Base Frequency";
      public static final String MNEMONIC = "BASE_FREQ";
      public static final int LENGTH = 2;
      public static final String DESCRIPTION = "Base frequency, in [" + freqUnits.getName() + "], used for SkyMap operation mode";
      
      public static final FD_BaseFreq desc = new FD_BaseFreq();
      private FD_BaseFreq() {
         super(NAME, freqUnits, InternalType.I_TYPE_UINT, LENGTH, MNEMONIC, DESCRIPTION);
         setMinMaxVal(MIN_FREQ,MAX_FREQ);
         checkInit();
      }
    }
