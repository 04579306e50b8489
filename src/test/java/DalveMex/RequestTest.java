/*
 * Tests Request rows, keyed by client, location, start and end. It covers adding a row once,
 * reading it back, setting flags, ordering a re-analysis and deleting, and the checks that a
 * request makes over the measurements of its location. Times are built in UT from ISO text, and
 * the measurements are written straight into the Measurement table as toTimestamp text.
 */
package DalveMex;

import static org.junit.jupiter.api.Assertions.*;

import General.DatabaseTest;
import General.TimeScale;

import java.sql.SQLException;
import java.time.Instant;

import org.junit.jupiter.api.Test;

class RequestTest extends DatabaseTest {

   /**
    * No Location row is made for LOCATION; the tests use it only as a key.
    */
   private static final int CLIENT = 3, LOCATION = 7;

   /** "2024-01-02T03:04:05.678" in UT. */
   private static TimeScale ut(String time) {
      // The appended Z makes Instant read the text as UTC, which matches TimeScale's UT.
      return new TimeScale(Instant.parse(time + "Z").toEpochMilli());
   }

   /**
    * Adds the row with a fixed timestamp and the normal instruction, then returns it as read back,
    * so each test works on a filled object.
    */
   private Request add(String start, String end) throws SQLException {
      Request.insertUnique(stmt, CLIENT, LOCATION, ut(start), ut(end), ut("2024-01-01T10:00:00.123"), Request.SYSINSTR_NORMAL);
      return Request.read(stmt, CLIENT, LOCATION, ut(start), ut(end));
   }

   /**
    * A null humanScaled writes SQL NULL, which the scaling checks treat as not yet scaled.
    */
   private void measure(String time, String humanScaled) throws SQLException {
      stmt.executeUpdate("INSERT INTO Measurement (LocationID, MeasTimeUT, HumanScaledTime) VALUES (" + LOCATION + ", '"
            + ut(time).toTimestamp() + "', " + (humanScaled == null ? "NULL" : "'" + ut(humanScaled).toTimestamp() + "'") + ")");
   }

   @Test
   void addsOnceAndReadsBack() throws SQLException {
      // The start carries milliseconds (.670) to show they survive the round trip.
      TimeScale start = ut("2024-01-02T03:04:05.670"), end = ut("2024-01-03T00:00:00");
      assertEquals(1, Request.insertUnique(stmt, CLIENT, LOCATION, start, end, ut("2024-01-01T10:00:00.123"), Request.SYSINSTR_NORMAL));
      // A second insert with the same key returns 0 and changes nothing: the reads below still
      // show the first timestamp and the normal instruction.
      assertEquals(0, Request.insertUnique(stmt, CLIENT, LOCATION, start, end, ut("2024-01-01T11:00:00"), Request.SYSINSTR_5_MIN));

      Request request = Request.read(stmt, CLIENT, LOCATION, start, end);
      assertEquals(start, request.startUT);
      assertEquals(end, request.endUT);
      assertEquals("2024-01-01 10:00:00.123", request.timestampLT.toTimestamp());
      // A newly added request has its re-analysis timestamp equal to its load timestamp.
      assertEquals(request.timestampLT, request.timestampRA);
      assertEquals(Request.SYSINSTR_NORMAL, request.sysInstrID);
      assertEquals(0, request.requested + request.acquired + request.validated + request.reanalyze);
      assertNull(request.reqTimeLT);
      assertNull(request.valTimeLT);
      assertTrue(new Request().exist(stmt, CLIENT, LOCATION, start, end));
      // Another location makes another key, which has no row.
      assertNull(Request.read(stmt, CLIENT, LOCATION + 1, start, end));
   }

   @Test
   void setsTheFlagsInTheRowAndTheObject() throws SQLException {
      Request request = add("2024-01-02T00:00:00", "2024-01-03T00:00:00");

      // Each update changes one row and also sets the flag and its time in the object; the fresh
      // read below must show the same values.
      assertEquals(1, request.updateFlagRequest(stmt));
      assertEquals(1, request.updateFlagAcquire(stmt));
      assertEquals(1, request.updateFlagValidate(stmt));

      Request row = Request.read(stmt, CLIENT, LOCATION, request.startUT, request.endUT);
      assertEquals(1, row.requested);
      assertEquals(1, row.acquired);
      assertEquals(1, row.validated);
      assertEquals(request.reqTimeLT, row.reqTimeLT);
      assertEquals(request.acqTimeLT, row.acqTimeLT);
      assertEquals(request.valTimeLT, row.valTimeLT);
   }

   @Test
   void ordersAReAnalysis() throws SQLException {
      TimeScale start = ut("2024-01-02T00:00:00"), end = ut("2024-01-03T00:00:00"), ra = ut("2024-02-01T12:00:00.5");
      // With no row for the key, this adds one with reanalyze set to 1 and timestampRA set to the
      // given time.
      Request.insertUpdateForReAnalyze(stmt, CLIENT, LOCATION, start, end, ra, Request.SYSINSTR_NORMAL);
      Request added = Request.read(stmt, CLIENT, LOCATION, start, end);
      assertEquals(1, added.reanalyze);
      assertEquals(ra, added.timestampRA);

      added.updateFlagValidate(stmt);
      TimeScale later = ut("2024-03-01T00:00:00");
      // On an existing row it clears the validation and moves timestampRA to the later time. It
      // keeps the first timestampLT and sysInstrID.
      Request.insertUpdateForReAnalyze(stmt, CLIENT, LOCATION, start, end, later, Request.SYSINSTR_5_MIN);
      assertTrue(added.reread(stmt));
      assertEquals(0, added.validated);
      assertNull(added.valTimeLT);
      assertEquals(later, added.timestampRA);
      assertEquals(ra, added.timestampLT);
      assertEquals(Request.SYSINSTR_NORMAL, added.sysInstrID);
   }

   @Test
   void deletesByItsKey() throws SQLException {
      Request request = add("2024-01-02T00:00:00", "2024-01-03T00:00:00");

      // The first delete removes one row and the second finds none; reread then reports that the
      // row is gone.
      assertEquals(1, Request.delete(stmt, CLIENT, LOCATION, request.startUT, request.endUT));
      assertEquals(0, Request.delete(stmt, CLIENT, LOCATION, request.startUT, request.endUT));
      assertFalse(request.reread(stmt));
   }

   @Test
   void findsMeasurementsUpToTheEndOfTheSpan() throws SQLException {
      Request request = add("2024-01-02T00:00:00", "2024-01-03T00:00:00");
      assertFalse(request.anyMeasurementsExist(stmt));

      // A measurement exactly at the end of the span counts, so the end is included.
      measure("2024-01-03T00:00:00", null);
      assertTrue(request.anyMeasurementsExist(stmt));
   }

   @Test
   void checksEveryDayOfTheSpanForMeasurements() throws SQLException {
      // The span touches the UT days 2, 3 and 4 January. The measurements at 01:00 on the 2nd and
      // 23:00 on the 4th fall outside the span's hours but still cover their days, so the check
      // fails only while the 3rd has no measurement.
      Request request = add("2024-01-02T12:00:00", "2024-01-04T06:00:00");
      measure("2024-01-02T01:00:00", null);
      measure("2024-01-04T23:00:00", null);
      assertFalse(request.measurementsForWholeDaysExist(stmt));

      measure("2024-01-03T12:00:00", null);
      assertTrue(request.measurementsForWholeDaysExist(stmt));
   }

   @Test
   void splitsASpanIntoWholeUtDays() throws SQLException {
      // From 18:00 on the 2nd to 06:00 on the 3rd gives two whole days, each from 00:00:00.000 to
      // 23:59:59.999. getNextDayFrom is null until the first isNextDay, and startUT is left
      // unchanged.
      Request request = add("2024-01-02T18:00:00", "2024-01-03T06:00:00");
      request.startDaySeparation();
      assertNull(request.getNextDayFrom());

      assertTrue(request.isNextDay());
      assertEquals(ut("2024-01-02T00:00:00"), request.getNextDayFrom());
      assertEquals(ut("2024-01-02T23:59:59.999"), request.getNextDayTo());
      assertTrue(request.isNextDay());
      assertEquals(ut("2024-01-03T00:00:00"), request.getNextDayFrom());
      assertEquals(ut("2024-01-03T23:59:59.999"), request.getNextDayTo());
      assertFalse(request.isNextDay());
      assertEquals(ut("2024-01-02T18:00:00"), request.startUT);
   }

   @Test
   void aSpanThatDoesNotStartBeforeItsEndHasNoDays() throws SQLException {
      // Equal start and end give no days, so the whole-days check is true even with no
      // measurements.
      Request request = add("2024-01-03T00:00:00", "2024-01-03T00:00:00");
      request.startDaySeparation();

      assertFalse(request.isNextDay());
      assertTrue(request.measurementsForWholeDaysExist(stmt));
   }

   @Test
   void checksScalingByAHuman() throws SQLException {
      Request request = add("2024-01-02T00:00:00", "2024-01-03T00:00:00");
      // With one measurement scaled and one still unscaled, not all are scaled.
      measure("2024-01-02T06:00:00", "2024-01-10T00:00:00");
      measure("2024-01-02T07:00:00", null);
      assertFalse(request.allScaledByHuman(stmt));

      stmt.executeUpdate("UPDATE Measurement SET HumanScaledTime='2024-01-10 00:00:00' WHERE HumanScaledTime IS NULL");
      assertTrue(request.allScaledByHuman(stmt));
   }

   @Test
   void checksRescalingAfterTheReAnalysisOrder() throws SQLException {
      Request request = add("2024-01-02T00:00:00", "2024-01-03T00:00:00");
      measure("2024-01-02T06:00:00", "2024-01-10T00:00:00");
      // A re-analysis ordered on 20 January makes the scaling of 10 January no longer count, and
      // only a scaling after the order, here 21 January, satisfies the check. The reread loads the
      // order into the object before the check.
      Request.updateLoadForReAnalyze(stmt, CLIENT, LOCATION, request.startUT, request.endUT, ut("2024-01-20T00:00:00"));
      request.reread(stmt);
      assertFalse(request.allScaledByHuman(stmt));

      stmt.executeUpdate("UPDATE Measurement SET HumanScaledTime='2024-01-21 00:00:00'");
      assertTrue(request.allScaledByHuman(stmt));
   }
}
