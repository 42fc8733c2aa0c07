/*
 * Always reports zero data volume through roundValue, needing no input; toString reports that
 * there is no data, and the NIRSpec base helpers go unused.
 */
package edu.belsavel.pps.dvc;

public final class NirSpecFilterGratingWheelTestDvc extends NirSpecBaseDvc implements DataVolumeCalculator {

    public NirSpecFilterGratingWheelTestDvc() {
    }

    @Override
    public Double calculateDataVolume() {
        return this.roundValue(0.0);
    }

    @Override
    public String toString() {

        final StringBuilder sb = new StringBuilder();

        sb.append("NirSpecFilterGratingWheelTestDvc: Contains no data\n");

        return sb.toString();
    }
}
