package IxreDor.Data.Program;

/**
 * Exponentially increased step that is defined in relative units as percentages.<br>
 * Size of every following step is greater than previos step due to increase stride value.
 */
public class ExpIncreaseStrideArrayCalc extends AbstractLogStepCalculator {
   
   private final
      int initStep, stepInPercents; 

   
   public ExpIncreaseStrideArrayCalc(int initStep, int stepInPercents) {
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
   }
   
   
   @Override
   protected boolean isDirectCalculate() {
      return false;
   }
   
   
   @Override
   protected boolean isStrideChangingLaw() {
      // For a stride-changing law, the stride is updated by getNextStride on every step before it
      // is added to the running value.
      return true;
   }
   
   
   @Override
   protected double getFirstStride() {
      // The initial stride is initStep law units expressed in smaller units. The long product
      // avoids int overflow before the value becomes a double.
      return (long)initStep * law.getSmallerUnits();  
   }
   
   
   @Override
   protected double getConstantAdditive() {
      // The running sum starts from the law's start, in smaller units.
      return (long)law.getStart() * law.getSmallerUnits();
   }
   
   
   @Override
   protected double getNextStride(double stride) {
      return stride * (1+stepInPercents /100.0);
   }
   
   
   @Override
   public String toString() {
      return getClass().getSimpleName() + ": initStep=" + initStep + ", stepInPercents=" + stepInPercents;
   }
   
}
