/*
 * Holds no input data and always returns roundValue(0.0) as its data volume, so adding it to a sum
 * of calculator results leaves that sum unchanged.
 */
package edu.belsavel.pps.dvc;

public final class NirCamWheelThresholdDvc extends NirCamBaseDvc implements DataVolumeCalculator {

    public NirCamWheelThresholdDvc() {
        /*
         * Nothing to do for this Dvc.
         */
    }

    @Override
    public Double calculateDataVolume() {

        return this.roundValue(0.0);
    }

    @Override
    public String toString() {

        final StringBuilder sb = new StringBuilder();

        sb.append("NirCamWheelThresholdDvc: Contains no data\n");

        return sb.toString();
    }
}
