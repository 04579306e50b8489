package IxreDor.Data;

/**
 * A measurement program.
 */
public abstract class AbstractProgram {

   public abstract int getNumberOfPolarizations();


   /**
    * The operation that this program runs: a program runs one operation, itself.
    */
   public AbstractProgram getOperation() {
      return this;
   }
}
