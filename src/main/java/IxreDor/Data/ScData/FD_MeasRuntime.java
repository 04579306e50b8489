/*
 * Describes one four-byte unsigned field that holds the measurement run time in milliseconds,
 * through one shared instance.
 */
package IxreDor.Data.ScData;

import General.Quantities.U_ms;
import General.Quantities.Units;

import IxreDor.Data.ByteFieldDesc;
import IxreDor.constants.InternalType;

/**
 * The field: Measurement run time, in units of msec.
 */
public final class FD_MeasRuntime extends ByteFieldDesc{

  public static final Units<?> UNITS = U_ms.get();
  public static final String NAME="Measurement Run Time";
  public static final String MNEMONIC="M_RUNTIME";
  public static final int LENGTH=4;
  public static final String DESCRIPTION = "Measurement Run Time, in "+UNITS.getNameSq();

  /**
   * This must follow UNITS and DESCRIPTION, because statics initialize in textual order and the
   * constructor reads them.
   */
  public static final FD_MeasRuntime desc = new FD_MeasRuntime();

  /**
   * Unlike the frequency fields, this sets no minimum or maximum value before checkInit.
   */
  private FD_MeasRuntime() {
    super(NAME,UNITS,InternalType.I_TYPE_UINT,LENGTH,MNEMONIC,DESCRIPTION);
    checkInit();
  }
}
