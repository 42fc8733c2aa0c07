/*
 * Calculator for a segment with no data volume, built with no parameters.
 */
package edu.belsavel.pps.dvc;

public class StationKeepingDvc extends BaseDvc implements DataVolumeCalculator{



    public StationKeepingDvc(){


    }

    public Double calculateDataVolume(){
        // Zero still goes through the inherited rounding instead of being returned raw.
        return roundValue(0.0);
    }

    public String toString(){
        StringBuilder sb = new StringBuilder();
        sb.append("StationKeepingDvc: Contains no data\n");
        return sb.toString();
    }



}
