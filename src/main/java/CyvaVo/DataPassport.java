package CyvaVo;

/**
 * What is known of a data file's origin: its station.
 */
public class DataPassport
{
public final Station station = new Station();


public static class Station
{
private final Location loc = new Location();


/**
 * The station's location; fill in its fields to describe the station.
 */
public Location getLoc()
{
return loc;
}
}
}
