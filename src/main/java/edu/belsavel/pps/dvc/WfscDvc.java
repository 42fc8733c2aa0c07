/*
 * Reports zero data volume for this activity; nothing is configured, so the constructor stays
 * empty.
 */
package edu.belsavel.pps.dvc;

public class WfscDvc extends BaseDvc implements DataVolumeCalculator{



    public WfscDvc(){


    }

    public Double calculateDataVolume(){
        return roundValue(0.0);
    }

    public String toString(){
        StringBuilder sb = new StringBuilder();
        sb.append("WfscDvc: Contains no data\n");
        return sb.toString();
    }



}
