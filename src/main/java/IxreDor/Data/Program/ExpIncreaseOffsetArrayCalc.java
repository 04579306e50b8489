/*
 * Gives AbstractLogStepCalculator an additive, non-direct law in which each raw value is the
 * previous one times (1 + stepInPercents/100), starting from the law's start in smaller units. The
 * base class keeps calling getNextVariableAdditive, rounds each value back to whole units and
 * drops repeats until the stop is passed.
 */
package IxreDor.Data.Program;

/**
 * Exponentially increased step that is defined in relative units as percentages.
 * Size of every step increase in proportion to value.
 * 1, 2, 4, 8, 16, 32  for 100% increase (doubling)
 * 1.0, 1.2, 1.44, 1.728, 2.0736, 2.48832, 2.985984, 3.5831808  for 20% increase
 */
public class ExpIncreaseOffsetArrayCalc extends AbstractLogStepCalculator {
   
   private final
      int stepInPercents;
   

   public ExpIncreaseOffsetArrayCalc(int stepInPercents) {
      if (stepInPercents < 1) {
         throw new IllegalArgumentException("stepInPercents < 1, " + stepInPercents);
      }
      if (stepInPercents > 100) {
         throw new IllegalArgumentException("stepInPercents > 100, " + stepInPercents);
      }
      this.stepInPercents = stepInPercents;
   }
   
   
   
   @Override
   protected boolean isDirectCalculate() {
      return false;
   }
   
   
   @Override
   protected boolean isStrideChangingLaw() {
      return false;
   }
   
   
   @Override
   protected double getConstantAdditive() {
      return 0;
   }
   
   
   @Override
   protected double getFirstVariableAdditive() {
      return (long)law.getStart()*law.getSmallerUnits();  
   }
   
   
   @Override
   protected double getNextVariableAdditive(double variableAdditive) {
      // With 20 percent and a previous value of 50 this returns 60. The 100.0 forces floating
      // division, since 20/100 in int arithmetic would give 0 and the value would never grow.
      return variableAdditive * (1+stepInPercents /100.0);
   }
   
   
   @Override
   public String toString() {
      return getClass().getSimpleName() + ": stepInPercents=" + stepInPercents;
   }

}
