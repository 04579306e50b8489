package IxreDor.Data.ScData.Group;

import General.IllegalDataFieldException;

import IxreDor.Data.AbstractScPreface;

import java.nio.ByteBuffer;

/**
 * The header of a reception data group: the values of the group's measurement and the scale factor
 * of its amplitudes. In bytes it has one fixed layout of LENGTH bytes, big-endian: start time (8),
 * runtime (8), frequency (4), restricted (1), sequence number (8), gain (4), autogain (4) and
 * scale factor (8, a double).
 */
public class ReceptionDataGroupHeader {

  public static final int LENGTH = 45;

  private final AbstractScPreface preface;
  private final long startTime, runtime, sequenceNumber;
  private final int frequency, gain, autogain;
  private final boolean restricted;
  /**
   * Amplitudes are stored divided by this factor. It is 1 on a new header.
   */
  private double scaleFactor = 1.0;


  public ReceptionDataGroupHeader(AbstractScPreface preface, long startTime, long runtime, int frequency,
      boolean restricted, long sequenceNumber, int gain, int autogain) {
    this.preface = preface;
    this.startTime = startTime;
    this.runtime = runtime;
    this.frequency = frequency;
    this.restricted = restricted;
    this.sequenceNumber = sequenceNumber;
    this.gain = gain;
    this.autogain = autogain;
  }

  /**
   * Reads a header written by packHeader.
   *
   * @throws IllegalDataFieldException when fewer than LENGTH bytes follow offset.
   */
  public static ReceptionDataGroupHeader getDataGroupHeader(AbstractScPreface preface, byte array[], int offset) throws IllegalDataFieldException {
    if(array.length - offset < LENGTH)
      throw new IllegalDataFieldException("data group header needs " + LENGTH + " bytes, " + (array.length - offset) + " given");
    ByteBuffer bytes = ByteBuffer.wrap(array, offset, LENGTH);
    ReceptionDataGroupHeader header = new ReceptionDataGroupHeader(preface, bytes.getLong(), bytes.getLong(), bytes.getInt(),
        bytes.get() != 0, bytes.getLong(), bytes.getInt(), bytes.getInt());
    header.scaleFactor = bytes.getDouble();
    return header;
  }

  public void packHeader(byte array[], int offset){
    ByteBuffer.wrap(array, offset, LENGTH).putLong(startTime).putLong(runtime).putInt(frequency).put((byte)(restricted ? 1 : 0))
        .putLong(sequenceNumber).putInt(gain).putInt(autogain).putDouble(scaleFactor);
  }

  public int getWholeBytesLength(){
    return LENGTH;
  }

  public AbstractScPreface getPreface(){
    return preface;
  }

  public double getScaleFactor(){
    return scaleFactor;
  }

  public void setScaleFactor(double scaleFactor){
    this.scaleFactor = scaleFactor;
  }
}
