package edu.belsavel.pps.dvc;

/**
 * Calculates the data volume for FGS external flat calibrations
 */
public class FgsExternalFlatsDvc extends FgsBaseDvc implements DataVolumeCalculator {
	
	/* variables to store input */
	public final Integer numGroups;
	public final Integer numIntegrations;
	
	/* number of pointings - not allowed be changed by user */
	public final int NUM_POINTINGS = 3;
	
	/**
	 * Constructor
	 * 
     * @param numberOfGroups = the number of groups per integration
     * @param numberOfIntegrations - the number of integrations in the exposure
	 */
	public FgsExternalFlatsDvc(Integer numberOfGroups, Integer numberOfIntegrations) {
        
        // check that mandatory inputs were provided
        if (numberOfGroups == null) {
            // Each missing input adds its own message, so both missing counts are reported
            // together. The fields below are still assigned, so toString() shows the nulls.
            error = true;
            errorMessage += Utilities.nullNotAllowed("numberOfGroups");
        }
        if (numberOfIntegrations == null) {
            error = true;
            errorMessage += Utilities.nullNotAllowed("numberOfIntegrations");
        }
		
		/* keep track of user-provided input */
        numGroups = numberOfGroups;
		numIntegrations = numberOfIntegrations;
	}
	
	

	/*
	 *  (non-Javadoc)
	 * @see edu.belsavel.pps.dvc.DataVolumeCalculator#calculateDataVolume()
	 */
	@Override
	public Double calculateDataVolume() {

		// Guards the unboxing below, where a null count would throw NullPointerException.
		if (error) {
			return null;
		}
		
		// calculate data volume
		double dataVolume = IMAGE_SIZE * numGroups * numIntegrations * NUM_POINTINGS;

		// Because the double IMAGE_SIZE comes first, the product is computed in double. Example: 2
		// groups, 1 integration and 3 pointings give 48 MiB, which is 50.33 MB and is returned as
		// 51.0.
		return roundValue(dataVolume);
	}
	
	
	
	/*
	 * @see edu.belsavel.pps.dvc.DataVolumeCalculator#toString()
	 */
	@Override
	public String toString() {
        StringBuilder sb = new StringBuilder();
        // print the data members of this object
        sb.append("FgsExternalFlatsDvc:\n");
        sb.append(" numberOfGroups: " + numGroups + "\n");
        sb.append(" numberOfIntegrations: " + numIntegrations + "\n");
		sb.append("\n");
		return sb.toString();
	}
}
