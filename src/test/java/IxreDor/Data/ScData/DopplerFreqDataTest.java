/*
 * Tests DopplerFreqData, whose amp_ph array holds amplitude and phase values per polarization and
 * range. Groups are packed into a byte buffer at a nonzero offset and parsed back in the one-byte
 * and two-byte formats, with tolerances set by each format's resolution. Other tests cover the
 * best-echo search, clone depth, sizes derived from the preface, and input that does not fit the
 * preface.
 */
package IxreDor.Data.ScData;

import static org.junit.jupiter.api.Assertions.*;

import General.IllegalDataFieldException;

import IxreDor.Data.AppSpecificForge;
import IxreDor.Data.ScPreface;
import IxreDor.Data.Program.OpSpec_GeneralReception;
import IxreDor.Data.ScData.Group.ReceptionDataGroupHeader;

import org.junit.jupiter.api.Test;

class DopplerFreqDataTest {

   /** One polarization, 4 ranges, 2 Dopplers, 1 antenna, 2 ranges per chip. */
   private static ScPreface preface(int binFormat) {
      return new ScPreface(binFormat, new OpSpec_GeneralReception(1, 4, 2, 1, 2));
   }

   /** Range peaks 10, 300, 250, 15: the best two-range chip starts at range 1. */
   private static double[][][][] values() {
      // Even entries of each innermost array are amplitudes and odd entries phases in degrees,
      // giving two pairs per range to match the two Dopplers.
      return new double[][][][] {{{{10, 45, 2, 90}}, {{300, 180.5, 5, 0}}, {{1, 270, 250, 359}}, {{15, 30, 2, 60}}}};
   }

   private static DopplerFreqData group(int binFormat, double[][][][] amp_ph) throws IllegalDataFieldException {
      return new DopplerFreqData(AppSpecificForge.createDataGroupHeader(preface(binFormat), 1L, 2L, 3, true, 4L, 5), amp_ph);
   }

   private static DopplerFreqData writeAndRead(DopplerFreqData data, int binFormat) throws IllegalDataFieldException {
      // Three spare leading bytes make pack and the parsing constructor both honour a nonzero
      // offset, and the buffer ends exactly where the group should.
      byte[] bytes = new byte[3 + data.getWholeBytesLength()];
      data.pack(bytes, 3);
      return new DopplerFreqData(preface(binFormat), bytes, 3);
   }

   @Test
   void writesAndReadsBackTwoBytesPerValue() throws IllegalDataFieldException {
      double[][][][] values = values();
      DopplerFreqData back = writeAndRead(group(DopplerFreqData.DBF_2BYTES_PER_AMP_PH, values), DopplerFreqData.DBF_2BYTES_PER_AMP_PH);

      for (int j = 0; j < 4; j++) {
         for (int m = 0; m < 4; m += 2) {
            // Each tolerance is one step of a 65535-step scale, 300 for amplitude and 360 for
            // phase, plus 1 percent slack.
            assertEquals(values[0][j][0][m], back.amp_ph[0][j][0][m], 300 / 65535.0 * 1.01);
            assertEquals(values[0][j][0][m + 1], back.amp_ph[0][j][0][m + 1], 360 / 65535.0 * 1.01);
         }
      }
   }

   @Test
   void writesAndReadsBackOneBytePerValue() throws IllegalDataFieldException {
      double[][][][] values = values();
      DopplerFreqData data = group(DopplerFreqData.DBF_1BYTE_PER_AMP_PH, values);
      // An amplitude far below the smallest code must come back as the floor value 300/65535
      // checked below.
      data.amp_ph[0][3][0][0] = 0.001;
      DopplerFreqData back = writeAndRead(data, DopplerFreqData.DBF_1BYTE_PER_AMP_PH);

      // Adjacent one-byte amplitude codes differ by a ratio of 10^(96/127/20), about 1.091, so 250
      // must come back within about 9 percent.
      double factor = 300 / 65535.0, step = Math.pow(10, 96.0 / 127 / 20);
      assertEquals(1, back.amp_ph[0][2][0][2] / 250, step - 1);
      assertEquals(factor, back.amp_ph[0][3][0][0], 1e-12);
      // Phases may be off by 360/511, about 0.70 degrees; the loop then checks that every decoded
      // phase stays in [0, 360), so 359 does not wrap to 360.
      assertEquals(270, back.amp_ph[0][2][0][1], 360 / 511.0);
      assertEquals(359, back.amp_ph[0][2][0][3], 360 / 511.0);
      for (double[][][] polarization : back.amp_ph) {
         for (double[][] range : polarization) {
            for (int m = 1; m < 4; m += 2) {
               assertTrue(range[0][m] >= 0 && range[0][m] < 360);
            }
         }
      }
   }

   @Test
   void buildsAnEmptyGroupFromAPreface() throws IllegalDataFieldException {
      // The preface-only constructor leaves the values to the caller; assigning amp_ph afterwards
      // is enough for pack to write them.
      DopplerFreqData data = new DopplerFreqData(preface(DopplerFreqData.DBF_2BYTES_PER_AMP_PH));
      data.amp_ph = values();

      assertEquals(300, writeAndRead(data, DopplerFreqData.DBF_2BYTES_PER_AMP_PH).amp_ph[0][1][0][0], 0.01);
   }

   @Test
   void findsTheRangeOfTheBestEcho() throws IllegalDataFieldException {
      // Summing the larger amplitude of each two-range chip gives 310, 550 and 265, so the chip
      // starting at range 1 wins.
      assertEquals(1, group(0, values()).findRangeIndexOfBestEcho(0, 3, 0, 0));
      // Equal sums keep the lower window; a chip longer than the span gives its bottom.
      double[][][][] tie = {{{{1, 0}}, {{5, 0}}, {{5, 0}}, {{1, 0}}, {{5, 0}}, {{5, 0}}}};
      // With chip length 2 the window sums are 6, 10, 6, 6 and 10; the first 10, at range 1, is
      // kept over the later one at 4.
      assertEquals(1, DopplerFreqData.findRangeIndexOfBestEcho(0, 5, 0, 0, tie, 1, 2));
      assertEquals(4, DopplerFreqData.findRangeIndexOfBestEcho(4, 5, 0, 0, tie, 1, 3));
   }

   @Test
   void cloneCopiesAndShallowCloneShares() throws IllegalDataFieldException {
      DopplerFreqData data = group(0, values());
      // clone copies down to the value arrays, so both writing a value and replacing an inner
      // array leave the original at 300.
      DopplerFreqData copy = (DopplerFreqData)data.clone();
      copy.amp_ph[0][1][0][0] = 7;
      copy.amp_ph[0][1][0] = new double[4];
      assertEquals(300, data.amp_ph[0][1][0][0]);

      // shallowClone shares the value arrays, so a write through the copy shows up in the
      // original.
      DopplerFreqData shallow = (DopplerFreqData)data.shallowClone();
      shallow.amp_ph[0][1][0][0] = 7;
      assertEquals(7, data.amp_ph[0][1][0][0]);
   }

   @Test
   void sizesTheGroupFromItsPreface() throws IllegalDataFieldException {
      DopplerFreqData data = group(DopplerFreqData.DBF_1BYTE_PER_AMP_PH, values());
      // One byte each for amplitude and phase gives bins of 2 bytes, and 4 ranges times 2 Dopplers
      // gives 8 bins, or 16 bytes after the header.
      assertEquals(2, data.getExpectedDatabinSize());
      assertEquals(8, data.getExpectedNumberOfDatabins());
      assertEquals(ReceptionDataGroupHeader.LENGTH + 16, data.getWholeBytesLength());

      SkyFreqData sky = new SkyFreqData(AppSpecificForge.createDataGroupHeader(preface(0), 0L, 0L, 0, false, 0L, 0));
      assertEquals(4, sky.getExpectedDatabinSize());
      assertEquals(8, sky.getExpectedNumberOfDatabins());
   }

   @Test
   void refusesWhatDoesNotFit() {
      double[][][][] wrongDopplers = {{{{1, 2}}, {{1, 2}}, {{1, 2}}, {{1, 2}}}};
      // One pair per range instead of two does not fit the two-Doppler preface; binary format 2
      // fails on indexing, and a buffer holding only a header, read from offset 1, is too short.
      assertThrows(RuntimeException.class, () -> group(0, wrongDopplers));
      assertThrows(ArrayIndexOutOfBoundsException.class, () -> group(2, values()));
      assertThrows(IllegalDataFieldException.class, () -> new DopplerFreqData(preface(0), new byte[ReceptionDataGroupHeader.LENGTH], 1));
   }
}
