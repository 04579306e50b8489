package IxreDor.Data.Program;

/**
 * Calculates the steps of a LogStepLaw.
 */
public interface LogStepCalculator {

   /** The law must name this calculator as its own. */
   void setLaw(LogStepLaw law);

   int getNumberOfSteps();

   int getStep(int stepIndex);

   /** How many calculated values were dropped because rounding repeated a value. */
   int getNumberOfRejectedDuplications();
}
