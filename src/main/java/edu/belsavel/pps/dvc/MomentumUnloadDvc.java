/*
 * Reports a data volume of 0.0 for a momentum unload, which takes no inputs, passed through
 * roundValue like the other calculators.
 */
package edu.belsavel.pps.dvc;

public class MomentumUnloadDvc extends BaseDvc implements DataVolumeCalculator
{

    @Override
    public Double calculateDataVolume()
    {
        return roundValue(0.0);
    }

    @Override
    public String toString()
    {
        StringBuilder sb = new StringBuilder("MomentumUnloadDvc: Contains no data\n");
        return sb.toString();
    }

}
