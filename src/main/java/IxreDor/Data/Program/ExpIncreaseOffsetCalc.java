/*
 * Gives AbstractLogStepCalculator a direct law in which getValue returns start times expBase to
 * the power index, in smaller units. getNumberOfStepsInSmallerUnits counts how many such values
 * stay within the stop, so steps beyond the base class's stored table can be computed on demand.
 * Both methods read law, so setLaw must be called first.
 */
package IxreDor.Data.Program;

/**
 * Exponentially increased step that is defined in relative units as percentages.
 * Size of every step increase in proportion to value.<br>
 * <b>Example</b>: 1, 2, 4, 8, 16, 32  for 100% increase (doubling) starting at 1.
 */
public class ExpIncreaseOffsetCalc extends AbstractLogStepCalculator {
   
   
   private final
      int stepInPercents;
   
   private final
      double expBase;

   
   public ExpIncreaseOffsetCalc(int stepInPercents) {
      if (stepInPercents < 1) {
         throw new IllegalArgumentException("stepInPercents < 1, " + stepInPercents);
      }
      if (stepInPercents > 100) {
         throw new IllegalArgumentException("stepInPercents > 100, " + stepInPercents);
      }
      this.stepInPercents = stepInPercents;
      // With 20 percent expBase is 1.2; the double cast keeps the division from truncating to 0.
      expBase = 1 + (double)stepInPercents / 100;
   }
   
   
   @Override
   protected boolean isDirectCalculate() {
      return true;
   }
   
   
   @Override
   protected double getValue(int stepIndex) {
      if (stepIndex > 0) {
         return getStartInSmallerUnits() * Math.pow(expBase,stepIndex);
      } else {
         return getStartInSmallerUnits();
      }
   }
   
   
   @Override
   protected int getNumberOfStepsInSmallerUnits() {
      // Solves start times expBase^(n-1) <= stop for n. For example, start 1, stop 10 and expBase
      // 2 give 1 + floor(1/0.301) = 4 values (1, 2, 4, 8). The check below drops one if rounding
      // in the logarithms overshoots.
      int numStep = 1 + (int)(Math.log10((double)getStopInSmallerUnits()/(double)getStartInSmallerUnits())/Math.log10(expBase));   
      if (getValue(numStep-1) <= getStopInSmallerUnits()) {
         return numStep;
      } else {
         return numStep-1;
      }
   }
   
   
   @Override
   protected boolean isStrideChangingLaw() {
      return false;
   }
   
   
   @Override
   public String toString() {
      return getClass().getSimpleName() + ": stepInPercents=" + stepInPercents;
   }

   
   private long getStartInSmallerUnits() {
      return (long)law.getStart()*law.getSmallerUnits();  
   }

   
   private long getStopInSmallerUnits() {
      return (long)law.getStop()*law.getSmallerUnits();  
   }
}
