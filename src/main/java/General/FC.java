package General;

/**
 * Format conversions between integers and big-endian bytes.
 */
public class FC
{
/**
 * The n bytes from offset on, most significant first, as an unsigned value.
 */
public static int unsignedBytes2Int( byte[] array, int offset, int n )
{
int value = 0;
for( int i = 0; i < n; i++ )
    value = ( value << 8 ) | ( array[offset + i] & 0xFF );
return value;
}


/**
 * Writes the low n bytes of value from offset on, most significant first.
 */
public static void convertInt2Bytes( int value, byte[] array, int offset, int n )
{
for( int i = n - 1; i >= 0; i-- )
    {
    array[offset + i] = (byte)value;
    value >>= 8;
    }
}
}
