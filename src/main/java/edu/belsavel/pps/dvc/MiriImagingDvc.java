/*
 * Computes an imaging data volume from parallel lists of group, integration, readout-pattern and
 * pointing values that share one subarray. The constructor converts the lists to arrays, flags
 * null strings in the inherited error state and checks that all four arrays have the same length.
 * calculateDataVolume adds one term per index, each scaled by the subarray image size and divided
 * by that entry's readout average. Any recorded error makes it return null.
 */
package edu.belsavel.pps.dvc;

import java.util.List;

public final class MiriImagingDvc extends MiriBaseDvc implements DataVolumeCalculator
{

    private final Integer[] numGroups;
    private final Integer[] numIntegrations;
    private final SubArray subarray;
    private final ReadoutPattern[] readoutPattern;
    private final Integer[] numPointings;
    private final int length;
    private final String subarrayString;
    private final String[] readoutArray;

    public MiriImagingDvc(List<Integer> numberOfGroups, List<Integer> numberOfIntegrations,
        String subarray, List<String> readoutPattern, List<Integer> numberOfPointings)
    {
        numGroups = convertListToInteger(numberOfGroups, "numberOfGroups");
        numIntegrations = convertListToInteger(numberOfIntegrations, "numberOfIntegrations");
        numPointings = convertListToInteger(numberOfPointings, "numberOfPointings");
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
        // readoutArray keeps the input strings for toString, while readoutPattern holds the
        // converted values used in the calculation.
        readoutArray = Utilities.convertToStringArray(readoutPattern);
        this.readoutPattern = convertReadoutPattern(readoutArray);
        this.subarray = convertSubarray(subarray);
        subarrayString = subarray;
        // Lengths are compared only when no earlier check has failed. Because length is final,
        // both branches assign it, and after an error it is 0.
        if (!error)
        {

            length = numGroups.length;
            if ((numIntegrations.length != length) || (readoutArray.length != length) ||
                    (numPointings.length != length))
            {
                error = true;
                errorMessage += Utilities.inputNotSameLength;
            }
        }
        else
        {
            length = 0;
        }
    }

    @Override
    public Double calculateDataVolume()
    {
        if (error) return null;
        double dataVolume = 0.0;
        double imageSize = getImageSize(subarray);

        // Index i is valid in every array because the constructor rejects inputs of unequal
        // length.
        for (int i = 0; i < length; i++)
        {
            int average = getAverage(readoutPattern[i]);
            // The product starts with the double imageSize, so the counts are multiplied in
            // floating point and cannot overflow int, and the division below is not truncated. For
            // example, 10 groups, 2 integrations, 4 pointings and an average of 4 add 20 image
            // sizes.
            double scienceDataVolume = imageSize * numGroups[i] * numIntegrations[i] * numPointings[i];
            dataVolume += (scienceDataVolume / average);

        }
        return roundValue(dataVolume);
    }

    @Override
    public String toString()
    {
        StringBuilder sb = new StringBuilder("MiriImagingDvc:\n");
        sb.append(Utilities.arrayToString(" numberOfGroups", numGroups));
        sb.append(Utilities.arrayToString(" numberOfIntegrations", numIntegrations));
        sb.append(Utilities.arrayToString(" readoutPattern", readoutArray));
        sb.append(" subarray: " + subarrayString + "\n");
        sb.append(Utilities.arrayToString(" numberOfPointings", numPointings));
        return sb.toString();
    }

}
