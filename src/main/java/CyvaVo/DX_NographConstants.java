/*
 * Holds constants shared across the application: its identity strings, date patterns for file
 * names, a temp directory path and a minimum frame size. Most of the rest are small integer codes
 * for data types, file types, velocity coordinates, DFT items, polarizations and record separation
 * methods. Several string arrays are indexed by those codes, so a code and its array entry must
 * change together. Implementers also inherit every member of AntennaConstants and TimeConstants.
 */
package CyvaVo;

import General.CommonConst;
import General.TimeConstants;

import IxreDor.Const;

import java.io.File;

public interface DX_NographConstants extends AntennaConstants,TimeConstants
{
	public static final String PROJECT_NAME           = Const.PROJECT_DIGISONDE.getName();
	public static final String APPLICATION_NAME       = "DriftExplorer";
	public static final String APPLICATION_SHORT_NAME = "DX";
	public static final String APPLICATION_VERSION    = "1.2.15";
	public static final String APPLICATION_COPYRIGHT  = "Copyright (c) Example Lab 2002-2012";
	public static final String APPLICATION_FULL_NAME  = "Digisonde data drift analysis";

	public static final String FILE_TIME_FORMAT            = "yyyyMMdd(DDD)HHmmss";
	public static final String DATA_FORMAT_ONE_DAY_PATTERN = "yyyyDDD";
	public static final String DATA_FORMAT_INDIVIDUAL_PATTERN = "yyyyDDDHHmmss";

	/**
	 * Worked out once, when the interface is initialised, as a "temp" child of
	 * CommonConst.getUserDir(); building a File only forms the path and does not create the
	 * directory.
	 */
	public static final String TEMP_DIR = new File( CommonConst.getUserDir(),"temp").getPath();


	public final static int MIN_FRAME_WIDTH =  80;
	public final static int MIN_FRAME_HEIGHT = 80;

	public final static int DATA_TYPE_DFT     = 0;
	public final static int DATA_TYPE_SKY     = 1;
	public final static int DATA_TYPE_DVL     = 2;
	/**
	 * -1 falls outside every index of the name arrays, so it must be checked before any lookup.
	 */
	public final static int DATA_TYPE_UNKNOWN = - 1;

	public final static int DATA_FILE_TYPE_DFT     = 0;
	public final static int DATA_FILE_TYPE_SKY     = 1;
	public final static int DATA_FILE_TYPE_DVL     = 2;
	public final static int DATA_FILE_TYPE_UNKNOWN = -1;
	/**
	 * Row index equals the DATA_FILE_TYPE code, and row 0 lists two extensions, so both "dft" and
	 * "tap" map to type 0.
	 */
	public final static String[][] GROUPPED_DATA_FILE_EXTENSIONS = { {"dft","tap"}, {"sky"}, {"dvl"}};
	/**
	 * A flat list, so its index is not the type code: "sky" sits at index 2 but is type 1.
	 */
	public final static String[] DATA_FILE_EXTENSIONS = {"dft","tap","sky","dvl"};


	public static final int VEL_COORD_TYPE_CARTESIAN = 0;
	public static final int VEL_COORD_TYPE_CYLINDRIC = 1;
	/**
	 * A count, not a coordinate type; it fits as the length of arrays indexed by the two codes
	 * above.
	 */
	public static final int VEL_COORD_TYPE_QTY       = 2;


	/**
	 * Indexed by the DFT_ITEM codes below, e.g. DFT_ITEM_CIT = 2 picks "CIT".
	 */
	public static final String[] DFT_ITEMS = {"range","freq","CIT","record"};
	public final static int DFT_ITEM_RANGE  = 0;
	public final static int DFT_ITEM_FREQ   = 1;
	public final static int DFT_ITEM_CIT    = 2;
	public final static int DFT_ITEM_RECORD = 3;


	public final static String[] POLARIZATIONS     = { "ordinary", "extraordinary" };
	/**
	 * The "both" entry at index 2 matches POLARIZATION_BOTH; POLARIZATIONS covers only codes 0 and
	 * 1.
	 */
	public final static String[] USE_POLARIZATIONS = { "ordinary", "extraordinary", "both" };
	public final static int POLARIZATION_ORDINARY      = 0;
	public final static int POLARIZATION_EXTRAORDINARY = 1;
	public final static int POLARIZATION_BOTH          = 2;


    public static final int SEP_METHOD_BY_TIME_GAP                 = 0;
    public static final int SEP_METHOD_WHOLE_FILE_AS_RECORD        = 1;
    public static final int SEP_METHOD_USING_SPECIFIED_NUMBER_OF_REPS = 2;
    /**
     * Indexed by the SEP_METHOD codes, e.g. 2 gives "number of repetitions".
     */
    public static final String[] SEP_METHOD_NAMES = {"time gap","whole file","number of repetitions"};



}
