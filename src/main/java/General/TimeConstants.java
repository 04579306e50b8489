package General;

/**
 * Time constants shared through the application's constant interfaces.
 */
public interface TimeConstants
{
}
