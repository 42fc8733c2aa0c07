/*
 * Computes the data volume of a MIRI dark series. Each index of the group, integration, exposure
 * and readout lists describes one exposure set, and all sets share a single detector and subarray.
 * The constructor converts the lists to arrays, checks nulls, enum names and the IMAGER subarray
 * rule, then checks that the four arrays have equal length. If any error was recorded,
 * calculateDataVolume returns null; otherwise it sums each set's volume and rounds the total. The
 * original strings are kept for toString.
 */
package edu.belsavel.pps.dvc;

import java.util.List;

/**
 * This class computes the compressed data volume for a 
 * MIRI DARK exposure.
 * 
 */
public final class MiriDarkDvc extends MiriBaseDvc
    implements DataVolumeCalculator {

    /** The numbers of groups for each exposure. */
    private final Integer[] numGroups;
    
    /** The numbers of integrations for each exposure. */
    private final Integer[] numIntegrations;
    
    /** The numbers of exposures. */
    private final Integer[] numExposures;
    
    /** The subarray. */
    private final MiriBaseDvc.SubArray subarray;
    
    /**
     * Holds one pattern per exposure set, parallel to numGroups; its length drives the summing
     * loop.
     */
    private final MiriBaseDvc.ReadoutPattern[] readoutPattern;
    
    private final MiriBaseDvc.Detector detector;
    
    private final String subarrayString;
    
    private final String[] readoutArray;
    
    private final String detectorString;
 
    /**
     * Common array length, taken from numGroups only when no error has been recorded; otherwise it
     * is 0 and the length comparison is skipped.
     */
    private final int length;
    
    /**
     * Constructor
     * 
     * @param numberOfGroups
     * @param numberOfIntegrations
     * @param numberOfExposures
     * @param subarray
     * @param readoutPattern
     * @param detector
     */
    public MiriDarkDvc(List<Integer> numberOfGroups, List<Integer> numberOfIntegrations,
            List<Integer> numberOfExposures, String subarray, List<String> readoutPattern,
            String detector) {
        this.numGroups = convertListToInteger(numberOfGroups, "numberOfGroups");
        this.numIntegrations = convertListToInteger(numberOfIntegrations, "numberOfIntegrations");
        this.numExposures = convertListToInteger(numberOfExposures, "numberOfExposures");
        
        if (readoutPattern == null) {
            error = true;
            errorMessage += Utilities.nullNotAllowed("readoutPattern");
        }
        
        if (detector == null) {
            error = true;
            errorMessage += Utilities.nullNotAllowed("dectector");
        }
        
        this.readoutArray = Utilities.convertToStringArray(readoutPattern);
        this.readoutPattern = convertReadoutPattern(readoutArray);
        this.detector = convertDetector(detector);
        this.subarray = convertSubarray(subarray);
        
        // A subarray is required only for IMAGER; MRS accepts a null subarray because its volume
        // uses the full frame. An unrecognized detector name leaves detector null, so this check
        // is skipped.
        if (this.detector == Detector.IMAGER) {
            if (subarray == null) {
                error =true;
                errorMessage += Utilities.nullNotAllowedWhen("subarray", 
                        "Detector is IMAGER"); 
            }
        }
        this.subarrayString = subarray;
        this.detectorString = detector;
        // The four parallel arrays must match in length, because the loop in calculateDataVolume
        // indexes them all by the readout position.
        if (!error) {
            this.length = numGroups.length;
            if (numIntegrations.length != length || numExposures.length != length
                    || readoutArray.length != length) {
                error = true;
                errorMessage += Utilities.inputNotSameLength;
            }
        } else {
            this.length = 0;
        }
    }
    
    /**
     * Compute the compressed data volume for the input data.
     * 
     * @return compressed data volume.
     */
    @Override
    public Double calculateDataVolume() {
        if (error) {
            return null;
        }

        double dataVolume = 0;
        
        double imageSize = 0;
        int average = 0;
        int numDetectors = 0;
        
        // IMAGER reads one detector at the subarray size; MRS reads two detectors at the full
        // frame size whatever the subarray is.
        switch (detector) {
        case IMAGER:
            numDetectors = 1;
            imageSize = getImageSize(subarray);
            break;
        case MRS:
            numDetectors = 2;
            imageSize = IMAGE_SIZE_FULL;
            break;
        default:
            break;
        }
        
        
        // Each set adds detectors * size * groups * integrations * exposures / average. For
        // example, MRS with 10 groups, 1 integration, 1 exposure and FAST gives 2 * 2.016 * 10 =
        // 40.32. IMAGER SUB64 with 5 groups, 1 integration, 2 exposures and FASTGRPAVG gives 0.01
        // * 5 * 2 / 4 = 0.025.
        for(int i = 0; i < this.readoutPattern.length; i++) {
            average = getAverage(this.readoutPattern[i]);
            dataVolume += numDetectors * imageSize * numGroups[i] *
                    numIntegrations[i] * numExposures[i] / average;
        }
        
        return roundValue(dataVolume);
    }
    
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("MiriDarkDvc:\n");
        sb.append(Utilities.arrayToString(" numberOfGroups", numGroups));
        sb.append(Utilities.arrayToString(" numberOfIntegrations", numIntegrations));
        sb.append(Utilities.arrayToString(" numberOfExposures", numExposures));
        sb.append(" subarray: " + subarrayString + "\n");
        sb.append(Utilities.arrayToString(" readoutPattern", readoutArray));
        sb.append(" detector: " + detectorString + "\n");
        return sb.toString();
    }

}
