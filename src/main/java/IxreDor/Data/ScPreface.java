package IxreDor.Data;

/**
 * The preface of sounding data in a given databin format, measured by a given operation.
 */
public class ScPreface extends AbstractScPreface {

   private final UniPreface uniPreface;

   private final AbstractProgram operation;


   public ScPreface(int binFormat, AbstractProgram operation) {
      uniPreface = new UniPreface(binFormat);
      this.operation = operation;
   }


   public UniPreface getUniPreface() {
      return uniPreface;
   }


   public AbstractProgram getOperation() {
      return operation;
   }
}
