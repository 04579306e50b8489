package IxreDor.constants;

/**
 * How the bytes of a field are read: as a signed or as an unsigned integer.
 */
public enum InternalType {
   I_TYPE_INT,
   I_TYPE_UINT
}
