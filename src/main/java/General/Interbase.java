package General;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.time.LocalDateTime;
import java.time.ZoneOffset;

/**
 * Reading of the values that the database returns in its own forms.
 */
public class Interbase
{
/**
 * Null when the raw column is NULL; else the text column, "yyyy-MM-dd HH:mm:ss" with 0 to 9
 * fraction digits and maybe trailing blanks, read as UT.
 */
public static TimeScale getTimescale( ResultSet results, int rawIndex, int textIndex )throws SQLException
{
if( results.getObject( rawIndex ) == null )
    return null;
LocalDateTime time = LocalDateTime.parse( results.getString( textIndex ).trim().replace( ' ', 'T' ) );
return new TimeScale( time.toInstant( ZoneOffset.UTC ).toEpochMilli() );
}
}
