package IxreDor.Data;

/**
 * A program that receives echoes over ranges, with antennas, integrating repetitions into Dopplers.
 */
public abstract class AbstractReceptionProgram extends AbstractProgram {

   public abstract int getNumberOfRanges();

   /** The number of integrated repetitions, which is the number of Dopplers. */
   public abstract int getNumberOfIntegReps();

   public abstract int getNumberOfAntennas();
}
