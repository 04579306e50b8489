package IxreDor.Data;

/**
 * The part of a preface that every kind of data shares: the databin format.
 */
public class UniPreface {

   private final int binFormat;


   public UniPreface(int binFormat) {
      this.binFormat = binFormat;
   }


   public int getBinFormat() {
      return binFormat;
   }
}
