package edu.belsavel.pps.dvc;

/**
 * Calculates the data volume for FGS infrared (IR) imaging
 *
 */
public class FgsImagingDvc extends FgsBaseDvc implements DataVolumeCalculator {
    
    /* variables to store inputs */
    public final Integer numGroups;
    public final Integer numIntegrations;
    public final Integer numPointings;

    /**
     * Constructor
     * 
     * @param numberOfGroups = the number of groups per integration
     * @param numberOfIntegrations - the number of integrations in the exposure
     * @param numberOfPointings - the number of pointings
     */
    public FgsImagingDvc(Integer numberOfGroups, Integer numberOfIntegrations, Integer numberOfPointings) {
        
        // check that mandatory inputs were provided
        if (numberOfGroups == null) {
            // Each missing input appends its own message, so several can be reported at once. The
            // fields are still assigned below, so toString() shows the nulls.
            error = true;
            errorMessage += Utilities.nullNotAllowed("numberOfGroups");
        }
        if (numberOfIntegrations == null) {
            error = true;
            errorMessage += Utilities.nullNotAllowed("numberOfIntegrations");
        }
        if (numberOfPointings == null) {
            error = true;
            errorMessage += Utilities.nullNotAllowed("numberOfPointings");
        }
        
        /* keep track of user-provided inputs */
        numGroups = numberOfGroups;
        numIntegrations = numberOfIntegrations;
        numPointings = numberOfPointings;
    }
    
    
    /*
     *  (non-Javadoc)
     * @see edu.belsavel.pps.dvc.DataVolumeCalculator#calculateDataVolume()
     */
    @Override
    public Double calculateDataVolume() {

        // Required before computing, because the counts are unboxed Integers and would throw if
        // null.
        if (error) {
            return null;
        }
    	
        // calculate data volume
		double dataVolume = IMAGE_SIZE * numGroups * numIntegrations * numPointings;
        
        // Counts are not range-checked, so a zero count yields 0.0. Example: 1 group, 2
        // integrations and 5 pointings give 80 MiB, which is 83.88608 MB and is returned as 84.0.
        return roundValue(dataVolume);
    }
    
    
    /*
     * @see edu.belsavel.pps.dvc.DataVolumeCalculator#toString()
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // print the data members of this object
        sb.append("FgsImgagingDvc:\n");
        sb.append(" numberOfGroups: " + numGroups + "\n");
        sb.append(" numberOfIntegrations: " + numIntegrations + "\n");
        sb.append(" numberOfPointings: " + numPointings + "\n");
        sb.append("\n");
        return sb.toString();
    }  
}
