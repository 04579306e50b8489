package General.Quantities;

/**
 * A unit of measure, known by its name.
 */
public abstract class Units<U extends Units<U>> {

   private final String name;


   protected Units(String name) {
      this.name = name;
   }


   public String getName() {
      return name;
   }


   /** The name in square brackets, as in "[kHz]". */
   public String getNameSq() {
      return "[" + name + "]";
   }


   @Override
   public String toString() {
      return name;
   }
}
