/*
 * Computes an MRS internal flat data volume from the flat-suite name alone, using fixed counts of
 * 8 groups, 3 integrations and 2 detectors on the full-frame image size. A null suite sets the
 * inherited error state, which makes calculateDataVolume return null.
 */
package edu.belsavel.pps.dvc;

public final class MiriMrsInternalFlatDvc extends MiriBaseDvc implements DataVolumeCalculator
{

    private final FlatSuite flatSuite;
    private final String flatSuiteString;

    public MiriMrsInternalFlatDvc(String flatSuite)
    {
        if (flatSuite == null)
        {
            error = true;
            errorMessage += Utilities.nullNotAllowed("flatSuite");
        }
        this.flatSuite = convertFlatSuite(flatSuite);
        // The raw string is kept for toString.
        flatSuiteString = flatSuite;
    }

    @Override
    public Double calculateDataVolume()
    {
        if (error) return null;
        double imageSize = IMAGE_SIZE_FULL;
        int numIntegrations = 3;
        int numGroups = 8;
        int numDetectors = 2;
        int repeats = 0;
        double dataVolume = 0.0;

        // ALL and PRINCIPAL repeat three times, giving 8 × 3 × 3 × 2 = 144 image sizes, while ONE
        // gives 48.
        switch (flatSuite)
        {
            case ALL :
            case PRINCIPAL :
                repeats = 3;
                break;
            case ONE :
                repeats = 1;
                break;
        }
        dataVolume = imageSize * numGroups * numIntegrations * repeats * numDetectors;
        return roundValue(dataVolume);
    }

    @Override
    public String toString()
    {
        StringBuilder sb = new StringBuilder("MiriMrsInternalFlatDvc: \n");
        sb.append(" flatSuite: " + flatSuiteString + "\n");
        return sb.toString();
    }
}
