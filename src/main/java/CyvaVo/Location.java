/*
 * Maps rows of the Location table to public fields and finds a location's Ident by URSI code or by
 * measurement id. The SQL is built by joining strings, and text values are passed through
 * escapeQuotes first. getLocationIdent chains seekLocationIdent, insert and seekLocationIdent
 * again, so a station from a DataPassport always gets a row before its Ident is used. The static
 * fill copies a result row in column order into an instance, and both select queries return
 * columns in that order.
 */
package CyvaVo;

import General.Record;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

public class  Location extends Record
{
/**
 * The column order here and in both SELECT strings must match the positions 1 to 9 read by
 * fill(Location, ResultSet).
 */
public static final String FIELD_LIST = " l.Ident, l.UrsiCode, l.Name, l.Lat, l.Lon, l.WMOID1, l.WMOID2, l.WMOID3, l.Description ";
private static final String SELECT_ALL      = "SELECT l.Ident, l.UrsiCode, l.Name, l.Lat, l.Lon, l.WMOID1, l.WMOID2, l.WMOID3, l.Description FROM Location l";
private static final String SELECT_WHERE    = "SELECT l.Ident, l.UrsiCode, l.Name, l.Lat, l.Lon, l.WMOID1, l.WMOID2, l.WMOID3, l.Description FROM Location l WHERE ";
private static final String SELECT_IDENT_BY_URSI
                                            = "SELECT Ident FROM Location WHERE UrsiCode = '";
private static final String SELECT_IDENT_BY_MEAS_ID
                                            = "SELECT LocationID FROM Measurement WHERE Ident=";
/**
 * -1 means not loaded; the lookup methods return the same value when nothing matches.
 */
public int     ident = -1;
public String  ursiCode;
public String  name;
public float   lat;
public float   lon;
public String  wmoid1;
public String  wmoid2;
public String  wmoid3;
public String  description;


/**
 * Copies the first matching row into this object and returns false if there is none, leaving the
 * fields as they were; the finally block closes the result set even when fill throws.
 */
public boolean fill( Statement stmtObj, int iIdent )throws SQLException
{
boolean result = false;
ResultSet results = null;
try
	{
	results = select( stmtObj, "Ident = " + iIdent );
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
 * Reads by position, trimming text through Record's helper, and marks the record filled only after
 * every column was copied.
 */
public static void fill( Location location, ResultSet results )throws SQLException
{
location.ident       = results.getInt( 1 );
location.ursiCode    = getTrimmedStringParam( 2, results );
location.name        = getTrimmedStringParam( 3, results );
location.lat         = results.getFloat( 4 );
location.lon         = results.getFloat( 5 );
location.wmoid1      = getTrimmedStringParam( 6, results );
location.wmoid2      = getTrimmedStringParam( 7, results );
location.wmoid3      = getTrimmedStringParam( 8, results );
location.description = getTrimmedStringParam( 9, results );
location.filled = true;
}


/**
 * A null or blank clause returns every row; any other text goes after WHERE unchanged, e.g. "Ident
 * = 5".
 */
public ResultSet select( java.sql.Statement stmtObj, String strWhere )throws SQLException
{
if( strWhere == null )
    return stmtObj.executeQuery( SELECT_ALL );

strWhere = strWhere.trim();
if( strWhere.length() > 0 )
    {
    return stmtObj.executeQuery( SELECT_WHERE + strWhere );
	}
return stmtObj.executeQuery( SELECT_ALL );
}


/**
 * Returns null rather than an empty Location when no row matches.
 */
public static Location read( java.sql.Statement stmtObj, int iIdent )throws SQLException
{
Location loc = new Location();

if( ! loc.fill(stmtObj,iIdent) )
    loc = null;

return loc;
}


/**
 * Returns -1 when no Measurement row has this Ident.
 */
public static int getIdent( Statement stmtObj, long measurementID )throws SQLException
{
int locationIdent = -1;
ResultSet results = null;
try
	{
	results = stmtObj.executeQuery( SELECT_IDENT_BY_MEAS_ID + measurementID );
	if( results.next() )
		{
		locationIdent = results.getInt(1);
		}
	}
finally
	{
	if( results != null )
		results.close();
	}
return locationIdent;
}





/**
 * The second lookup reads back the Ident the database gave the new row; if it still finds nothing,
 * -1 is returned.
 */
public static int getLocationIdent( Statement stmtObj, DataPassport DP )throws SQLException
{
int locationID = seekLocationIdent( stmtObj, DP );
if( locationID == -1 )
    {
    insert( stmtObj, DP );
    locationID = seekLocationIdent( stmtObj, DP );
    }
return locationID;
}


public static int seekLocationIdent( Statement stmtObj, DataPassport DP )throws SQLException
{
return seekLocationIdent( stmtObj, DP.station.getLoc().ursiCode.trim() );
}


/**
 * The code is escaped and wrapped in quotes; the first matching row wins, and -1 means no match.
 */
public static int seekLocationIdent( Statement stmtObj, String ursiCode )throws SQLException
{
int ident = -1;
ResultSet results = null;
try
	{
	final StringBuilder sb = new StringBuilder( 64 ).append( SELECT_IDENT_BY_URSI ).append( escapeQuotes(ursiCode) ).append("'");

	results = stmtObj.executeQuery( sb.toString() );
	if( results.next() )
		{
		ident = results.getInt(1);
		}
	}
finally
	{
	if( results != null )
		results.close();
	}
return ident;
}


/**
 * The name is trimmed and upper-cased before storing; Ident and Description are not written here,
 * and lat and lon go in as plain numbers.
 */
public static void insert( Statement stmtObj, DataPassport DP )throws SQLException
{
StringBuilder sb = new StringBuilder( 150 ).append( "INSERT INTO Location (UrsiCode,Name,Lat,Lon,WMOID1,WMOID2,WMOID3) VALUES ('" );
sb.append( escapeQuotes(DP.station.getLoc().ursiCode) ).
   append( "','" ).
   append( escapeQuotes(DP.station.getLoc().name.trim().toUpperCase()) ).
   append( "'," ).
   append( DP.station.getLoc().lat ).
   append( "," ).
   append( DP.station.getLoc().lon ).
   append( ",'" ).
   append( escapeQuotes(DP.station.getLoc().wmoid1) ).
   append( "','" ).
   append( escapeQuotes(DP.station.getLoc().wmoid2) ).
   append( "','" ).
   append( escapeQuotes(DP.station.getLoc().wmoid3) ).
   append( "')" );

stmtObj.executeUpdate( sb.toString() );
}


// Doubles single quotes so the value stays inside its SQL string literal; null is passed through
private static String escapeQuotes( String value )
{
return value == null ? null : value.replace( "'", "''" );
}


}
