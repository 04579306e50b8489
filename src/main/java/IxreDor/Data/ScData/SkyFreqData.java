package IxreDor.Data.ScData;

import General.IllegalDataFieldException;

import IxreDor.Data.AbstractProgram;
import IxreDor.Data.ScData.Group.GeneralReceptionDataGroup;
import IxreDor.Data.ScData.Group.ReceptionDataGroupHeader;

/**
 * The sky frequency data group.
 */
public class SkyFreqData extends GeneralReceptionDataGroup{

  public static final int
  DBF_1P7A7Z7AZ           = 0,
  DBF_1P5A4Z6AZ           = 1,
  DBF_QTY                 = 2;

  /**
   * Bytes per databin, indexed by format code. The sizes and names are the same as in the
   * DopplerFreqData tables.
   */
  public static final int[] DBF_SIZES =
  { 4,
    2
  };

  public static final String[] DBF_NAMES =
  { "2-byte Amp/Ph",
    "1-byte Amp(dB)/Ph(360/256deg)"
  };

  private transient int bytesPerDatabin;
  private transient int binFormat;


  /**
   * Constructor for building from a group header.
   *
   * @param groupHeader the parent ReceptionDataGroupHeader.
   */
  public SkyFreqData(ReceptionDataGroupHeader groupHeader) throws IllegalDataFieldException {
    super(groupHeader);
  }

  private void setBinFormat(){
    binFormat=preface.getUniPreface().getBinFormat();
    // A preface format code outside 0..1 throws ArrayIndexOutOfBoundsException.
    bytesPerDatabin = DBF_SIZES[binFormat];
  }

  protected double getFactor(){
    return 1;
  }

  public void extractData(byte array [], int offset){
    setBinFormat();
  }

  public void packData (byte array [], int offset){
    setBinFormat();
  }

  /**
   * Return the size of databin in the current format.
   * @return the size of databin.
   */

  public int getExpectedDatabinSize(){
    setBinFormat();
    return bytesPerDatabin;
  }

  /**
   * Return the number of databins.
   * @return the number of databins.
   */
  public int getExpectedNumberOfDatabins(){
    AbstractProgram prg = preface.getOperation();
    // Polarizations × ranges × antennas × Dopplers, the same count as the Doppler data.
    return prg.getNumberOfPolarizations()*getNumberOfRanges()*numberOfAntennas*getNumberOfDopplers();
  }

  /**
   * Exactly as in the superclass, just shallow copy.
   */
  public Object shallowClone(){
    // Any arrays held by the group stay shared with the original.
    return super.clone();
  }

  public int getNumberOfDopplers(){
    return getNumberOfIntegReps();
  }
}
