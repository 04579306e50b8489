package General;

/**
 * Mathematical helpers. Decibels here are amplitude decibels, 20*log10.
 */
public class ExtMath
{
public static double dbToLin( double dB )
{
return Math.pow( 10.0, dB / 20.0 );
}


public static double linToDb( double lin )
{
return 20.0 * Math.log10( lin );
}
}
