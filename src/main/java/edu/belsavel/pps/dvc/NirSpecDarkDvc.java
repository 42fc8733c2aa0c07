package edu.belsavel.pps.dvc;

import java.util.List;

/**
 * The volume is the sum over entries of 16.0 * groups * integrations * exposures. For example, 10
 * groups, 2 integrations and 3 exposures give 960.0.
 */
public final class NirSpecDarkDvc extends NirSpecBaseDvc implements DataVolumeCalculator {

    private Integer[] numGroups;
    private Integer[] numIntegrations;
    private Integer[] numExposures;
    private final int length;

    /*
     * Constructor with variable length arrays of input data values.
     */
    public NirSpecDarkDvc(final List<Integer> numberOfGroups, final List<Integer> numberOfIntegrations,
                          final List<Integer> numberOfExposures) {

        /*
         * Numeric fields can be null to start.
         */
        this.numGroups = this.convertListToInteger(numberOfGroups, "numberOfGroups");
        this.numIntegrations = this.convertListToInteger(numberOfIntegrations, "numberOfIntegrations");
        this.numExposures = this.convertListToInteger(numberOfExposures, "numberOfExposures");


        // Lengths are read only when the list conversions flagged no error. Otherwise length is 0,
        // so the loop does nothing.
        if (!this.error) {
            /*
             * At this point, all input lists are non-null.
             */
            this.length = this.numGroups.length;

            /*
             * Test that input lists are of the same size
             */
            if ((this.numIntegrations.length != this.length) || (this.numExposures.length != this.length)) {
                // If the lengths differ, calculateDataVolume returns null instead of reading past
                // a shorter array.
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

        // An error from construction gives null, not zero.
        if (this.error) {
            return null;
        }

        double dataVolume = 0.0;

        /*
         * Compute data volume for each entry from input data.
         */
        for (int i = 0; i < this.length; i++) {
            dataVolume += this.IMAGE_SIZE * this.numGroups[i] * this.numIntegrations[i] * this.numExposures[i];
        }
        return this.roundValue(dataVolume);
    }

    @Override
    public String toString() {

        final StringBuilder sb = new StringBuilder();

        sb.append("NirSpecDarkDvc:\n");

        sb.append(Utilities.arrayToString(" numberOfGroups", this.numGroups));
        sb.append(Utilities.arrayToString(" numberOfIntegrations", this.numIntegrations));
        sb.append(Utilities.arrayToString(" numberOfExposures", this.numExposures));

        return sb.toString();
    }
}
