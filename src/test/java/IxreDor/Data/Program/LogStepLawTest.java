/*
 * Tests the logarithmic step calculators that a LogStepLaw fills. Each direct calculator and its
 * Array twin must produce identical step sequences, and the same count of rejected repeats, for
 * the same start, stop and smaller-units arguments. The tests also fix exact sequences for small
 * cases and check the arguments and indexes that are refused.
 */
package IxreDor.Data.Program;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class LogStepLawTest {

   /**
    * The law object is discarded; only its effect on the calculator is kept, so the law must fill
    * the calculator while it is being constructed.
    */
   private static int[] steps(int start, int stop, int smallerUnits, LogStepCalculator calculator) {
      new LogStepLaw(start, stop, smallerUnits, calculator);
      int[] steps = new int[calculator.getNumberOfSteps()];
      for (int i = 0; i < steps.length; i++) {
         steps[i] = calculator.getStep(i);
      }
      return steps;
   }

   @Test
   void offsetLawGrowsByItsPercentage() {
      // From 10 with 20 percent growth: 10, 12, 14.4 and 17.28, kept as whole numbers; the next
      // value, above 20, passes the stop.
      int[] expected = {10, 12, 14, 17};
      assertArrayEquals(expected, steps(10, 20, 10, new ExpIncreaseOffsetCalc(20)));
      assertArrayEquals(expected, steps(10, 20, 10, new ExpIncreaseOffsetArrayCalc(20)));
   }

   @Test
   void strideLawGrowsItsStrideByItsPercentage() {
      // Gaps of 20 and then 40 double each time, matching 100 percent growth, and 60 is the stop
      // itself.
      int[] expected = {0, 20, 60};
      assertArrayEquals(expected, steps(0, 60, 1, new ExpIncreaseStrideCalc(10, 100)));
      assertArrayEquals(expected, steps(0, 60, 1, new ExpIncreaseStrideArrayCalc(10, 100)));
      // Over a long span the two stride forms are compared with each other rather than with fixed
      // numbers.
      assertArrayEquals(steps(5, 3000, 10, new ExpIncreaseStrideCalc(1, 7)), steps(5, 3000, 10, new ExpIncreaseStrideArrayCalc(1, 7)));
   }

   @Test
   void rejectsValuesThatRoundingRepeats() {
      // With 1 percent growth from 1, early products such as 1.01 round back to a value already
      // taken, so repeats must be rejected and counted.
      ExpIncreaseOffsetCalc direct = new ExpIncreaseOffsetCalc(1);
      int[] directSteps = steps(1, 300, 1, direct);
      ExpIncreaseOffsetArrayCalc array = new ExpIncreaseOffsetArrayCalc(1);

      assertArrayEquals(steps(1, 300, 1, array), directSteps);
      assertTrue(direct.getNumberOfRejectedDuplications() > 0);
      assertEquals(array.getNumberOfRejectedDuplications(), direct.getNumberOfRejectedDuplications());
      // Past 100 the direct calculator stops storing and computes each step on demand.
      assertEquals(299, directSteps[directSteps.length - 1]);
   }

   @Test
   void refusesWhatTheLawDoesNotAllow() {
      LogStepCalculator other = new ExpIncreaseOffsetCalc(20);
      LogStepLaw law = new LogStepLaw(10, 20, 10, new ExpIncreaseOffsetCalc(20));
      // A law stays bound to the calculator it was built with, so handing it to another calculator
      // is refused.
      assertThrows(IllegalArgumentException.class, () -> other.setLaw(law));
      // Percentages 0 and 101 are refused in both forms, while 1, 20 and 100 are accepted
      // elsewhere in these tests.
      assertThrows(IllegalArgumentException.class, () -> new ExpIncreaseOffsetCalc(0));
      assertThrows(IllegalArgumentException.class, () -> new ExpIncreaseOffsetArrayCalc(101));
      assertThrows(IllegalArgumentException.class, () -> new ExpIncreaseStrideCalc(1, 0));
      assertThrows(IllegalArgumentException.class, () -> new ExpIncreaseStrideArrayCalc(1, 101));

      LogStepCalculator calculator = law.getCalculator();
      // Valid step indexes run from 0 to getNumberOfSteps() minus one.
      assertThrows(IllegalArgumentException.class, () -> calculator.getStep(-1));
      assertThrows(IllegalArgumentException.class, () -> calculator.getStep(calculator.getNumberOfSteps()));
   }
}
