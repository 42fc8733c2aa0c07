/*
 * Computes the data volume of an imager internal flat from a flat-suite name and, for suite ONE
 * only, an integration count. The constructor records null inputs in the inherited error flag and
 * message. calculateDataVolume returns null when that flag is set; otherwise it multiplies the
 * full-frame image size by group and integration counts chosen by the suite.
 */
package edu.belsavel.pps.dvc;

public final class MiriImagerInternalFlatDvc extends MiriBaseDvc implements DataVolumeCalculator
{

    private final FlatSuite flatSuite;
    private final Integer numIntegrations;
    private final String flatSuiteString;

    public MiriImagerInternalFlatDvc(Integer numberOfIntegrations, String flatSuite)
    {
        if (flatSuite == null)
        {
            error = true;
            errorMessage += Utilities.nullNotAllowed("flatSuite");
        }
        numIntegrations = numberOfIntegrations;
        this.flatSuite = convertFlatSuite(flatSuite);
        // Only suite ONE needs an integration count, because the other suites use fixed counts.
        if (   (this.flatSuite == FlatSuite.ONE)
                && (numberOfIntegrations == null))
        {
            error = true;
            errorMessage += Utilities.nullNotAllowedWhen("numberOfItegrations", "flatSuite is ONE");
        }
        // The raw suite string is kept only for toString; the converted enum drives the
        // calculation.
        flatSuiteString = flatSuite;
    }

    @Override
    public Double calculateDataVolume()
    {
        if (error) return null;
        double imageSize = IMAGE_SIZE_FULL;
        int numGroups = 0;
        int numInts = 0;
        double dataVolume = 0.0;

        switch (flatSuite)
        {
            case ALL :
            case PRINCIPAL :
                numInts = 2;
                // ALL and PRINCIPAL give 2 × 23 = 46 image sizes, while ONE with 5 integrations
                // gives 5 × 2 = 10.
                numGroups = 23;
                break;
            case ONE :
                // Unboxing here cannot meet null: suite ONE with a null count sets error in the
                // constructor, and the check above returns before this line.
                numInts = numIntegrations;
                numGroups = 2;
                break;
        }
        dataVolume = imageSize * numGroups * numInts;
        return roundValue(dataVolume);
    }

    @Override
    public String toString()
    {
        StringBuilder sb = new StringBuilder("MiriImagerInternalFlatDvc:\n");
        sb.append(" numberOfItegrations: " + numIntegrations + "\n");
        sb.append(" flatSuite: " + flatSuiteString + "\n");
        return sb.toString();
    }

}
