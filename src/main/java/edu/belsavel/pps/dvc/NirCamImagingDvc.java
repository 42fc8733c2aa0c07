/*
 * Computes a NIRCam imaging data volume as a sum over parallel per-entry lists of groups,
 * integrations, readout patterns and pointings, all sharing one subarray and one module choice.
 * The constructor converts every input and accumulates null and length problems in the inherited
 * error flag and message. It also fixes length to the common list size. calculateDataVolume
 * returns null if any error was recorded; otherwise it multiplies the subarray image size by the
 * module detector count and adds one term per index.
 */
package edu.belsavel.pps.dvc;

import java.util.List;

public class NirCamImagingDvc extends NirCamBaseDvc implements DataVolumeCalculator {

    private final Integer[] numGroups;
    private final Integer[] numIntegrations;
    private final String[] readoutArray;
    private final ReadoutPattern[] readoutPattern;
    private final String subarrayString;
    private final Subarray subarray;
    private final String modulesString;
    private final Modules modules;
    private final Integer[] numPointings;

    private final int length;

    public NirCamImagingDvc(List<Integer> numberOfGroups, List<Integer> numberOfIntegrations, String subarray,
                            List<String> readoutPattern, String modules, List<Integer> numberOfPointings) {
        this.numGroups = convertListToInteger(numberOfGroups,"numberOfGroups");
        this.numIntegrations = convertListToInteger(numberOfIntegrations,"numberOfIntegrations");
        this.numPointings = convertListToInteger(numberOfPointings,"numberOfPointings");

        if (subarray == null) {
            error = true;
            errorMessage += Utilities.nullNotAllowed("subarray");
        }
        if (readoutPattern==null) {
            error=true;
            errorMessage += Utilities.nullNotAllowed("readoutPattern");
        }

        if (modules == null) {
            error = true;
            errorMessage += Utilities.nullNotAllowed("modules");
        }

        this.readoutArray = Utilities.convertToStringArray(readoutPattern);
        this.readoutPattern = convertReadoutPattern(this.readoutArray);

        // Lengths are compared only while no error is set; otherwise length stays 0, so the volume
        // loop would do no work.
        if (error == false) {
            // the number of groups defines the expected length of all inputs
            length =  this.numGroups.length;

            if (this.numIntegrations.length != length
                    || this.readoutArray.length != length
                    || this.numPointings.length != length) {
                error = true;
                errorMessage += Utilities.inputNotSameLength;
            }
        } else {
            length = 0;
        }

        // Subarray and modules are converted after the length check and regardless of error, and
        // their raw text is kept for toString.
        this.subarray = convertSubarray(subarray);
        this.modules = convertModules(modules);

        this.subarrayString = subarray;
        this.modulesString = modules;
    }

    @Override
    public Double calculateDataVolume() {
        if (error) {
            return null;
        }

        double dataVolume = 0.0;
        double imageSize = 0.0;
        int numOfGroups = 0;
        int numDetectors = 0;

        // Image size and detector count depend only on the shared subarray and modules, so they
        // are looked up once before the loop.
        imageSize = getImageSize(subarray);
        numDetectors = getNumDetectors(modules);

        for (int i = 0; i < length; i++) {
            switch (readoutPattern[i]) {
                case DEEP8:
                case DEEP2:
                case MEDIUM8:
                case MEDIUM2:
                case SHALLOW4:
                case SHALLOW2:
                case BRIGHT2:
                    // Unlike BRIGHT1 and RAPID, these patterns add one group to the requested
                    // count.
                    numOfGroups = this.numGroups[i] + 1;
                    break;
                case BRIGHT1:
                case RAPID:
                    numOfGroups = this.numGroups[i];
                    break;
            }

            // Terms accumulate across entries. For instance, groups [3,1], patterns [MEDIUM8,
            // RAPID], integrations [2,1] and pointings [4,1] give 4*2*4 + 1*1*1 = 33 times
            // imageSize*numDetectors.
            dataVolume += (imageSize * numDetectors * numOfGroups * numIntegrations[i] * numPointings[i]);
        }

        return roundValue(dataVolume);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("NirCamImagingDvc:\n");
        sb.append(Utilities.arrayToString(" numberOfGroups",numGroups));
        sb.append(Utilities.arrayToString(" numberOfIntegrations",numIntegrations));
        sb.append(Utilities.arrayToString(" readoutPattern",readoutArray));
        sb.append(" subarray: " + this.subarrayString + "\n");
        sb.append(" modules: " + this.modulesString + "\n");
        sb.append(Utilities.arrayToString(" numberOfPointings",numPointings));

        return sb.toString();
    }
}
