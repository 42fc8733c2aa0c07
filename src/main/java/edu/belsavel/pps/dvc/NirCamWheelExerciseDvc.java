/*
 * Takes no input and always reports a data volume of zero, passed through roundValue like the
 * other calculators, while toString states that there is no data.
 */
package edu.belsavel.pps.dvc;

public final class NirCamWheelExerciseDvc extends NirCamBaseDvc implements DataVolumeCalculator {

    public NirCamWheelExerciseDvc() {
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

        sb.append("NirCamWheelExerciseDvc: Contains no data\n");

        return sb.toString();
    }
}
