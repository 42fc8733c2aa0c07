/*
 * Computes a NIRCam internal-flat data volume from parallel per-entry integrations and exposures,
 * each entry lit through either a short-wavelength or a long-wavelength filter. The constructor
 * validates list lengths and the filter pairing, appending messages to the inherited error flag
 * and text and returning early once a check fails. calculateDataVolume returns null if any error
 * was recorded. Otherwise it sums, per entry, the full-frame size times three groups, the detector
 * count chosen by filter channel, the integrations and the exposures.
 */
package edu.belsavel.pps.dvc;

import java.util.List;

public final class NirCamInternalFlatDvc extends NirCamBaseDvc implements DataVolumeCalculator {

    private final Integer[] numIntegrations;
    private final Integer[] numExposures;
    private final String[] filterShortArray;
    private final String[] filterLongArray;

    private final int length;


    public NirCamInternalFlatDvc(List<Integer> numberOfIntegrations, List<Integer> numberOfExposures,
                                  List<String> filterShort, List<String> filterLong) {
        this.numIntegrations = convertListToInteger(numberOfIntegrations,"numberOfIntegrations");
        this.numExposures = convertListToInteger(numberOfExposures,"numberOfExposures");

        // length comes from numIntegrations only when no error had been recorded by the list
        // conversions, and is 0 otherwise.
        if (error == false) {
            length = this.numIntegrations.length;

            if (this.numExposures.length != length) {
                error = true;
                errorMessage += Utilities.inputNotSameLength;
            }
        } else {
            length = 0;
        }

        this.filterShortArray = Utilities.convertToStringArray(filterShort);
        this.filterLongArray = Utilities.convertToStringArray(filterLong);

        /*
        Rules governing input:
        1) Both lists CANNOT be null;
        2) If either list is not null, it must have the same length as numberOfIntegrations and
           numberOfExposures lists;
        3) At each index exactly one of filterShort and filterLong must hold a non-null element.
         */
        if (error) {
            // Later checks index into the filter arrays, so they are skipped once any error is
            // set.
            return;
        } else if (filterShortArray == null && filterLongArray == null) {
            error = true;
            errorMessage += "Both filterShort and filterLong cannot be null";
            return;
        }

        if (filterShortArray != null && filterShortArray.length != length) {
            error = true;
            errorMessage += Utilities.inputNotSameLength;
        }
        if (filterLongArray != null && filterLongArray.length != length) {
            error = true;
            errorMessage += Utilities.inputNotSameLength;
        }
        // Returning here keeps the per-index loop from reading past the end of a filter array of
        // the wrong length.
        if (error) {
            return;
        }

        // These flags keep the both-null and both-set messages from being appended once per
        // offending index; the single-array null messages have no such guard and repeat for each
        // bad index.
        boolean bothNullMessageSet = false;
        boolean bothNonNullMessageSet = false;

        for (int i = 0; i < length; i++) {
            // When one filter list is entirely null, every entry must come from the other list.
            if ( filterShortArray == null && filterLongArray[i] == null) {
                error = true;
                errorMessage += "No elements in filterLong can be null if filterShort is null";
            } else if (filterLongArray == null && filterShortArray[i] == null) {
                error = true;
                errorMessage += "No elements in filterShort can be null if filterLong is null";
            } else if (filterLongArray != null && filterShortArray != null) {
                if (filterLongArray[i] == null && filterShortArray[i] == null) {
                    error = true;
                    if (!bothNullMessageSet) {
                        errorMessage += "One element at each index of filterShort and filterLong must not be null";
                    }
                    bothNullMessageSet = true;
                } else if (filterLongArray[i] != null && filterShortArray[i] != null) {
                    error = true;
                    if (!bothNonNullMessageSet) {
                        errorMessage += "One element at each index of filterShort and filterLong must be null";
                    }
                    bothNonNullMessageSet = true;
                }
            }
        }
    }


    @Override
    public Double calculateDataVolume() {
       if (error) {
            return null;
        }

       double imageSize = SIZE_FULL;
       int numGroups = 3;
       int numDetectors = 0;
       double dataVolume = 0.0;

        // Looping over numIntegrations.length matches length, since the constructor only leaves
        // error false when the exposures list and any non-null filter list have that same length.
        for (int i = 0; i < numIntegrations.length; i++) {
            // A short-wavelength filter selects four detectors, and otherwise one is used. For
            // example, 2 integrations and 3 exposures with a short filter add 3*4*2*3 = 72 times
            // SIZE_FULL.
            if (filterShortArray != null && filterShortArray[i] != null) {
                numDetectors = 4;
            } else {
                numDetectors = 1;
            }

            dataVolume += (imageSize * numGroups * numDetectors * numIntegrations[i] * numExposures[i]);
        }

       return roundValue(dataVolume);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("NirCamInternalFlatDvc:\n");
        sb.append(Utilities.arrayToString(" numberOfIntegrations", numIntegrations));
        sb.append(Utilities.arrayToString(" numberOfExposures", numExposures));
        sb.append(Utilities.arrayToString(" filterShort", filterShortArray));
        sb.append(Utilities.arrayToString(" filterLong", filterLongArray));

        return sb.toString();
    }
}
