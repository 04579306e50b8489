/*
 * Gives AbstractLogStepCalculator a direct, stride-changing law in which the gap between values
 * starts at initStep and grows by stepInPercents each time. getValue returns the closed-form
 * geometric sum, so any step can be computed without iterating, and getNumberOfStepsInSmallerUnits
 * inverts that sum against the stop. All values are in the law's smaller units, and setLaw must
 * come first.
 */
package IxreDor.Data.Program;

/**
 * Exponentially increased step that is defined in relative units as percentages. 
 * Units of following number is greater than units of previous number due to increase stride value.
 */
public class ExpIncreaseStrideCalc extends AbstractLogStepCalculator {
   
   private final
      int initStep, stepInPercents;
   
   private double 
      expBase;
   
   
   public ExpIncreaseStrideCalc(int initStep, int stepInPercents) {
      if (initStep < 1) {
         throw new IllegalArgumentException("initStep < 1, " + initStep);
      }
      if (stepInPercents < 1) {
         throw new IllegalArgumentException("stepInPercents < 1, " + stepInPercents);
      }
      if (stepInPercents > 100) {
         throw new IllegalArgumentException("stepInPercents > 100, " + stepInPercents);
      }
      this.initStep = initStep;
      this.stepInPercents = stepInPercents;
      expBase = 1 + (double)stepInPercents / 100;
   }
   
   
   @Override
   protected boolean isDirectCalculate() {
      return true;
   }
   
   
   @Override
   protected double getValue(int stepIndex) {
      if (stepIndex > 0) {
         // Adds the strides initStep times expBase^1 up to expBase^index to the start. For
         // example, expBase 2, initStep 1, start 0 and index 2 give (2^3-1)/(2-1)-1 = 6, which
         // equals 2+4.
         return getStartInSmallerUnits() + getFirstStride() * ((Math.pow(expBase,stepIndex+1)-1)/(expBase-1)-1);
      } else {
         return getStartInSmallerUnits();
      }
   }

   
   @Override
   protected int getNumberOfStepsInSmallerUnits() {
      double firstStep = getFirstStride();
      double interval = getStopInSmallerUnits() - getStartInSmallerUnits();
      // Inverts that sum: the log expression equals the number of strides that exactly fill the
      // interval. After truncation, the check below steps back one if the estimate lands past the
      // stop.
      int numStep = (int)(Math.log10((interval/firstStep+1)*(expBase-1)+1)/Math.log10(expBase)); 
      if (getValue(numStep-1) <= getStopInSmallerUnits()) {
         return numStep;
      }
      return numStep-1;  
   }
   
   
   @Override
   protected boolean isStrideChangingLaw() {
      return true;
   }
   
   
   @Override
   protected double getFirstStride() {
      return (long)initStep * law.getSmallerUnits();  
   }
   
   
   @Override
   public String toString() {
      return getClass().getSimpleName() + ": initStep=" + initStep + ", stepInPercents=" + stepInPercents;
   }
   
   
   private long getStartInSmallerUnits() {
      return (long)law.getStart()*law.getSmallerUnits();  
   }

   
   private long getStopInSmallerUnits() {
      return (long)law.getStop()*law.getSmallerUnits();  
   }
}
