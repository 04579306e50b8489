package IxreDor.Data.Program;

import IxreDor.Data.AbstractReceptionProgram;

/**
 * Operation specification of a general reception, whose ranges are grouped in chips.
 */
public abstract class OpSpec_AbstractGeneralReception extends AbstractReceptionProgram {

   public abstract int getNumberOfRangesPerChip();
}
