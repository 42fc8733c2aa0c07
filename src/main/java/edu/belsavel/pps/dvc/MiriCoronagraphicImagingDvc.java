/*
 * Computes a MIRI coronagraphic imaging data volume from group and integration counts, a
 * coronagraph name and a readout pattern. The constructor checks and converts the inputs through
 * the base class helpers and records any problem in the shared error state. If error is set,
 * calculateDataVolume returns null. Otherwise it adds a doubled science volume, scaled by the
 * readout average, to a fixed target acquisition volume and rounds the sum. The raw strings are
 * kept only for toString.
 */
package edu.belsavel.pps.dvc;

/**
 * This class calculates the compressed data volume for Miri Coronagraphic 
 * Imaging mode.
 * 
 */
public final class MiriCoronagraphicImagingDvc extends MiriBaseDvc
        implements DataVolumeCalculator {

    /** The number of groups for this exposure. */
    private final Integer numGroups;

    /** The number of integrations for this exposure. */
    private final Integer numIntegrations;

    /** The name of the readout pattern. */
    private final String readoutString;

    /** The name of the coronagraph subarray. */
    private final String coronagraphString;

    /**
     * Null when the input was null or unrecognized; in both cases error is set, so
     * calculateDataVolume never switches on a null.
     */
    private final MiriBaseDvc.Coronagraph coronagraph;

    private final MiriBaseDvc.ReadoutPattern readoutPattern;

    /**
     * Target acquisition always uses 16 groups, whatever numGroups is.
     */
    private final int TARGET_ACQ_NUM_GROUPS = 16;

    private final int REPEATS = 2;

    /** 
     * Constructor
     * 
     * @param numberOfGroups
     * @param numberOfIntegrations
     * @param coronagraph
     * @param readoutPattern
     */
    public MiriCoronagraphicImagingDvc(Integer numberOfGroups,
            Integer numberOfIntegrations, String coronagraph,
            String readoutPattern) {
        // Every null is reported before conversion, so one bad call lists all its missing inputs
        // at once.
        if (numberOfGroups == null) {
            error = true;
            errorMessage += Utilities.nullNotAllowed("numberOfGroups");
        }
        
        if (numberOfIntegrations == null) {
            error = true;
            errorMessage += Utilities.nullNotAllowed("numberOfIntegrations");
        }
        
        if (coronagraph == null) {
            error = true;
            errorMessage += Utilities.nullNotAllowed("coronagraph");            
        }
        
        if (readoutPattern == null) {
            error = true;
            errorMessage += Utilities.nullNotAllowed("readoutPattern");
        }
        
        this.numGroups = numberOfGroups;
        this.numIntegrations = numberOfIntegrations;
        this.coronagraph = convertCoronagraph(coronagraph);
        this.readoutPattern = convertReadoutPattern(readoutPattern);
        this.readoutString = readoutPattern;
        this.coronagraphString = coronagraph;
    }

    /**
     * Compute the compressed data volume for the input data
     * 
     * @return compressed data volume
     */
    @Override
    public Double calculateDataVolume() {
        if (error) {
            return null;
        }
        
        double dataVolume = 0.0;
        double imageSize = 0.0;
        
        double targetAcqDataVolume = calcTargetAcqDataVolume();
        
        // The science frame size comes from the coronagraph, not from a subarray: LYOT uses 0.244
        // and 4QPM uses 0.156.
        switch (coronagraph) {
        case LYOT:
            imageSize = IMAGE_SIZE_LYOT;
            break;
        case _4QPM:
            imageSize = IMAGE_SIZE_4QPM;
            break;
        default:
            break;
        }

        int average = getAverage(readoutPattern);
        
        // Example: LYOT with 10 groups, 2 integrations and FAST gives 0.244 * 10 * 2 = 4.88,
        // doubled over average 1 to 9.76. Adding 7.808 for acquisition gives 17.568 before
        // rounding.
        double scienceDataVolume = imageSize * numGroups * numIntegrations;
        dataVolume = REPEATS * scienceDataVolume / average;
        dataVolume += targetAcqDataVolume;
        
        return roundValue(dataVolume);
    }
    
    /**
     * The acquisition volume is frame size times 16 groups times a repeat count set by the
     * coronagraph. LYOT gives 0.244 * 16 * 2 = 7.808, and 4QPM gives 0.156 * 16 * 4 = 9.984.
     */
    private double calcTargetAcqDataVolume() {
        double targetAcqImageSize = 0.0;
        int targetAcqRepeats = 0;

        switch (coronagraph) {
        case LYOT:
            targetAcqImageSize = IMAGE_SIZE_LYOT;
            targetAcqRepeats = 2;
            break;
        case _4QPM:
            targetAcqImageSize = IMAGE_SIZE_4QPM;
            targetAcqRepeats = 4;
            break;
        default:
            break;
        }
        
        return targetAcqImageSize * TARGET_ACQ_NUM_GROUPS * targetAcqRepeats;
    }
    
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(" numberOfGroups: " + numGroups + "\n");
        sb.append(" numberOfIntegrations: " + numIntegrations + "\n");
        sb.append(" readoutPattern: " + readoutString + "\n");
        sb.append(" coronagraph: " + coronagraphString + "\n");
        return sb.toString();
    }
}
