package General;

/**
 * Thrown when bytes can not be read as the data field they should hold.
 */
public class IllegalDataFieldException extends Exception
{
public IllegalDataFieldException( String message )
{
super( message );
}
}
