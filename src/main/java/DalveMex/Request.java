/*
 * Reads and writes rows of the Request table, each identified by client, location, start UT and
 * end UT, which buildWhere turns into an exact-match condition. Rows are inserted only when
 * absent, or reset for reanalysis when present. They are marked requested, acquired or validated
 * with the current time, and checked against measurements through DIDBConnect. A small day cursor
 * walks the start to end span one calendar day at a time: call startDaySeparation, then loop while
 * isNextDay returns true, reading getNextDayFrom and getNextDayTo inside the loop.
 */
package DalveMex;

import CyvaVo.DIDBConnect;

import General.Interbase;
import General.Record;
import General.TimeScale;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Calendar;

public class Request extends Record
{
/**
 * sysInstrID codes; insert stores whatever value it is given.
 */
public static final int SYSINSTR_NORMAL = 1;
public static final int SYSINSTR_5_MIN  = 2;

/**
 * Each timestamp column is followed by a CHAR(24) cast of itself, and fill reads each pair
 * together, e.g. columns 3 and 4 for TimestampLT.
 */
private static final String FIELD_LIST =
	" r.ClientID, r.LocationID, r.TimestampLT, CAST(r.TimestampLT AS CHAR(24)), "+
	"r.TimestampRA, CAST(r.TimestampRA AS CHAR(24)), r.StartUT, CAST(r.StartUT AS CHAR(24)), " +
	"r.EndUT, CAST(r.EndUT AS CHAR(24)), r.sysInstrID, r.requested, r.acquired, r.validated, " +
	"r.reqTimeLT, CAST(r.reqTimeLT AS CHAR(24)), r.acqTimeLT, CAST(r.acqTimeLT AS CHAR(24)), " +
	"r.valTimeLT, CAST(r.valTimeLT AS CHAR(24)), r.ReAnalyze ";
	
/**
 * Same columns as FIELD_LIST; the positions must stay in step with fill(Request, ResultSet).
 */
private static final String SELECT_START = "SELECT r.ClientID, r.LocationID, r.TimestampLT, CAST(r.TimestampLT AS CHAR(24)), "+
	"r.TimestampRA, CAST(r.TimestampRA AS CHAR(24)), r.StartUT, CAST(r.StartUT AS CHAR(24)), " +
	"r.EndUT, CAST(r.EndUT AS CHAR(24)), r.sysInstrID, r.requested, r.acquired, r.validated, " +
	"r.reqTimeLT, CAST(r.reqTimeLT AS CHAR(24)), r.acqTimeLT, CAST(r.acqTimeLT AS CHAR(24)), " +
	"r.valTimeLT, CAST(r.valTimeLT AS CHAR(24)), r.ReAnalyze " +
	"FROM Request r";
	
/**
 * select always appends this, so rows come ordered by client and then by start time.
 */
private static final String ORDER_BY = " ORDER BY ClientID, StartUT";

public int       clientID;
public int       locationID;
public TimeScale timestampLT;
public TimeScale timestampRA;
public TimeScale startUT;
public TimeScale endUT;
public int       sysInstrID;
public int       requested;
public int       acquired;
public int       validated;
public TimeScale reqTimeLT;
public TimeScale acqTimeLT;
public TimeScale valTimeLT;
public int       reanalyze;

/**
 * Day cursor state: from and to hold the window just returned, while fromTmp, toTmp and next
 * describe the window after it. It is per instance, so only one walk runs at a time.
 */
private TimeScale from, to;
private TimeScale fromTmp, toTmp;
private boolean next;


/**
 * Reloads this request by its own four key fields; if the row is gone it returns false and leaves
 * the fields unchanged.
 */
public boolean reread( Statement stmtObj )throws SQLException
{
boolean result = false;
ResultSet results = null;
try
	{
	results = select( stmtObj, buildWhere(clientID,locationID,startUT,endUT) );
	if( results.next() )
		{
		fill( this, results );
		result = true;
		}
	}
finally
	{
	if( results != null )
		results.close();
	}
return result;
}


public boolean fill( Statement stmtObj, int iClientID, int iLocationID, TimeScale iStartUT, TimeScale iEndUT )throws SQLException
{
boolean result = false;
ResultSet results = null;
try
	{
	results = select( stmtObj, buildWhere(iClientID,iLocationID,iStartUT,iEndUT) );
	if( results.next() )
		{
		fill( this, results );
		result = true;
		}
	}
finally
	{
	if( results != null )
		results.close();
	}
return result;
}


/**
 * Hands the key condition to the inherited exist overload that takes a where clause.
 */
public boolean exist( Statement stmtObj, int iClientID, int iLocationID, TimeScale iStartUT, TimeScale iEndUT )throws SQLException
{
return exist( stmtObj, buildWhere(iClientID,iLocationID,iStartUT,iEndUT) );
}


/**
 * Integer columns are read directly; timestamps come from Interbase.getTimescale using the column
 * pairs.
 */
public static void fill( Request request, ResultSet results )throws SQLException
{
request.clientID   = results.getInt( 1 );
request.locationID = results.getInt( 2 );
request.timestampLT = Interbase.getTimescale( results, 3, 4 );
request.timestampRA = Interbase.getTimescale( results, 5, 6 );
request.startUT     = Interbase.getTimescale( results, 7, 8 );
request.endUT       = Interbase.getTimescale( results, 9, 10 );
request.sysInstrID = results.getInt( 11 );
request.requested  = results.getInt( 12 );
request.acquired   = results.getInt( 13 );
request.validated  = results.getInt( 14 );
request.reqTimeLT = Interbase.getTimescale( results, 15, 16 );
request.acqTimeLT = Interbase.getTimescale( results, 17, 18 );
request.valTimeLT = Interbase.getTimescale( results, 19, 20 );
request.reanalyze  = results.getInt( 21 );
request.filled = true;
}


/**
 * Adds WHERE only for non-blank text; ORDER_BY is added either way.
 */
public ResultSet select( java.sql.Statement stmtObj, String strWhere )throws SQLException
{
StringBuilder strB = new StringBuilder( 200 ).append( SELECT_START );
if( strWhere != null )
    {
	strWhere = strWhere.trim();
	if( ! strWhere.equals("") )
	    strB.append( " WHERE " ).append( strWhere );
	}
return stmtObj.executeQuery( strB.append(ORDER_BY).toString() );
}


/**
 * Returns null when no row has exactly this key.
 */
public static Request read( java.sql.Statement stmtObj, int iClientID, int iLocationID, TimeScale iStartUT, TimeScale iEndUT )throws SQLException
{
Request req = new Request();

if( ! req.fill(stmtObj,iClientID,iLocationID,iStartUT,iEndUT) )
    req = null;

return req;
}


/**
 * Both TimestampLT and TimestampRA get the same value; the flag, time and ReAnalyze columns are
 * not written here.
 */
private static void insert( Statement stmtObj, int iClientID, int iLocationID, TimeScale iStartUT, TimeScale iEndUT,
                            TimeScale iTimestampLT, int iSysinstrID   )throws SQLException
{
String strTimestampLT = iTimestampLT.toTimestamp();

StringBuilder sb = new StringBuilder( 300 ).append( "INSERT INTO Request " ).
                      append( "(ClientID,LocationID,StartUT,EndUT,TimestampLT,TimestampRA,SysInstrID) VALUES (" );
sb.append( iClientID   ).append(",").append(
           iLocationID ).append(",'").append(
           iStartUT.toTimestamp() ).append("','").append(
           iEndUT.toTimestamp() );
sb.append( "','" ).append( strTimestampLT ).append("','").append(
                           strTimestampLT ).append("',").append(
                           iSysinstrID   ).append(")");

stmtObj.executeUpdate( sb.toString() );
}




/**
 * Same row as insert, plus ReAnalyze set to 1.
 */
private static void insertReAnalyze( Statement stmtObj, int iClientID, int iLocationID, TimeScale iStartUT, TimeScale iEndUT,
                                     TimeScale iTimestampLT, int iSysinstrID   )throws SQLException
{
String strTimestampLT = iTimestampLT.toTimestamp();

StringBuilder sb = new StringBuilder( 300 ).append( "INSERT INTO Request " ).
                      append( "(ClientID,LocationID,StartUT,EndUT,TimestampLT,TimestampRA,SysInstrID,ReAnalyze) VALUES (" );
sb.append( iClientID   ).append(",").append(
           iLocationID ).append(",'").append(
           iStartUT.toTimestamp() ).append("','");
sb.append( iEndUT.toTimestamp() ).append("','").append(
           strTimestampLT ).append("','").append(
           strTimestampLT ).append("',").append(
           iSysinstrID   ).append(",1)");

stmtObj.executeUpdate( sb.toString() );
}


/**
 * Returns 1 after inserting, or 0 if a row with this key already exists; the check and the insert
 * are two separate statements.
 */
public static int insertUnique( Statement stmtObj, int iClientID, int iLocationID, TimeScale iStartUT, TimeScale iEndUT,
                                TimeScale iTimestampLT, int iSysinstrID   )throws SQLException
{
int qty = 0;
Request req = new Request();
if( ! req.exist(stmtObj,iClientID,iLocationID,iStartUT,iEndUT) )
    {
    insert( stmtObj, iClientID, iLocationID, iStartUT, iEndUT, iTimestampLT, iSysinstrID );
    qty = 1;
    }
return qty;
}


/**
 * For an existing row, iTimestampLT becomes the new TimestampRA, and iSysinstrID is used only on
 * the insert path.
 */
public static void insertUpdateForReAnalyze( Statement stmtObj, int iClientID, int iLocationID, TimeScale iStartUT, TimeScale iEndUT,
                                             TimeScale iTimestampLT, int iSysinstrID   )throws SQLException
{
Request req = new Request();
if( ! req.exist(stmtObj,iClientID,iLocationID,iStartUT,iEndUT) )
    {
    insertReAnalyze( stmtObj, iClientID, iLocationID, iStartUT, iEndUT, iTimestampLT, iSysinstrID );
    }
    else
    {
    updateLoadForReAnalyze( stmtObj, iClientID, iLocationID, iStartUT, iEndUT, iTimestampLT );
    }
}


/**
 * Returns the number of rows removed, 0 when none matched.
 */
public static int delete( Statement stmtObj, int iClientID, int iLocationID, TimeScale iStartUT, TimeScale iEndUT )throws SQLException
{
StringBuilder sb = new StringBuilder( "DELETE FROM Request WHERE ").
                append( buildWhere(iClientID,iLocationID,iStartUT,iEndUT) );

return stmtObj.executeUpdate( sb.toString() );
}


/**
 * Produces e.g. ClientID=3 AND LocationID=7 AND StartUT='<start>' AND EndUT='<end>', so both times
 * must match exactly.
 */
private static String buildWhere( int iClientID, int iLocationID, TimeScale iStartUT, TimeScale iEndUT  )throws SQLException
{
StringBuilder strB = new StringBuilder(100);
strB.append("ClientID=").append(iClientID).append(" AND LocationID=").append(iLocationID).append(" AND StartUT='").append(iStartUT.toTimestamp() );
return strB.append("' AND EndUT='").append( iEndUT.toTimestamp() ).append("'").toString();
}


/**
 * The in-memory flag and time change before the update runs, so they stay changed even if it
 * throws; the key fields must already be filled.
 */
public int updateFlagRequest( Statement stmtObj )throws SQLException
{
requested = 1;
reqTimeLT = new TimeScale();

return stmtObj.executeUpdate(
        new StringBuilder( "UPDATE Request SET Requested=1, ReqTimeLT='" ).append( reqTimeLT.toTimestamp()
                            ).append("' WHERE ").append( buildWhere(clientID,locationID,startUT,endUT) ).toString() );
}


public int updateFlagAcquire( Statement stmtObj )throws SQLException
{
acquired = 1;
acqTimeLT = new TimeScale();

return stmtObj.executeUpdate(
        new StringBuilder( "UPDATE Request SET Acquired=1, AcqTimeLT='" ).append( acqTimeLT.toTimestamp()
                            ).append("' WHERE ").append( buildWhere(clientID,locationID,startUT,endUT) ).toString() );
}


public int updateFlagValidate( Statement stmtObj )throws SQLException
{
validated = 1;
valTimeLT = new TimeScale();

return stmtObj.executeUpdate(
        new StringBuilder( "UPDATE Request SET Validated=1, ValTimeLT='" ).append( valTimeLT.toTimestamp()
                            ).append("' WHERE ").append( buildWhere(clientID,locationID,startUT,endUT) ).toString() );
}




/**
 * Clears validation, Validated to 0 and ValTimeLT to NULL, stamps TimestampRA and sets ReAnalyze,
 * so the row needs validating again.
 */
public static int updateLoadForReAnalyze( Statement stmtObj, int iClientID, int iLocationID, TimeScale iStartUT, TimeScale iEndUT, TimeScale iTimestampRA )throws SQLException
{
StringBuilder sb = new StringBuilder( 300 ).append( "UPDATE Request SET TimestampRA='" ).append( iTimestampRA.toTimestamp() );
sb.append("',Validated=0,ValTimeLT=NULL,ReAnalyze=1 WHERE ").append( buildWhere(iClientID,iLocationID,iStartUT,iEndUT) );

return stmtObj.executeUpdate( sb.toString() );
}



/**
 * The end time is included in the range checked.
 */
public boolean anyMeasurementsExist( Statement stmtObj )throws SQLException
{
return DIDBConnect.isMeasurementsInTimeRangeInclEnd( stmtObj, locationID, startUT, endUT );
}


/**
 * Returns false at the first day with no measurements. It returns true without querying when
 * startUT is not before endUT, because the loop never runs. Windows are whole days, so a span from
 * day 1 12:00 to day 3 06:00 checks days 1, 2 and 3 in full.
 */
public boolean measurementsForWholeDaysExist( Statement stmtObj )throws SQLException
{
startDaySeparation();
while( isNextDay() )
	{
	if( ! DIDBConnect.isMeasurementsInTimeRange(stmtObj,locationID,getNextDayFrom(),getNextDayTo()) )
	    return false;
	}
return true;
}


/**
 * The first window is the whole day containing startUT, not one starting at startUT itself.
 */
public void startDaySeparation()
{
from = null;
to   = null;
next = startUT.before( endUT );
if( next )
	{
	fromTmp = startUT.startOfDay();
	toTmp   = startUT.endOfDay();
	}
	else
	{
	fromTmp = null;
	toTmp   = null;
	}
}


/**
 * Publishes the pending window as fresh copies, then moves to the day that starts one millisecond
 * after it. The copy of to matters because the next lines point fromTmp at the same object as
 * toTmp and add changes that object in place. next stays true while the new day's start is before
 * endUT.
 */
public boolean isNextDay()
{
boolean result = next;

if( ! next )
    return next;
	
from = new TimeScale( fromTmp.getTimeInMilliSeconds() );
to   = new TimeScale( toTmp.getTimeInMilliSeconds()   );

fromTmp = toTmp;
fromTmp.add( Calendar.MILLISECOND, 1 );
toTmp   = fromTmp.endOfDay();
next = fromTmp.before( endUT );

return result;
}


public TimeScale getNextDayFrom()
{
return from;
}


public TimeScale getNextDayTo()
{
return to;
}


/**
 * A request not marked for reanalysis checks the original scaling; otherwise the rescaling check
 * also takes timestampRA.
 */
public boolean allScaledByHuman( Statement stmtObj )throws SQLException
{
if( reanalyze == 0 )
    return DIDBConnect.allScaledByHuman( stmtObj, locationID, startUT, endUT );
    else
    return DIDBConnect.allReScaledByHuman( stmtObj, locationID, startUT, endUT, timestampRA );
}


}
