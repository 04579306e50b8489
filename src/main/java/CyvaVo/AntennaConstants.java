package CyvaVo;

/**
 * Antenna constants shared through DX_NographConstants.
 */
public interface AntennaConstants
{
}
