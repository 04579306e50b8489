/*
 * Describes one two-byte unsigned field that holds the end of a restricted frequency interval, in
 * Const's coarse frequency units. Its allowed values run from Const's minimum frequency to its
 * maximum frequency.
 */
package IxreDor.Data.Program.RestFreq;

import General.Quantities.Units;

import IxreDor.Const;
import IxreDor.Data.ByteFieldDesc;
import IxreDor.constants.InternalType;

/**
 * The field: End of restricted frequency interval, in coarse frequency units.
 */
public final class FD_EndRestFreq extends ByteFieldDesc{
  private static final Units<?> freqUnits = Const.getFreqCoarseUnits();
  private static final int MIN_FREQ = Const.getMinFreq();
  private static final int MAX_FREQ = Const.getMaxFreq();

  public static final String NAME="EndFreq";
  public static final String MNEMONIC="ERFI";
  public static final int LENGTH=2;
  public static final String DESCRIPTION = "End of restricted frequency interval, ["
   + freqUnits.getName() + ']';

  /**
   * The only instance, since the constructor is private. It must stay below the static fields
   * above: statics initialize in textual order, and the constructor reads them.
   */
  public static final FD_EndRestFreq desc = new FD_EndRestFreq();

  private FD_EndRestFreq() {
    super(NAME,freqUnits,InternalType.I_TYPE_UINT,LENGTH,MNEMONIC,DESCRIPTION);
    // The limits are set before checkInit, which runs last, after every property is in place.
    setMinMaxVal(MIN_FREQ,MAX_FREQ);
    checkInit();
  }
}
