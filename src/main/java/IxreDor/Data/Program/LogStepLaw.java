package IxreDor.Data.Program;

/**
 * A log step law from start to stop, calculated in units smallerUnits times smaller than the law's
 * own. The law hands itself to its calculator.
 */
public class LogStepLaw {

   private final int start, stop, smallerUnits;

   private final LogStepCalculator calculator;


   public LogStepLaw(int start, int stop, int smallerUnits, LogStepCalculator calculator) {
      this.start = start;
      this.stop = stop;
      this.smallerUnits = smallerUnits;
      this.calculator = calculator;
      calculator.setLaw(this);
   }


   public int getStart() {
      return start;
   }


   public int getStop() {
      return stop;
   }


   public int getSmallerUnits() {
      return smallerUnits;
   }


   public LogStepCalculator getCalculator() {
      return calculator;
   }
}
