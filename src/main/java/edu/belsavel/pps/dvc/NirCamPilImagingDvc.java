package edu.belsavel.pps.dvc;

import java.util.List;

/**
 * Sums a data volume over parallel arrays of group counts, integration counts and readout
 * patterns, where entry i of each array describes one exposure setting.
 */
public class NirCamPilImagingDvc extends NirCamBaseDvc implements DataVolumeCalculator {

    private final Integer[] numGroups;
    private final Integer[] numIntegrations;
    private final ReadoutPattern[] readoutPattern;
    private final int length;
    private final String[] readoutArray;

    /*
     * Constructor with variable length arrays of input data values.
     */
    public NirCamPilImagingDvc(final List<Integer> numberOfGroups, final List<Integer> numberOfIntegrations,
                               final List<String> readoutPattern) {

        /*
         * Numeric fields can be null to start.
         */
        this.numGroups = this.convertListToInteger(numberOfGroups, "numberOfGroups");
        this.numIntegrations = this.convertListToInteger(numberOfIntegrations, "numberOfIntegrations");

        /*
         * Null input list is not allowed.
         */
        if (readoutPattern == null) {
            this.error = true;
            this.errorMessage = this.errorMessage + Utilities.nullNotAllowed("readoutPattern");
        }

        this.readoutArray = Utilities.convertToStringArray(readoutPattern);
        this.readoutPattern = this.convertReadoutPattern(this.readoutArray);

        // Array lengths are read only when no error has been flagged. Otherwise length stays 0, so
        // the loops in this class do nothing.
        if (!this.error) {
            /*
             * At this point, all input lists are non-null.
             */
            this.length = this.numGroups.length;

            /*
             * Test that input lists are of the same size
             */
            if ((this.numIntegrations.length != this.length) || (this.readoutArray.length != this.length)) {
                // Mismatched lengths set the error flag, so calculateDataVolume returns null
                // instead of indexing past a shorter array.
                this.error = true;
                this.errorMessage = this.errorMessage + Utilities.inputNotSameLength;
            }
        }
        else {
            /*
             * Prevents code from crashing when errors.
             */
            this.length = 0;
        }
    }

    @Override
    public Double calculateDataVolume() {

        // Any constructor error gives null, not zero, so callers can tell invalid input from an
        // empty volume.
        if (this.error) {
            return null;
        }

        // Each group of each integration costs 8.0 per detector across 5 detectors, which is 40.0
        // in all.
        final double imageSize = SIZE_FULL;
        final int numDetectors = 5;
        int numOfGroups = 0;

        double dataVolume = 0.0;

        /*
         * Compute data volume for each entry from input data.
         */
        for (int i = 0; i < this.length; i++) {

            /*
             * Assign numOfGroups based on read out pattern.
             */
            switch (this.readoutPattern[i]) {
                case DEEP8:
                case DEEP2:
                case MEDIUM8:
                case MEDIUM2:
                case SHALLOW4:
                case SHALLOW2:
                case BRIGHT2:
                    // These patterns add one group to the requested count. For example, DEEP8 with
                    // 5 groups and 2 integrations gives 8.0 * 5 * 6 * 2 = 480.0.
                    numOfGroups = this.numGroups[i] + 1;
                    break;
                case BRIGHT1:
                case RAPID:
                    // BRIGHT1 and RAPID use the requested group count unchanged.
                    numOfGroups = this.numGroups[i];
                    break;
                /*
                 * readoutPattern is an enum so given switch will always have one valid condition.
                 */
                default:
                    break;
            }

            /*
             * Now data volume is piece-wise computed.
             */
            dataVolume += imageSize * numDetectors * numOfGroups * this.numIntegrations[i];
        }
        return this.roundValue(dataVolume);
    }

    @Override
    public String toString() {

        final StringBuilder sb = new StringBuilder();

        sb.append("NirCamPilImagingDvc:\n");

        sb.append(Utilities.arrayToString(" numberOfGroups", this.numGroups));
        sb.append(Utilities.arrayToString(" numberOfIntegrations", this.numIntegrations));
        // This prints the readout strings as they were given, not the parsed enum values.
        sb.append(Utilities.arrayToString(" readoutPattern", this.readoutArray));

        return sb.toString();
    }
}
