package General;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

/**
 * Base of the classes that hold one database row.
 */
public abstract class Record
{
/**
 * Set once the fields have been read from a row.
 */
public boolean filled;


/**
 * A null or blank condition selects every row.
 */
public abstract ResultSet select( Statement stmtObj, String strWhere )throws SQLException;


/**
 * True when select() finds a row for the condition.
 */
public boolean exist( Statement stmtObj, String strWhere )throws SQLException
{
ResultSet results = select( stmtObj, strWhere );
try
	{
	return results.next();
	}
finally
	{
	results.close();
	}
}


/**
 * The column trimmed, or null when it is NULL.
 */
public static String getTrimmedStringParam( int index, ResultSet results )throws SQLException
{
String value = results.getString( index );
return value == null ? null : value.trim();
}
}
