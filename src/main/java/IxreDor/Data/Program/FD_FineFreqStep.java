/*
 * Describes a two-byte unsigned fine frequency step field in fine frequency units, published as
 * the single instance desc.
 */
package IxreDor.Data.Program;

import General.Quantities.Units;

import IxreDor.Const;
import IxreDor.Data.ByteFieldDesc;
import IxreDor.constants.InternalType;

/** Field Description: Fine Freq Step */
public final class FD_FineFreqStep extends ByteFieldDesc {

      private static final Units<?> 
         freqUnits = Const.getFreqFineUnits();
    
      private static final int 
         MAX_FREQ = Const.getMaxFreq();

      // Class Constants
     public static final String NAME = "Fine Freq Step";
     public static final String MNEMONIC = "FFS";
     public static final int LENGTH = 2;
     public static final String DESCRIPTION = "Fine frequency step, in [" + freqUnits.getName() + "] units";   

     public static final FD_FineFreqStep desc = new FD_FineFreqStep();
      
     private FD_FineFreqStep() {
         super(NAME, freqUnits, InternalType.I_TYPE_UINT, LENGTH, MNEMONIC, DESCRIPTION);
         // The step may be zero, so the lower limit is 0 rather than a minimum frequency; the
         // upper limit reuses the maximum frequency from Const.
         setMinMaxVal(0.0,MAX_FREQ);
         checkInit();
      }

    }
