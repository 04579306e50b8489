/*
 * Holds the five counts of a general reception, fixed at construction. GeneralReceptionDataGroup
 * reads the polarizations, ranges, integrated repetitions and antennas from it through its getters
 * to size the group's data; the ranges per chip come from the same object.
 */
package IxreDor.Data.Program;

/**
 * A general reception with the given numbers of polarizations, ranges, Dopplers, antennas and
 * ranges per chip.
 */
public class OpSpec_GeneralReception extends OpSpec_AbstractGeneralReception {

   private final int
      numberOfPolarizations,
      numberOfRanges,
      numberOfIntegReps,
      numberOfAntennas,
      numberOfRangesPerChip;


   /**
    * Arguments come in the order polarizations, ranges, integrated repetitions (Dopplers),
    * antennas, ranges per chip; Example passes 1, 4, 2, 1, 2.
    */
   public OpSpec_GeneralReception(int numberOfPolarizations, int numberOfRanges, int numberOfIntegReps,
         int numberOfAntennas, int numberOfRangesPerChip) {
      this.numberOfPolarizations = numberOfPolarizations;
      this.numberOfRanges = numberOfRanges;
      this.numberOfIntegReps = numberOfIntegReps;
      this.numberOfAntennas = numberOfAntennas;
      this.numberOfRangesPerChip = numberOfRangesPerChip;
   }


   public int getNumberOfPolarizations() {
      return numberOfPolarizations;
   }


   public int getNumberOfRanges() {
      return numberOfRanges;
   }


   public int getNumberOfIntegReps() {
      return numberOfIntegReps;
   }


   public int getNumberOfAntennas() {
      return numberOfAntennas;
   }


   public int getNumberOfRangesPerChip() {
      return numberOfRangesPerChip;
   }
}
