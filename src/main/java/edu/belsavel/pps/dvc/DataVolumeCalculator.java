package edu.belsavel.pps.dvc;

/**
 * Implemented by every data volume calculator class.
 *
 */
public interface DataVolumeCalculator {

    /**
     * Calculates the data volume of the activity described by this object
     *
     * @return the data volume in MB, or null if the inputs given when this object was
     *         constructed were not valid
     */
    Double calculateDataVolume();

    /**
     * Returns a string representation of this object
     *
     * @return a string representation of this object
     */
    String toString();
}
