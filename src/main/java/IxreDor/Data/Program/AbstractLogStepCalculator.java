package IxreDor.Data.Program;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds an increasing integer step sequence from a LogStepLaw. Values are worked out as doubles
 * in smaller units (law value times getSmallerUnits()) and then rounded back to law units. A
 * rounded value that is not above the previous one is dropped and counted as a rejected
 * duplication.
 */
public abstract class AbstractLogStepCalculator implements LogStepCalculator {
   
   protected
      LogStepLaw law;
   
   private 
      volatile boolean
         calculated,
         directCalculate;
      
   private 
      int[] 
         steps;

   private 
      int 
         numberOfSteps, 
         numberOfRejectedDuplications;
   
   
   @Override
   public void setLaw(LogStepLaw law) {
      if (law == null) {
         throw new IllegalArgumentException("law == null");
      }
      // The law and its calculator must refer to each other. directCalculate is cached here and
      // read by the step loop.
      if (law.getCalculator() != this) {
         throw new IllegalArgumentException("law.getCalculator() != this");
      }
      this.law = law;
      directCalculate = isDirectCalculate();
   }

   
   /**
    * The table is built lazily, only once. The second check inside the lock keeps two threads that
    * both saw false from building it twice. calculated is volatile, so a thread that sees it true
    * also sees the table and its counts.
    */
   private void calculate() {
      if (!calculated) {
         synchronized (this) {
            if (!calculated) {
               calculateSteps();
               calculated = true;
            }
         }
      }
   }
   
   
   private void calculateSteps() {
      numberOfRejectedDuplications = 0;
      final int
         smallerUnits = law.getSmallerUnits();
      final long
         stopInSmallerUnits = (long)law.getStop()*smallerUnits;
      List<Integer>
         steps = new ArrayList<>(64);
      int 
         lastValue = law.getStart();
      double
         lastLongValue = (long)lastValue * law.getSmallerUnits();
      steps.add(lastValue);
      // calculation preparation
      final boolean
         isStrideChangingLaw =  isStrideChangingLaw();
      double
         nextValue; 
      double 
         stride = 0, 
         constAdditive = 0, 
         variableAdditive = 0;
      if (!directCalculate) {
         if (isStrideChangingLaw) {
            stride = getFirstStride();
         }
         constAdditive = getConstantAdditive();
         if (!isStrideChangingLaw) {
            variableAdditive = getFirstVariableAdditive();
         }
      }
      int 
         stepIndex = 1;
      // calculation cycle
      for (;;) {
         if (!directCalculate) {
            if (isStrideChangingLaw) {
               stride = getNextStride(stride);
               variableAdditive += stride;
            } else {
               variableAdditive = getNextVariableAdditive(variableAdditive);
            }
            nextValue = constAdditive + variableAdditive;
         } else {
            nextValue = getValue(stepIndex);
         }
         // && binds before ||, so the gap test applies only to direct calculators. Once raw values
         // are at least one law unit apart, rounding can no longer repeat a value, so getStep
         // computes the remaining steps on demand.
         if (nextValue > stopInSmallerUnits || directCalculate && nextValue-lastLongValue >= law.getSmallerUnits()) {
            break;
         } else {
            int
               newValue = (int)Math.round(nextValue/smallerUnits);
            if (newValue > lastValue) {
               lastValue = newValue;
               steps.add(lastValue);
            } else {
               numberOfRejectedDuplications++;
            }
         }
         // Updated even for rejected values, so the gap is measured between consecutive raw law
         // points.
         lastLongValue = nextValue;
         stepIndex++;
      }
      // assembly result
      final int[]
         tmpSteps = new int[steps.size()];   
      for (int k=0; k < steps.size(); k++) {
         tmpSteps[k] = steps.get(k);
      }
      if (directCalculate) {
         // A direct calculator stores only the prefix up to the first one-unit gap. Its count is
         // the law's total minus the rejected points.
         numberOfSteps = getNumberOfStepsInSmallerUnits()-numberOfRejectedDuplications;
      } else {
         numberOfSteps = tmpSteps.length;
      }
      this.steps = tmpSteps;
   }
   
   
   
   
   /** When this method return true, calculator is capable to calculate next step at given point. */
   protected abstract boolean isDirectCalculate(); 
   
   /** this method must be implemented for direct calculators */ 
   protected double getValue(int stepIndex) {
      // The default hook bodies only throw. They say "illegal call" when this kind of law never
      // uses the hook, and "design error" when it does but the subclass has not overridden it.
      if (!isDirectCalculate()) {
         throw new RuntimeException("illegal call");
      } else {
         throw new RuntimeException("design error: not implemented");
      }
   }
   
   
   /** this method must be implemented for direct calculators */ 
   protected int getNumberOfStepsInSmallerUnits() {
      if (!isDirectCalculate()) {
         throw new RuntimeException("illegal call");
      } else {
         throw new RuntimeException("design error: not implemented");
      }
   }

   
   /** This method returns constant additive, must be implemented for additive calculators */
   protected double getConstantAdditive() {
      if (isDirectCalculate()) {
         throw new RuntimeException("illegal call");
      } else {
         throw new RuntimeException("design error: not implemented");
      }
   }
   
   
   protected abstract boolean isStrideChangingLaw();
   
   
   /** this method must be implemented for addidinve calculators and only for non stride changing laws */
   protected double getFirstVariableAdditive() {
      if (!isDirectCalculate() && !isStrideChangingLaw()) {
         throw new RuntimeException("design error: not implemented");
      } else {
         throw new RuntimeException("illegal call");
      }
   }
   
   
   /** this method must be implemented for addidinve calculators and only for non stride changing laws */
   protected double getNextVariableAdditive(double lastVariableAdditive) {
      if (!isDirectCalculate() && !isStrideChangingLaw()) {
         throw new RuntimeException("design error: not implemented");
      } else {
         throw new RuntimeException("illegal call");
      }
   }
   
   
   /** this method must be implemented for addidinve calculators and only for stride changing laws */
   protected double getFirstStride() {
      if (!isDirectCalculate() && isStrideChangingLaw()) {
         throw new RuntimeException("design error: not implemented");
      } else {
         throw new RuntimeException("illegal call");
      }
   }
   
   
   /** this method must be implemented for addidinve calculators and only for stride changing laws */
   protected double getNextStride(double lastStride) {
      if (!isDirectCalculate() && isStrideChangingLaw()) {
         throw new RuntimeException("design error: not implemented");
      } else {
         throw new RuntimeException("illegal call");
      }
   }
   
   
   @Override
   public int getNumberOfSteps() {
      calculate();
      return numberOfSteps;
   }
   
   
   @Override
   public int getStep(int stepIndex) {
      if (stepIndex < 0) {
         throw new IllegalArgumentException("stepIndex < 0");
      }
      calculate();
      if (stepIndex >= numberOfSteps) {
         throw new IllegalArgumentException("stepIndex >= numberOfSteps, " + stepIndex + " >= " + numberOfSteps);
      }
      if (directCalculate) {
         if (stepIndex < steps.length) {
            return steps[stepIndex];
         } else {
            // The index is shifted by the rejected count because dropped points still used law
            // indices. getStep(steps.length) therefore yields the value that ended the loop.
            return (int)Math.round(getValue(stepIndex+numberOfRejectedDuplications)/law.getSmallerUnits());
         }
      } else {
         return steps[stepIndex];
      }
   }

   
   @Override
   public int getNumberOfRejectedDuplications() {
      calculate();
      return numberOfRejectedDuplications;
   }
}
