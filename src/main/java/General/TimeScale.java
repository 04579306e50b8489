package General;

import java.text.SimpleDateFormat;
import java.util.GregorianCalendar;
import java.util.TimeZone;

/**
 * A calendar time in UT (UTC).
 */
public class TimeScale extends GregorianCalendar
{
private static final TimeZone UT = TimeZone.getTimeZone( "UTC" );


/**
 * The current time.
 */
public TimeScale()
{
super( UT );
}


public TimeScale( long milliSeconds )
{
super( UT );
setTimeInMillis( milliSeconds );
}


public long getTimeInMilliSeconds()
{
return getTimeInMillis();
}


/**
 * The time as "yyyy-MM-dd HH:mm:ss.SSS" in UT, the form the SQL statements compare.
 */
public String toTimestamp()
{
SimpleDateFormat format = new SimpleDateFormat( "yyyy-MM-dd HH:mm:ss.SSS" );
format.setTimeZone( UT );
return format.format( getTime() );
}


/**
 * A new object at 00:00:00.000 of the same UT day; this one is not changed.
 */
public TimeScale startOfDay()
{
TimeScale ts = new TimeScale( getTimeInMillis() );
ts.set( HOUR_OF_DAY, 0 );
ts.set( MINUTE, 0 );
ts.set( SECOND, 0 );
ts.set( MILLISECOND, 0 );
return ts;
}


/**
 * A new object at 23:59:59.999 of the same UT day; this one is not changed.
 */
public TimeScale endOfDay()
{
TimeScale ts = startOfDay();
ts.add( DAY_OF_MONTH, 1 );
ts.add( MILLISECOND, -1 );
return ts;
}
}
