/*
 * Runs the library once from start to end. It registers a station through a DataPassport and reads
 * it back, then stores two measurements and a request for a 36-hour span, flags the request and
 * checks that every day has measurements. After that it prints a log step law's steps, and packs
 * Doppler data into bytes and reads them back. Only the first part uses the connection and
 * statement, which close when the try block ends.
 */
import CyvaVo.DataPassport;
import CyvaVo.Location;

import DalveMex.Request;

import General.TimeScale;

import IxreDor.Data.AppSpecificForge;
import IxreDor.Data.ScPreface;
import IxreDor.Data.Program.ExpIncreaseOffsetCalc;
import IxreDor.Data.Program.LogStepLaw;
import IxreDor.Data.Program.OpSpec_GeneralReception;
import IxreDor.Data.ScData.DopplerFreqData;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;

/**
 * Calls each job of the library once, on an in-memory H2 database made from schema.sql, and
 * prints what comes back.
 */
public class Example
{
public static void main( String[] args )throws Exception
{
// The in-memory database is built from schema.sql on the classpath when this connection opens.
try( Connection connection = DriverManager.getConnection( "jdbc:h2:mem:example;INIT=RUNSCRIPT FROM 'classpath:schema.sql'" );
     Statement stmt = connection.createStatement() )
	{
	DataPassport passport = new DataPassport();
	Location station = passport.station.getLoc();
	station.ursiCode = "JR055";
	// The blanks and case do not last: the name is stored trimmed and in upper case, as
	// LocationTest shows, so the printout shows "JULIUSRUH".
	station.name     = " Juliusruh ";
	station.lat      = 54.6f;
	station.lon      = 13.4f;
	// Registers the station on its first call; a later call with the same URSI code returns the
	// same ident instead of adding a row.
	int locationID = Location.getLocationIdent( stmt, passport );
	Location read = Location.read( stmt, locationID );
	System.out.println( "Station " + locationID + ": " + read.ursiCode + " " + read.name + " at " + read.lat + ", " + read.lon );

	TimeScale start = new TimeScale( 1704153600000L );              // 2024-01-02 00:00 UT
	TimeScale end   = new TimeScale( 1704153600000L + 36 * 3600000L ); // 2024-01-03 12:00 UT
	// One measurement on each of the two UT days the span touches, 2 January and 3 January, so the
	// whole-days check below prints true.
	stmt.executeUpdate( "INSERT INTO Measurement (LocationID, MeasTimeUT) VALUES (" + locationID + ", '2024-01-02 06:00:00'), (" + locationID + ", '2024-01-03 06:00:00')" );
	// Prints 1 when the row is added; a second call with the same client, location, start and end
	// would print 0.
	System.out.println( "Request added: " + Request.insertUnique( stmt, 1, locationID, start, end, new TimeScale(), Request.SYSINSTR_NORMAL ) );
	Request request = Request.read( stmt, 1, locationID, start, end );
	// Sets the requested flag in the row and in the object; the reread then loads the object from
	// the row again.
	request.updateFlagRequest( stmt );
	request.reread( stmt );
	System.out.println( "Request " + request.startUT.toTimestamp() + " to " + request.endUT.toTimestamp() + ", requested=" + request.requested
	                    + ", measurements for whole days: " + request.measurementsForWholeDaysExist( stmt ) );
	}

// The constructor hands the law to the calculator, so getStep can be called straight away.
LogStepLaw law = new LogStepLaw( 10, 20, 10, new ExpIncreaseOffsetCalc( 20 ) );
StringBuilder steps = new StringBuilder( "Log steps 10..20 at 20 %:" );
for( int i = 0; i < law.getCalculator().getNumberOfSteps(); i++ )
    steps.append( ' ' ).append( law.getCalculator().getStep( i ) );
System.out.println( steps );

// One polarization, four ranges, two integrated repetitions (Dopplers), one antenna and two ranges
// per chip.
ScPreface preface = new ScPreface( DopplerFreqData.DBF_2BYTES_PER_AMP_PH, new OpSpec_GeneralReception( 1, 4, 2, 1, 2 ) );
// Built as one polarization by four ranges by one inner entry; the printout reads element 0 of
// range 1 as amplitude and element 1 as phase.
double[][][][] amp_ph = { { { { 10, 45, 20, 90 } }, { { 300, 180, 5, 0 } }, { { 250, 270, 1, 10 } }, { { 15, 30, 2, 60 } } } };
DopplerFreqData data = new DopplerFreqData( AppSpecificForge.createDataGroupHeader( preface, 0L, 0L, 0, false, 0L, 0 ), amp_ph );
// Sized as the 45-byte header plus the databins that the preface's operation calls for.
byte[] bytes = new byte[data.getWholeBytesLength()];
// Sets the header's scale factor from the data first, then writes the header and the databins
// after it.
data.pack( bytes, 0 );
DopplerFreqData back = new DopplerFreqData( preface, bytes, 0 );
System.out.printf( "Doppler data: %d bytes, range 1 read back as amplitude %.2f phase %.2f, best echo at range %d%n",
                   bytes.length, back.amp_ph[0][1][0][0], back.amp_ph[0][1][0][1], back.findRangeIndexOfBestEcho( 0, 3, 0, 0 ) );
}
}
