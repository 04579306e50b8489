package IxreDor.Data;

/**
 * The preface of sounding data: its common part and the operation that measured it.
 */
public abstract class AbstractScPreface {

   public abstract UniPreface getUniPreface();

   public abstract AbstractProgram getOperation();
}
