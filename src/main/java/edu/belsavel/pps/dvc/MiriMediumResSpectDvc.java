/*
 * Computes a medium-resolution spectroscopy data volume from either a short or a long
 * group/integration pair, plus a readout pattern and a wavelength choice. The constructor
 * validates the pairs and the required strings into the inherited error state. calculateDataVolume
 * returns null on error. Otherwise it uses the short pair when its group count is present and the
 * long pair if not, scales the full-frame image size by two detectors and a wavelength repeat
 * count, divides by the readout average and adds a fixed target-acquisition volume.
 */
package edu.belsavel.pps.dvc;

public final class MiriMediumResSpectDvc extends MiriBaseDvc implements DataVolumeCalculator
{

    private final double TARGET_ACQ_IMAGE_SIZE = 0.625;
    private final int TARGET_ACQ_NUM_GROUPS = 16;
    private final ReadoutPattern readoutPattern;
    private final Wavelength wavelength;
    private final Integer numGroupsShort;
    private final Integer numIntegrationsShort;
    private final Integer numGroupsLong;
    private final Integer numIntegrationsLong;

    /**
     * These hold the raw input strings for toString; the converted enums below drive the
     * calculation.
     */
    String readoutString;
    String wavelengthString;

    public MiriMediumResSpectDvc(Integer numberOfGroupsShort, Integer numberOfIntegrationsShort,
       Integer numberOfGroupsLong, Integer numberOfIntegrationsLong,  String readoutPattern, String wavelength)
    {

        // Only one of the short or long group counts is needed. Because of the else-if,
        // integrations are checked only when a group count exists, so at most one of these
        // messages is added. The integrations must come from the pair that calculateDataVolume
        // reads: the short one whenever numberOfGroupsShort is set.
        if ((numberOfGroupsShort == null) && (numberOfGroupsLong == null))
        {
            error = true;
            errorMessage += "Both numberOfGroupsShort and numberOfGroupsLong cannot be null";
        }
        else if ((numberOfIntegrationsShort == null) && (numberOfIntegrationsLong == null))
        {
            error = true;
            errorMessage += "Both numberOfIntegrationsShort and numberOfIntegrationsLong cannot be null.\n";
        }
        else if ((numberOfGroupsShort != null) && (numberOfIntegrationsShort == null))
        {
            error = true;
            errorMessage += Utilities.nullNotAllowedWhen("numberOfIntegrationsShort", "numberOfGroupsShort is not null");
        }
        else if ((numberOfGroupsShort == null) && (numberOfIntegrationsLong == null))
        {
            error = true;
            errorMessage += Utilities.nullNotAllowedWhen("numberOfIntegrationsLong", "numberOfGroupsShort is null");
        }

        if (readoutPattern == null)
        {
            error = true;
            errorMessage += Utilities.nullNotAllowed("readoutPattern");
        }

        if (wavelength == null)
        {
            error = true;
            errorMessage += Utilities.nullNotAllowed("wavelength");
        }

        // Nulls are stored as given; the error check at the top of calculateDataVolume keeps any
        // of them from being unboxed.
        numGroupsShort = numberOfGroupsShort;
        numIntegrationsShort = numberOfIntegrationsShort;
        numGroupsLong = numberOfGroupsLong;
        numIntegrationsLong = numberOfIntegrationsLong;
        this.readoutPattern = convertReadoutPattern(readoutPattern);
        this.wavelength = convertWavelength(wavelength);
        readoutString = readoutPattern;
        wavelengthString = wavelength;
    }

    @Override
    public Double calculateDataVolume()
    {
        if (error) return null;
        double dataVolume = 0.0;
        double imageSize = IMAGE_SIZE_FULL;
        int numDetectors = 2;
        int repeats = 0;
        int nGroups = 0;
        int nIntegrations = 0;

        // When numGroupsShort is null, the constructor's first check guarantees numGroupsLong is
        // set and its last check guarantees numIntegrationsLong is set, so the unboxing in either
        // branch succeeds.
        if (numGroupsShort != null)
        {
            nGroups = numGroupsShort;
            nIntegrations = numIntegrationsShort;
        }
        else
        {
            nGroups = numGroupsLong;
            nIntegrations = numIntegrationsLong;
        }

        double targetAcqDataVolume = TARGET_ACQ_IMAGE_SIZE * TARGET_ACQ_NUM_GROUPS;
        int average = getAverage(readoutPattern);

        // SHORT, MEDIUM and LONG each count as one pass and ALL counts as three. A constant not
        // listed here leaves repeats at 0, so only the acquisition volume would remain.
        switch (wavelength)
        {
            case SHORT :
                repeats = 1;
            	break;
            case MEDIUM :
            	repeats = 1;
            	break;
            case LONG :
            	repeats = 1;
            	break;
            case ALL :
            	repeats = 3;
            	break;
        }

        // The int product repeats × numDetectors becomes double at imageSize, so the division by
        // average is not truncated. Example: ALL (3 repeats), 2 detectors, 10 groups, 5
        // integrations and an average of 1 give 300 image sizes plus 0.625 × 16 = 10.0.
        dataVolume = (repeats * numDetectors * imageSize * nGroups * nIntegrations / average) + targetAcqDataVolume;
        return roundValue(dataVolume);
    }

    @Override
    public String toString()
    {
        StringBuilder sb = new StringBuilder("MiriMediumResSpectDvc:\n");
        sb.append(" numberOfGroupsShort: " + numGroupsShort + "\n");
        sb.append(" numberOfIntegrationShort: " + numIntegrationsShort + "\n");
        sb.append(" numberOfGroupsLong: " + numGroupsLong + "\n");
        sb.append(" numberOfIntegrationLong: " + numIntegrationsLong + "\n");
        sb.append(" readoutPattern: " + readoutString + "\n");
        sb.append(" wavelength: " + wavelengthString + "\n");
        return sb.toString();
    }


}
