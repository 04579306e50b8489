package IxreDor.Data.ScData;

import General.IllegalDataFieldException;

/**
 * A representation of a generic data bin.  Handles all information and manipulation
 * for a data bin.
 */

public abstract class AbstractDatabin{

  /**
   * The format of the bin.
   */
  protected int binFormat;
  /**
   * A constant corresponding to the format of the bin.
   */
  protected Object binConstant;

  /**
   * The constructor calls setBinFormat, so getEnumInstance runs before subclass fields are
   * initialized. It must not depend on them.
   */
  public AbstractDatabin(int binFormat){
    setBinFormat(binFormat);
  }

  /**
   * Returns null for an unrecognised format, which setBinFormat relies on to reject it.
   */
  protected abstract Object getEnumInstance(int format);
  public abstract int getSize_bits();
  public abstract int getSizeInMemory();
  public abstract String getName();
  public abstract String getTolltip();
  public abstract String[] getAllNames();
  public abstract int[] getAllIdents();
  public abstract void extract(int numberToExtract, byte[] inData, int inOffset, int outStart, double factor, double[] outData, int outOffset) throws IllegalDataFieldException;
  public abstract void pack(int numberToPack, double[] inData, int inOffset, double factor, byte[] outData, int outOffset, int outEnd);

  public int getBinFormat(){
    return binFormat;
  }

  public void setBinFormat(int binFormat){
    Object bc = getEnumInstance(binFormat);
    // Validation comes before assignment, so an illegal format throws and leaves the previous
    // format and constant unchanged.
    if(bc == null)
      throw new IllegalArgumentException("databin format " + binFormat + " is illegal");
    this.binFormat=binFormat;
    this.binConstant=bc;
  }

}
