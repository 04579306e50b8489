package IxreDor.Data;

import IxreDor.Data.ScData.Group.ReceptionDataGroupHeader;

/**
 * Creates the parts of sounding data whose form this application sets.
 */
public class AppSpecificForge {

   /**
    * A data group header without an autogain value.
    */
   public static ReceptionDataGroupHeader createDataGroupHeader(AbstractScPreface preface, long startTime, long runtime,
         int frequency, boolean restricted, long sequenceNumber, int gain) {
      return createDataGroupHeader(preface, startTime, runtime, frequency, restricted, sequenceNumber, gain, 0);
   }


   /**
    * A data group header that carries the autogain value, for when the autogain technique is
    * enabled.
    */
   public static ReceptionDataGroupHeader createDataGroupHeader(AbstractScPreface preface, long startTime, long runtime,
         int frequency, boolean restricted, long sequenceNumber, int gain, int autogain) {
      return new ReceptionDataGroupHeader(preface, startTime, runtime, frequency, restricted, sequenceNumber, gain, autogain);
   }
}
