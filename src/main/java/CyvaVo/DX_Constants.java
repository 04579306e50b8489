package CyvaVo;

/**
 * The application's constants, as the views implement them.
 */
public interface DX_Constants extends DX_NographConstants
{
}
