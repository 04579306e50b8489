package IxreDor.Data;

import General.Quantities.Units;

import IxreDor.constants.InternalType;

/**
 * Description of a field of bytes: its name, units, internal type, length in bytes, mnemonic,
 * description and the bounds of its value.
 */
public abstract class ByteFieldDesc {

   private final String name, mnemonic, description;
   private final Units<?> units;
   private final InternalType type;
   private final int length;
   private double minVal, maxVal;


   protected ByteFieldDesc(String name, Units<?> units, InternalType type, int length, String mnemonic, String description) {
      this.name = name;
      this.units = units;
      this.type = type;
      this.length = length;
      this.mnemonic = mnemonic;
      this.description = description;
   }


   protected void setMinMaxVal(double minVal, double maxVal) {
      this.minVal = minVal;
      this.maxVal = maxVal;
   }


   /**
    * Refuses a descriptor left incomplete, as one created before the static fields that it reads
    * have been initialised.
    */
   protected void checkInit() {
      if (name == null || units == null || mnemonic == null || description == null) {
         throw new IllegalStateException("field descriptor not initialised: " + name);
      }
      if (length < 1) {
         throw new IllegalStateException("length < 1, " + length);
      }
      if (minVal > maxVal) {
         throw new IllegalStateException("minVal > maxVal, " + minVal + " > " + maxVal);
      }
   }
}
