/*
 * Tests Location's station registry on the database that DatabaseTest provides through stmt. It
 * covers registering a station from a passport, reading it back, finding the station of a
 * measurement, and looking a station up by its URSI code.
 */
package CyvaVo;

import static org.junit.jupiter.api.Assertions.*;

import General.DatabaseTest;

import java.sql.ResultSet;
import java.sql.SQLException;

import org.junit.jupiter.api.Test;

class LocationTest extends DatabaseTest {

   /**
    * Fixed coordinates, with a negative longitude so the test also checks that the sign survives,
    * and a fixed WMO id.
    */
   private static DataPassport passport(String ursiCode, String name) {
      DataPassport passport = new DataPassport();
      Location loc = passport.station.getLoc();
      loc.ursiCode = ursiCode;
      loc.name = name;
      loc.lat = 54.6f;
      loc.lon = -13.4f;
      loc.wmoid1 = "10091";
      return passport;
   }

   /**
    * Counts every Location row, to prove that a second registration adds none.
    */
   private int countRows() throws SQLException {
      try (ResultSet results = stmt.executeQuery("SELECT COUNT(*) FROM Location")) {
         results.next();
         return results.getInt(1);
      }
   }

   @Test
   void readsAStationTrimmedOrNull() throws SQLException {
      int ident = Location.getLocationIdent(stmt, passport("JR055", "Juliusruh"));

      Location loc = Location.read(stmt, ident);
      assertEquals(ident, loc.ident);
      assertEquals("JR055", loc.ursiCode);
      // Read back in upper case: "Juliusruh" becomes "JULIUSRUH".
      assertEquals("JULIUSRUH", loc.name);
      assertEquals(54.6f, loc.lat);
      assertEquals(-13.4f, loc.lon);
      assertEquals("10091", loc.wmoid1);
      assertTrue(loc.filled);
      // Only one row exists, so the next ident has none and read gives null.
      assertNull(Location.read(stmt, ident + 1));
      // A blank condition selects every row, so the one station just added is found.
      try (ResultSet all = new Location().select(stmt, " ")) {
         assertTrue(all.next());
      }
   }

   @Test
   void findsTheStationOfAMeasurement() throws SQLException {
      stmt.executeUpdate("INSERT INTO Measurement (Ident, LocationID, MeasTimeUT) VALUES (42, 7, '2024-01-02 00:00:00')");

      assertEquals(7, Location.getIdent(stmt, 42));
      // No measurement 43 exists, so the result is -1.
      assertEquals(-1, Location.getIdent(stmt, 43));
   }

   @Test
   void registersAStationOnceByItsUrsiCode() throws SQLException {
      assertEquals(-1, Location.seekLocationIdent(stmt, passport("AT138", "Athens")));

      int ident = Location.getLocationIdent(stmt, passport("AT138", "  Athens "));
      assertEquals(ident, Location.seekLocationIdent(stmt, "AT138"));
      // The same URSI code with another name returns the same ident, keeps the first name and adds
      // no row.
      assertEquals(ident, Location.getLocationIdent(stmt, passport("AT138", "Athens again")));
      assertEquals(1, countRows());
      assertEquals("ATHENS", Location.read(stmt, ident).name);
   }

   @Test
   void keepsANameWithAQuoteWhole() throws SQLException {
      // A quote in both the code and the name must come back whole, in the read and in the lookup.
      int ident = Location.getLocationIdent(stmt, passport("OH01'", "O'Higgins"));

      assertEquals("O'HIGGINS", Location.read(stmt, ident).name);
      assertEquals(ident, Location.seekLocationIdent(stmt, "OH01'"));
   }
}
