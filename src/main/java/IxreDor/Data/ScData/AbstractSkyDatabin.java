/*
 * Extends the generic data bin with getters for polarization, amplitude, zenith, azimuth and
 * Doppler shift at one index of a stokes array. Matching is-methods report whether a subclass's
 * format carries each quantity.
 */
package IxreDor.Data.ScData;

/**
 * A representation of a generic sky data bin.
 */

public abstract class AbstractSkyDatabin extends AbstractDatabin{


  public AbstractSkyDatabin(int binFormat){
    // The superclass constructor calls the subclass's getEnumInstance before subclass fields are
    // initialized, and throws IllegalArgumentException when it returns null.
    super(binFormat);
  }
  public abstract int getPolarization(double[] stokes, int index);
  public abstract double getAmplitude(double[] stokes, int index);
  public abstract double getZenith(double[] stokes, int index);
  public abstract double getAzimuth(double[] stokes, int index);
  public abstract int getDopplerShift(double[] stokes, int index);
  public abstract boolean isPolarization();
  public abstract boolean isAmplitude();
  public abstract boolean isZenith();
  public abstract boolean isAzimuth();
  public abstract boolean isDoppler();


}
