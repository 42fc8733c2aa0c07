/*
 * Computes a low-resolution spectroscopy data volume from one set of group, integration, pointing,
 * subarray and readout values. The constructor flags each null input in the inherited error state,
 * so all five must be present. calculateDataVolume returns null on error. Otherwise it divides the
 * science volume by the readout pattern's average and adds a fixed target-acquisition volume.
 */
package edu.belsavel.pps.dvc;

public final class MiriLowResSpectDvc extends MiriBaseDvc implements DataVolumeCalculator
{

    /**
     * Target acquisition uses a fixed image size and group count that do not depend on the inputs,
     * so its volume is 0.625 × 16 = 10.0.
     */
    private final double TARGET_ACQ_IMAGE_SIZE = 0.625;
    private final int TARGET_ACQ_NUM_GROUPS = 16;

    private final SubArray subarray;
    private final ReadoutPattern readoutPattern;
    private final Integer numGroups;
    private final Integer numIntegrations;
    private final Integer numPointings;
    private final String subarrayString;
    private final String readoutString;

    public MiriLowResSpectDvc(Integer numberOfGroups, Integer numberOfIntegrations,
       String subarray, String readoutPattern, Integer numberOfPointings)
    {
        if (numberOfGroups == null)
        {
            error = true;
            errorMessage += Utilities.nullNotAllowed("numberOfGroups");
        }

        if (numberOfIntegrations == null)
        {
            error = true;
            errorMessage += Utilities.nullNotAllowed("numberOfIntegrations");
        }

        if (subarray == null)
        {
            error = true;
            errorMessage += Utilities.nullNotAllowed("subarray");
        }
        if (readoutPattern == null)
        {
            error = true;
            errorMessage += Utilities.nullNotAllowed("readoutPattern");
        }
        if (numberOfPointings == null)
        {
            error = true;
            errorMessage += Utilities.nullNotAllowed("numberOfPointings");
        }
        // Fields are stored even when inputs are null. toString prints them as "null", and the
        // error check in calculateDataVolume keeps them from being unboxed.
        numGroups = numberOfGroups;
        numIntegrations = numberOfIntegrations;
        numPointings = numberOfPointings;
        this.subarray = convertSubarray(subarray);
        this.readoutPattern = convertReadoutPattern(readoutPattern);
        subarrayString = subarray;
        readoutString = readoutPattern;
    }

    @Override
    public Double calculateDataVolume()
    {
        if (error) return null;
        double dataVolume = 0.0;
        double imageSize = getImageSize(subarray);
        double targetAcqDataVolume = TARGET_ACQ_IMAGE_SIZE * TARGET_ACQ_NUM_GROUPS;
        int average = getAverage(readoutPattern);
        double scienceDataVolume = imageSize * numGroups * numIntegrations * numPointings;
        // Only the science part is divided by the readout average. For example, image size S with
        // 10 groups, 2 integrations, 1 pointing and an average of 4 gives 5 S plus 10.0 for
        // acquisition.
        dataVolume = ((scienceDataVolume / average) + targetAcqDataVolume);
        return roundValue(dataVolume);
    }

    @Override
    public String toString()
    {
        StringBuilder sb = new StringBuilder("MiriLowResSpectDvc: \n");
        sb.append(" numberOfGroups: " + numGroups + "\n");
        sb.append(" numberOfIntegrations: " + numIntegrations + "\n");
        sb.append(" subarray: " + subarrayString + "\n");
        sb.append(" readoutPattern: " + readoutString + "\n");
        sb.append(" numberOfPointings: " + numPointings + "\n");
        return sb.toString();
    }

}
