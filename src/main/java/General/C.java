package General;

/**
 * Short common constants.
 */
public class C
{
public static final String EOL = System.lineSeparator();
}
