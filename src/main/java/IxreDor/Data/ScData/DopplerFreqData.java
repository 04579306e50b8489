package IxreDor.Data.ScData;

import General.ExtMath;
import General.FC;
import General.IllegalDataFieldException;

import IxreDor.Const;
import IxreDor.Data.AbstractProgram;
import IxreDor.Data.AbstractReceptionProgram;
import IxreDor.Data.AbstractScPreface;
import IxreDor.Data.AppSpecificForge;
import IxreDor.Data.Program.OpSpec_AbstractGeneralReception;
import IxreDor.Data.ScData.Group.GeneralReceptionDataGroup;
import IxreDor.Data.ScData.Group.ReceptionDataGroupHeader;

/**
 * The Doppler frequency data group.
 */
public class DopplerFreqData extends GeneralReceptionDataGroup{

  /**
   * Format codes index DBF_SIZES and DBF_NAMES, and DBF_QTY is their count. A new format needs
   * entries in both arrays and a case in the extractData and packData switches.
   */
  public static final int
  DBF_2BYTES_PER_AMP_PH   = 0,
  DBF_1BYTE_PER_AMP_PH  = 1,
  DBF_QTY               = 2;

  /**
   * Bytes per Doppler bin. Format 0 holds a 2-byte amplitude and a 2-byte phase. Format 1 holds a
   * 7-bit dB amplitude and a 9-bit phase packed into 2 bytes.
   */
  public static final int[] DBF_SIZES =
  { 4,  // 2-byte Amp/Ph
    2   // 1-byte Amp(dB)/Ph(360/256deg);
  };

  public static final String[] DBF_NAMES =
  { "2-byte Amp/Ph",
    "1-byte Amp(dB)/Ph(360/256deg)"
  };

  /**
   * The amplitude/phase array.  Indices are [polarization][range][antenna][A1 P1 A2 P2 ...], with one
   * amplitude/phase pair per doppler, where the phase is in degrees [0,360)
   */
  public double[][][][] amp_ph;

  /**
   * Not stored. setBinFormat recomputes it from the preface before every extract, pack or size
   * query.
   */
  private transient int bytesPerDatabin;
  private transient int binFormat;


  /**
   * Constructor for creating a bare bones object from scratch, including the data group header
   * built using AppSpecificForge.createDataGroupHeader().  Use setData with the returned object
   * to ammend it to add the data itself.
   *
   * @param preface the scdata preface of the parent scdata.
   */
  public DopplerFreqData(AbstractScPreface preface) throws IllegalDataFieldException
  {
    // The overload with one extra argument is used when the autogain technique is enabled. All
    // counts and values start at zero.
    this(Const.getAutogainTechniqueEnabled() ?
         AppSpecificForge.createDataGroupHeader(preface, 0L, 0L, 0, false, 0L, 0, 0) :
         AppSpecificForge.createDataGroupHeader(preface, 0L, 0L, 0, false, 0L, 0));
  }


  /**
   * Constructor for building from a group header.
   *
   * @param groupHeader the parent ReceptionDataGroupHeader.
   */
  public DopplerFreqData(ReceptionDataGroupHeader groupHeader)  throws IllegalDataFieldException {
    super(groupHeader);
    init();
  }

  /**
   * Constructor for building from parsed data.
   *
   * @param preface the scdata preface of the parent scdata.
   * @param array the byte array containing data and headers.
   * @param offset the location in the array where the data points begin.
   */
  public DopplerFreqData(AbstractScPreface preface, byte array[], int offset) throws IllegalDataFieldException {
    this(ReceptionDataGroupHeader.getDataGroupHeader(preface, array, offset));
    // The header length is known only after parsing, so the data offset comes from the header
    // built by the delegated constructor.
    extractData(array, offset+groupHeader.getWholeBytesLength());
  }

  /**
   * Constructor for building from parsed data.
   *
   * @param groupHeader the parent ReceptionDataGroupHeader.
   * @param array the byte array containing data and headers.
   * @param offset the location in the array where the data points begin.
   */
  public DopplerFreqData(ReceptionDataGroupHeader groupHeader, byte array[], int offset) throws IllegalDataFieldException {
    this(groupHeader);
    extractData(array, offset);
  }

  /**
   * Constructor for building from an already-parsed data array.  Is equivalent to DopplerFreqData(groupHeader), plus setData()
   * for the data.
   *
   * @param groupHeader the parent ReceptionDataGroupHeader.
   * @param amp_ph the previously-extracted array of data points, if it has already been extracted.
   */
  public DopplerFreqData(ReceptionDataGroupHeader groupHeader, double[][][][] amp_ph)  throws IllegalDataFieldException {
    super(groupHeader);
    init();
    setData(amp_ph);
  }

  protected void setData(double[][][][] amp_ph){
    if(amp_ph==null)
      throw new RuntimeException("amp_ph is null");
    // The program's operation must be an AbstractReceptionProgram, or the cast throws.
    AbstractReceptionProgram op = (AbstractReceptionProgram)program.getOperation();
    int numberOfPolarizations = op.getNumberOfPolarizations();

    int numberOfDopplers = getNumberOfDopplers(); 
    int numberOfRanges = getNumberOfRanges();

    // Sizes are checked only on the first element at each level. The array is stored as given, not
    // copied.
    if(amp_ph.length!=numberOfPolarizations)
      throw new RuntimeException("amp_ph.length != numberOfPolarizations");
    if(amp_ph[0]==null || amp_ph[0].length!=numberOfRanges)
      throw new RuntimeException("amp_ph[0].length != noOfRanges");
    if(amp_ph[0][0]==null || amp_ph[0][0].length!=numberOfAntennas)
      throw new RuntimeException("amp_ph[0][0].length != noOfAntennas");
    if(amp_ph[0][0][0] == null || amp_ph[0][0][0].length != 2*numberOfDopplers)
      throw new RuntimeException("amp_ph[0][0][0].length != 2 * numberOfDopplers");
    this.amp_ph = amp_ph;

  }
  private void init(){
    setBinFormat();
  }

  private void setBinFormat(){
    binFormat=preface.getUniPreface().getBinFormat();
    // A format code outside 0..1 throws ArrayIndexOutOfBoundsException here, before the switch
    // default in extractData or packData is reached.
    bytesPerDatabin = DBF_SIZES[binFormat];
  }

  public Object clone(){
    DopplerFreqData grp = (DopplerFreqData)super.clone();
    if(amp_ph!=null){
      grp.amp_ph=amp_ph.clone();
      for(int i=0;i<amp_ph.length;i++) {
        grp.amp_ph[i]=amp_ph[i].clone();
        for(int j=0;j<amp_ph[0].length;j++) {
          grp.amp_ph[i][j]=amp_ph[i][j].clone();
          for(int k=0;k<amp_ph[0][0].length;k++) {
            grp.amp_ph[i][j][k]=amp_ph[i][j][k].clone();
          }
        }
      }
    }
    return grp;
  }

  /**
   * amp_ph stays shared with the original.
   */
  public Object shallowClone(){
    return super.clone();
  }

  public int getNumberOfDopplers(){
    return getNumberOfIntegReps();
  }

  /**
   * Maps the largest absolute amplitude to the top of the 16-bit range. For example, a peak of
   * 131070 gives 2.0. All-zero amplitudes give 1.0.
   */
  protected double getFactor(){
    double result = 1.0;
    double max = 0;
    int np = getNumberOfPolarizations();
    int nd = getNumberOfDopplers();
    int nr = getNumberOfRanges();

    double tmp;
    for(int i=0; i<np; i++)
      for(int j=0; j<nr; j++)
        for(int k=0; k<numberOfAntennas; ++k)
        {
          // Even slots m hold amplitudes. The odd phase slots are skipped.
          for(int l=0, m=0; l<nd; l++, m+=2)
          {
            tmp = Math.abs(amp_ph[i][j][k][m]);
            if(tmp > max)
              max = tmp;
          }
        }

    if(max > 0)
      result = max / 65535.0;

    return result;
  }

  public void extractData(byte array [], int offset){
    // The format is re-read on every call, so a preface change after construction is picked up.
    setBinFormat();

    switch(binFormat)
      {
      case DBF_2BYTES_PER_AMP_PH:
        extractData_2bytesPerAmpPh(array, offset);
        break;
      case DBF_1BYTE_PER_AMP_PH:
        extractData_1bytePerAmpPh(array, offset);
        break;
      default:
        throw new RuntimeException("Illegal databin format");
      }

  }

  private void extractData_2bytesPerAmpPh(byte array [], int offset){
    int numberOfPolarizations = getNumberOfPolarizations();
    int numberOfDopplers = getNumberOfDopplers(); 
    int numberOfRanges = getNumberOfRanges();

    // Amplitudes use the header scale factor. Phase codes 0..65535 span 360 degrees, so 16384
    // gives about 90.0.
    double ampFactor = groupHeader.getScaleFactor();
    double phaseFactor = 360.0 / 65535.0;

    amp_ph = new double[numberOfPolarizations][][][];
    for(int i=0;i<numberOfPolarizations;i++){
      amp_ph[i] = new double[numberOfRanges][][];
      for(int j=0;j<numberOfRanges;j++){
        amp_ph[i][j] = new double[numberOfAntennas][];
        for(int k=0;k<numberOfAntennas;k++){
          amp_ph[i][j][k] = new double[2*numberOfDopplers];

          extractDatabin_2bytesPerAmpPh( numberOfDopplers, array, offset, amp_ph[i][j][k], 0, ampFactor, phaseFactor);
          // Each antenna block is 4 bytes per Doppler. Blocks are read in polarization, range,
          // antenna order.
          offset += bytesPerDatabin*numberOfDopplers;
        }
      }
    }
  }

  private void extractDatabin_2bytesPerAmpPh(int numberToExtract, byte[] inData, int inOffset, double[] outData, int outOffset, double ampFactor, double phaseFactor){
    for(int i=0; i<numberToExtract; i++) {
      outData[outOffset++] = ampFactor * FC.unsignedBytes2Int(inData, inOffset, 2);
      inOffset += 2;
      outData[outOffset] = phaseFactor * FC.unsignedBytes2Int(inData, inOffset, 2);
      // Code 65535 gives exactly 360, which is folded to 0 so the phase stays in [0,360).
      if(outData[outOffset] >= 360)
        outData[outOffset] = 0.0;
      inOffset += 2;
      outOffset++;
    }
  }

  private void extractData_1bytePerAmpPh(byte array [], int offset){
    int numberOfPolarizations = getNumberOfPolarizations();
    int numberOfDopplers = getNumberOfDopplers(); 
    int numberOfRanges = getNumberOfRanges();

    double ampFactor = groupHeader.getScaleFactor();
    // A 7-bit dB code of 127 means 96 dB, about 0.756 dB per step. A 9-bit phase code of 511 means
    // 360 degrees.
    double amp_dBFactor = (96.0 / 127.0);
    double phaseFactor = 360.0 / 511.0;

    amp_ph = new double[numberOfPolarizations][][][];
    for(int i=0;i<numberOfPolarizations;i++){
      amp_ph[i] = new double[numberOfRanges][][];
      for(int j=0;j<numberOfRanges;j++){
        amp_ph[i][j] = new double[numberOfAntennas][];
        for(int k=0;k<numberOfAntennas;k++){
          amp_ph[i][j][k] = new double[2*numberOfDopplers];

          extractData_1bytePerAmpPh(numberOfDopplers, array, offset, amp_ph[i][j][k], 0, ampFactor, amp_dBFactor, phaseFactor);
          offset += bytesPerDatabin*numberOfDopplers;
        }
      }
    }
  }

  private void extractData_1bytePerAmpPh(int numberToExtract, byte[] inData, int inOffset, double[] outData, int outOffset, double ampFactor, double amp_dBFactor, double phaseFactor){
    for(int i=0; i<numberToExtract; i++) {
      // The low 7 bits of the first byte are the dB amplitude. Bit 7 of the first byte is the
      // phase's lowest bit, and the second byte holds its upper 8 bits. For example, bytes 0x80,
      // 0x01 give phase code 3, about 2.11 degrees.
      outData[outOffset++] = ampFactor * ExtMath.dbToLin(amp_dBFactor * (inData[inOffset] & 0x007F));
      outData[outOffset] = phaseFactor * (((inData[inOffset] & 0x0080) >> 7) | ((inData[inOffset+1] & 0x00FF) << 1));
      // Code 511 gives 360, which is folded to 0.
      if(outData[outOffset] >= 360)
        outData[outOffset] = 0.0;
      inOffset += 2;
      outOffset++;
    }
  }

  public void packData (byte array [], int offset){
    setBinFormat();

    switch(binFormat)
      {
      case DBF_2BYTES_PER_AMP_PH:
        packData_2bytesPerAmpPh(array, offset);
        break;
      case DBF_1BYTE_PER_AMP_PH:
        packData_1bytePerAmpPh(array, offset);
        break;
      default:
        throw new RuntimeException("Illegal databin format");
      }
  }

  private void packData_2bytesPerAmpPh(byte array [], int offset){
    int numberOfPolarizations = getNumberOfPolarizations();
    int numberOfDopplers = getNumberOfDopplers(); 
    int numberOfRanges = getNumberOfRanges();

    // Inverse of extraction. Amplitudes are divided by the scale factor and phases are mapped back
    // onto 0..65535.
    double ampFactor = 1.0 / groupHeader.getScaleFactor();
    double phaseFactor = 65535.0 / 360.0;

    for(int i=0;i<numberOfPolarizations;i++){
      for(int j=0;j<numberOfRanges;j++){
        for(int k=0;k<numberOfAntennas;k++){
          packDatabin_2bytesPerAmpPh(numberOfDopplers, amp_ph[i][j][k], 0, array, offset, ampFactor, phaseFactor);
          offset += bytesPerDatabin*numberOfDopplers;
        }
      }
    }
  }

  private void packDatabin_2bytesPerAmpPh(int numberToPack, double[] inData, int inOffset, byte[] outData, int outOffset, double ampFactor, double phaseFactor){
    for(int i=0; i<numberToPack; i++)
    {
      FC.convertInt2Bytes((int)(inData[inOffset] * ampFactor), outData, outOffset, 2);
      outOffset += 2;
      int phase = (int)(inData[inOffset+1] * phaseFactor);
      // Phase codes above 65535 are packed as 0.
      if(phase > 65535)
        phase = 0;
      FC.convertInt2Bytes(phase, outData, outOffset, 2);
      inOffset += 2;
      outOffset += 2;
    }
  }

  private void packData_1bytePerAmpPh(byte array [], int offset){
    int numberOfPolarizations = getNumberOfPolarizations();
    int numberOfDopplers = getNumberOfDopplers(); 
    int numberOfRanges = getNumberOfRanges();

    double ampFactor = 1.0 / groupHeader.getScaleFactor();
    double amp_dBFactor = (127.0 / 96.0);
    double phaseFactor = 511.0 / 360.0;

    for(int i=0;i<numberOfPolarizations;i++){
      for(int j=0;j<numberOfRanges;j++){
        for(int k=0;k<numberOfAntennas;k++){
          packData_1bytePerAmpPh(numberOfDopplers, amp_ph[i][j][k], 0, array, offset, ampFactor, amp_dBFactor, phaseFactor);
          offset += bytesPerDatabin*numberOfDopplers;
        }
      }
    }
  }

  private void packData_1bytePerAmpPh(int numberToPack, double[] inData, int inOffset, byte[] outData, int outOffset, double ampFactor, double amp_dBFactor, double phaseFactor){
    for(int i=0; i<numberToPack; i++)
    {
      // Scaled amplitudes at or below 1 pack as dB code 0. Larger ones become a dB code clamped at
      // 127.
      double amp = inData[inOffset] * ampFactor;
      if(amp > 1.0)
      {
        amp = amp_dBFactor * ExtMath.linToDb(amp);
        if(amp > 127.0)
          amp = 127.0;
      }
      else
        amp = 0.0;
      int byte1 = (int)amp;

      int byte2 = (int)(inData[inOffset+1] * phaseFactor);
      // Phase codes above 511 are packed as 0.
      if(byte2 > 511)
        byte2 = 0;
      // Phase bit 0 goes into bit 7 of the first byte and the remaining 8 bits into the second
      // byte, mirroring extraction.
      byte1 |= ((byte2 & 0x0001) << 7);
      outData[outOffset] = (byte)byte1;
      byte2 >>= 1;
      outData[outOffset + 1] = (byte)byte2;

      inOffset += 2;
      outOffset += 2;
    }
  }

  /**
   * Bytes per Doppler bin for the current preface format.
   */
  public int getExpectedDatabinSize(){
    setBinFormat();
    return bytesPerDatabin;
  }

  public int getExpectedNumberOfDatabins(){
    AbstractProgram prg = preface.getOperation();
    // One databin per Doppler for each antenna, range and polarization. For example, 2 × 100 × 4 ×
    // 8 gives 6400.
    return prg.getNumberOfPolarizations()*getNumberOfRanges()*numberOfAntennas*getNumberOfDopplers();
  }

  /**
   * Calculates the range index of the best echo for this Doppler Freq Data. The best echo
   * is found as the chip length that has the most signal present, summing the signal
   * present in the maximum doppler bin of each range in the chip.
   *
   * @param bottomIndex the lowest range to look at.
   * @param topIndex the maximum range to include in the calculation.
   * @param polInd the index of the polarization to calculate over.
   * @param antIndex the index of the antenna to calculate over.
   *
   * @return the start range index of the best echo for this Doppler Freq Data.
   */
  public int findRangeIndexOfBestEcho(int bottomIndex, int topIndex, int polInd, int antIndex){
    int numberOfDopplers = getNumberOfDopplers();
    OpSpec_AbstractGeneralReception op = (OpSpec_AbstractGeneralReception)getOperation();
    int rangesPerChip = op.getNumberOfRangesPerChip();

    return findRangeIndexOfBestEcho(bottomIndex, topIndex, polInd, antIndex, amp_ph, numberOfDopplers, rangesPerChip);
  }

  /**
   * Calculates the range index of the best echo for the given Doppler Freq Data. The best echo
   * is found as the chip length that has the most signal present, summing the signal
   * present in the maximum doppler bin of each range in the chip.
   *
   * @param bottomIndex the lowest range to look at.
   * @param topIndex the maximum range to include in the calculation.
   * @param polInd the index of the polarization to calculate over.
   * @param antIndex the index of the antenna to calculate over.
   * @param amp_ph the amplitude/phase array.
   * @param numberOfDopplers the number of dopplers to use.
   * @param rangesPerChip the number of ranges to use to make a chip length to calculate over.
   *
   * @return the start range index of the best echo for the given Doppler Freq Data.
   */
  public static int findRangeIndexOfBestEcho(int bottomIndex, int topIndex, int polInd, int antIndex, double[][][][] amp_ph, int numberOfDopplers, int rangesPerChip){
    // Both bounds are inclusive and must be valid range indices into amp_ph.
    if(topIndex < bottomIndex)
      throw new IllegalArgumentException("topIndex < bottomIndex, " + topIndex + " < " + bottomIndex);

    if(rangesPerChip < 1)
      throw new IllegalArgumentException("rangesPerChip < 1, " + rangesPerChip + " < 1");

    int result = bottomIndex;
    // A chip longer than the searched span returns bottomIndex without reading any data.
    if(rangesPerChip > topIndex - bottomIndex + 1)
      return result;

    double[] maxDopAmps = new double[topIndex - bottomIndex + 1];

    int dInd, bInd, i, k;
    double max, tmp, bestMax;

    for(i = bottomIndex, bInd = 0; i <= topIndex; i++)
    {
      // Per-range peak across Dopplers, comparing only the even amplitude slots.
      max = amp_ph[polInd][i][antIndex][0];
      for(dInd = 1, k = 2; dInd < numberOfDopplers; dInd++, k += 2)
        if(amp_ph[polInd][i][antIndex][k] > max)
          max = amp_ph[polInd][i][antIndex][k];

      maxDopAmps[bInd++] = max;
    }

    dInd = bInd = 0;
    int bestHeight = 0;
    bestMax = 0;
    for(i=0; i<rangesPerChip; i++)
    {
      bestMax += maxDopAmps[i];
    }
    tmp = bestMax;
    // slide the chip window one range at a time, up to the last full window
    for(i=1;i<= maxDopAmps.length - rangesPerChip; i++)
    {
      // Adds the range entering the window and drops the one leaving. Only a strictly larger sum
      // moves the result, so ties keep the lower window. For example, peaks 1,5,5,1 with 2 ranges
      // per chip give sums 6,10,6, so the offset is 1.
      tmp += (maxDopAmps[dInd + rangesPerChip] - maxDopAmps[bInd]);
      dInd++;
      bInd++;
      if(tmp > bestMax)
      {
        bestMax = tmp;
        bestHeight = i;
      }
    }
    result = bottomIndex + bestHeight;

    return result;
  }

  public double getProcessingGainFactor() {
    return 1;
  }

}
