/*
 * Describes one two-byte unsigned field that holds the start of a restricted frequency interval.
 * It matches the end field in units, range and layout, and differs only in name, mnemonic and
 * description.
 */
package IxreDor.Data.Program.RestFreq;

import General.Quantities.Units;

import IxreDor.Const;
import IxreDor.Data.ByteFieldDesc;
import IxreDor.constants.InternalType;

/**
 * The field: Start of restricted frequency interval, in coarse frequency units.
 */
public final class FD_StartRestFreq extends ByteFieldDesc{
  private static final Units<?> freqUnits = Const.getFreqCoarseUnits();
  private static final int MIN_FREQ = Const.getMinFreq();
  private static final int MAX_FREQ = Const.getMaxFreq();

  public static final String NAME="StartFreq";
  public static final String MNEMONIC="SRFI";
  public static final int LENGTH=2;
  public static final String DESCRIPTION =
    "Start of restricted frequency interval, ["
      + freqUnits.getName() + ']';

  /**
   * The only instance, since the constructor is private. It is declared after freqUnits, the
   * limits and DESCRIPTION because the constructor uses them, and statics initialize in
   * top-to-bottom order.
   */
  public static final FD_StartRestFreq desc = new FD_StartRestFreq();

  private FD_StartRestFreq() {
    super(NAME,freqUnits,InternalType.I_TYPE_UINT,LENGTH,MNEMONIC,DESCRIPTION);
    setMinMaxVal(MIN_FREQ,MAX_FREQ);
    checkInit();
  }
}
