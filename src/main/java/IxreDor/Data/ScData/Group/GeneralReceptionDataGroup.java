package IxreDor.Data.ScData.Group;

import IxreDor.Data.AbstractProgram;
import IxreDor.Data.AbstractReceptionProgram;
import IxreDor.Data.AbstractScPreface;

/**
 * A group of received data: a header followed by the databins of every polarization, range,
 * antenna and Doppler of the preface's operation.
 */
public abstract class GeneralReceptionDataGroup implements Cloneable{

  protected ReceptionDataGroupHeader groupHeader;
  protected AbstractScPreface preface;
  /**
   * The preface's operation.
   */
  protected AbstractReceptionProgram program;
  protected int numberOfAntennas;


  public GeneralReceptionDataGroup(ReceptionDataGroupHeader groupHeader){
    this.groupHeader = groupHeader;
    preface = groupHeader.getPreface();
    program = (AbstractReceptionProgram)preface.getOperation();
    numberOfAntennas = program.getNumberOfAntennas();
  }

  /**
   * The scale factor that amplitudes are divided by when the group is written.
   */
  protected abstract double getFactor();
  public abstract void extractData(byte array [], int offset);
  public abstract void packData(byte array [], int offset);
  public abstract int getExpectedDatabinSize();
  public abstract int getExpectedNumberOfDatabins();

  /**
   * Writes the whole group, its header and then its data, in getWholeBytesLength() bytes. The
   * header's scale factor is set from getFactor() first.
   */
  public void pack(byte array [], int offset){
    groupHeader.setScaleFactor(getFactor());
    groupHeader.packHeader(array, offset);
    packData(array, offset + groupHeader.getWholeBytesLength());
  }

  public int getWholeBytesLength(){
    return groupHeader.getWholeBytesLength() + getExpectedNumberOfDatabins()*getExpectedDatabinSize();
  }

  public int getNumberOfPolarizations(){
    return program.getNumberOfPolarizations();
  }

  public int getNumberOfRanges(){
    return program.getNumberOfRanges();
  }

  public int getNumberOfIntegReps(){
    return program.getNumberOfIntegReps();
  }

  public AbstractProgram getOperation(){
    return program.getOperation();
  }

  /**
   * A shallow copy: the header and the arrays stay shared.
   */
  public Object clone(){
    try {
      return super.clone();
    } catch(CloneNotSupportedException e) {
      throw new InternalError(e);
    }
  }
}
