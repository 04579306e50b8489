package CyvaVo;

import General.TimeScale;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

/**
 * Checks of a station's measurements in the Measurement table. Times are bound as their
 * toTimestamp() text, so they compare in UT.
 */
public class DIDBConnect
{
private static final String SELECT_IN_RANGE = "SELECT Ident FROM Measurement WHERE LocationID=? AND MeasTimeUT>=? AND MeasTimeUT";


/**
 * True when the station has a measurement at from <= t < to.
 */
public static boolean isMeasurementsInTimeRange( Statement stmtObj, int locationID, TimeScale from, TimeScale to )throws SQLException
{
return anyRow( stmtObj, SELECT_IN_RANGE + "<?", locationID, from, to );
}


/**
 * True when the station has a measurement at from <= t <= to.
 */
public static boolean isMeasurementsInTimeRangeInclEnd( Statement stmtObj, int locationID, TimeScale from, TimeScale to )throws SQLException
{
return anyRow( stmtObj, SELECT_IN_RANGE + "<=?", locationID, from, to );
}


/**
 * True when no measurement from startUT to endUT, both included, is left unscaled by a human.
 */
public static boolean allScaledByHuman( Statement stmtObj, int locationID, TimeScale startUT, TimeScale endUT )throws SQLException
{
return ! anyRow( stmtObj, SELECT_IN_RANGE + "<=? AND HumanScaledTime IS NULL", locationID, startUT, endUT );
}


/**
 * True when every measurement from startUT to endUT, both included, was scaled by a human after
 * timestampRA.
 */
public static boolean allReScaledByHuman( Statement stmtObj, int locationID, TimeScale startUT, TimeScale endUT, TimeScale timestampRA )throws SQLException
{
return ! anyRow( stmtObj, SELECT_IN_RANGE + "<=? AND (HumanScaledTime IS NULL OR HumanScaledTime<=?)", locationID, startUT, endUT, timestampRA );
}


private static boolean anyRow( Statement stmtObj, String sql, int locationID, TimeScale... times )throws SQLException
{
try( PreparedStatement prepared = stmtObj.getConnection().prepareStatement( sql ) )
	{
	prepared.setInt( 1, locationID );
	for( int i = 0; i < times.length; i++ )
	    prepared.setString( i + 2, times[i].toTimestamp() );
	try( ResultSet results = prepared.executeQuery() )
		{
		return results.next();
		}
	}
}
}
