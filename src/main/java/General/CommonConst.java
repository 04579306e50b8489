package General;

/**
 * Values that the whole application shares.
 */
public class CommonConst
{
/**
 * The user.dir system property: the directory the program was started in.
 */
public static String getUserDir()
{
return System.getProperty( "user.dir" );
}
}
