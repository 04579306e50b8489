/*
 * Checks byte-field descriptors in two ways: each listed descriptor class must expose a non-null
 * static desc and the exact DESCRIPTION text, and checkInit must reject a descriptor that is not
 * fully set up. The local Field subclass builds a two-byte unsigned descriptor and runs checkInit
 * inside its constructor, so any refusal surfaces as an exception from construction.
 */
package IxreDor.Data;

import static org.junit.jupiter.api.Assertions.*;

import General.C;
import General.Quantities.U_number;
import General.Quantities.Units;

import IxreDor.Data.HkData.FD_CEQEntryCorrAmp;
import IxreDor.Data.HkData.FD_CEQEntryCorrPh;
import IxreDor.Data.HkData.FD_CEQEntryFreq;
import IxreDor.Data.Program.FD_BaseFreq;
import IxreDor.Data.Program.FD_CoarseFreqStep;
import IxreDor.Data.Program.FD_FineFreqStep;
import IxreDor.Data.Program.FD_Frequency;
import IxreDor.Data.Program.RestFreq.FD_EndRestFreq;
import IxreDor.Data.Program.RestFreq.FD_StartRestFreq;
import IxreDor.Data.ScData.FD_MeasRuntime;
import IxreDor.constants.InternalType;

import org.junit.jupiter.api.Test;

class ByteFieldDescTest {

   /**
    * Minimal descriptor used only by the checkInit test; setMinMaxVal runs before checkInit so the
    * check sees the bounds passed in.
    */
   private static class Field extends ByteFieldDesc {
      Field(Units<?> units, double min, double max) {
         super("Field", units, InternalType.I_TYPE_UINT, 2, "FLD", "A field");
         setMinMaxVal(min, max);
         checkInit();
      }
   }

   @Test
   void everyDescriptorLoadsWithItsUnits() {
      // Reading each static desc initializes its class, so a descriptor whose static setup fails
      // makes this test fail rather than a later one.
      assertNotNull(FD_Frequency.desc);
      assertEquals("Frequency, in [kHz] units", FD_Frequency.DESCRIPTION);
      assertNotNull(FD_BaseFreq.desc);
      assertEquals("Base frequency, in [kHz], used for SkyMap operation mode", FD_BaseFreq.DESCRIPTION);
      assertNotNull(FD_CoarseFreqStep.desc);
      // The expected text is built with C.EOL, so it matches whatever line end that constant
      // holds.
      assertEquals("Coarse Frequency Step:" + C.EOL + "Measured in [Hz] untis for linear step and in log % for logarithmic step",
            FD_CoarseFreqStep.DESCRIPTION);
      assertNotNull(FD_FineFreqStep.desc);
      assertEquals("Fine frequency step, in [Hz] units", FD_FineFreqStep.DESCRIPTION);
      assertNotNull(FD_StartRestFreq.desc);
      assertEquals("Start of restricted frequency interval, [kHz]", FD_StartRestFreq.DESCRIPTION);
      assertNotNull(FD_EndRestFreq.desc);
      assertEquals("End of restricted frequency interval, [kHz]", FD_EndRestFreq.DESCRIPTION);
      assertNotNull(FD_CEQEntryFreq.desc);
      assertEquals("Frequency, in [Hz] units", FD_CEQEntryFreq.DESCRIPTION);
      assertNotNull(FD_CEQEntryCorrAmp.desc);
      assertEquals("Amplitude Correction, in 1/1000", FD_CEQEntryCorrAmp.DESCRIPTION);
      assertNotNull(FD_CEQEntryCorrPh.desc);
      assertEquals("Phase Correction, in 1/100 degree units", FD_CEQEntryCorrPh.DESCRIPTION);
      assertNotNull(FD_MeasRuntime.desc);
      assertEquals("Measurement Run Time, in [ms]", FD_MeasRuntime.DESCRIPTION);
   }

   @Test
   void checkInitRefusesAnIncompleteDescriptor() {
      // Null units and min 2 above max 1 are both refused, while min equal to max (1 and 1) is
      // accepted, so equal bounds count as a valid range.
      assertThrows(IllegalStateException.class, () -> new Field(null, 0, 1));
      assertThrows(IllegalStateException.class, () -> new Field(U_number.get(), 2, 1));
      assertDoesNotThrow(() -> new Field(U_number.get(), 1, 1));
   }
}
