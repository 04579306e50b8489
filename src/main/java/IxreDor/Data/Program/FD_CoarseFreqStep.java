/*
 * Describes a two-byte unsigned coarse frequency step field in fine frequency units, whose value
 * is read either as a linear step or as a logarithmic percentage. Its single allowed range covers
 * both readings, from the lower of the two minimums to the higher of the two maximums.
 */
package IxreDor.Data.Program;

import General.C;
import General.Quantities.Units;

import IxreDor.Const;
import IxreDor.Data.ByteFieldDesc;
import IxreDor.constants.InternalType;

/**
 * Field Description: Coarse Freq Step
 */
public final class FD_CoarseFreqStep extends ByteFieldDesc {
   
      public static final int 
         MIN_LIN_COARSE_FREQ_STEP = Const.getMinLinCoarseFreqStep(),
         MAX_LIN_COARSE_FREQ_STEP = Const.getMaxLinCoarseFreqStep();
      
      private static final Units<?> 
         freqUnits = Const.getFreqFineUnits();
      
      
      // Class Constants
      public static final String NAME = "Coarse Freq Step";
      public static final String MNEMONIC = "CFS";
      public static final int LENGTH = 2;
      public static final String DESCRIPTION = "Coarse Frequency Step:" + C.EOL + "Measured in [" + freqUnits + "] untis for linear step and in log % for logarithmic step";   
      
      public static final int 
         MIN_LOG_COARSE_FREQ_STEP = 1,      // in percents
         MAX_LOG_COARSE_FREQ_STEP = 100;    // in percents
      
     /**
      * If the linear range were 10..5000, combining it with the log range 1..100 would give
      * 1..5000. These are declared before desc so the constructor sees them set.
      */
     private static final int 
         MIN_COARSE_FREQ_STEP = Math.min(MIN_LIN_COARSE_FREQ_STEP,MIN_LOG_COARSE_FREQ_STEP),
         MAX_COARSE_FREQ_STEP = Math.max(MAX_LIN_COARSE_FREQ_STEP,MAX_LOG_COARSE_FREQ_STEP);
      
      public static final FD_CoarseFreqStep desc = new FD_CoarseFreqStep();
      private FD_CoarseFreqStep() {
         super(NAME, freqUnits, InternalType.I_TYPE_UINT, LENGTH, MNEMONIC, DESCRIPTION);
         setMinMaxVal(MIN_COARSE_FREQ_STEP,MAX_COARSE_FREQ_STEP);
         checkInit();
      }
    }
