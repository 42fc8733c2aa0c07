package edu.belsavel.pps.dvc;

/**
 * Calculates the data volume for FGS internal flat calibrations.
 */
public class FgsInternalFlatsDvc extends FgsBaseDvc implements DataVolumeCalculator {

	private final CalibrationType calType;
	
	/* constants that define parameter values used in this calculation */
	private final int NUM_DITHERS = 3;
	private final int NUM_GROUPS = 5;
	private final int NUM_INTEGRATIONS = 10;
	
	/**
	 * Constructor
	 * 
     * @param calibrationType = specifies which calibration images to create
	 */
	public FgsInternalFlatsDvc(String calibrationType) {
		    
        // check that mandatory inputs were provided
        if (calibrationType == null) {
            // A null type records its message here. convertCalibrationType then returns null
            // without adding a second message.
            error = true;
            errorMessage += Utilities.nullNotAllowed("calibrationType");
        }
		
		// convert calibration type from user provided string to enumerated value
		calType = convertCalibrationType(calibrationType);
	}
	
	

	/*
	 *  (non-Javadoc)
	 * @see edu.belsavel.pps.dvc.DataVolumeCalculator#calculateDataVolume()
	 */
	@Override
	public Double calculateDataVolume() {
		
		// This check also keeps the switch below from receiving a null calType, which would throw.
		if (error) {
			return null;
		}
		
    	// determine the image size
		double imageSize = 0.0;
    	switch (calType) {
    	case FULLONLY:
    		imageSize = IMAGE_SIZE;
    		break;
    	case WITHSUBARRAYS:
    		imageSize = IMAGE_SIZE_SUBARRAYS;
    		break;
    	}
    	
		// calculate data volume
		double dataVolume = imageSize * NUM_GROUPS * NUM_INTEGRATIONS * NUM_DITHERS;

		// 5 groups, 10 integrations and 3 dithers give 150 images. That is 1200 MiB for FULLONLY
		// (returned as 1259.0) and 1214.85 MiB with subarrays (returned as 1274.0).
		return roundValue(dataVolume);
	}
	
	
	
	/*
	 * @see edu.belsavel.pps.dvc.DataVolumeCalculator#toString()
	 */
	@Override
	public String toString() {
        StringBuilder sb = new StringBuilder();
        // print the data members of this object
        sb.append("FgsInternFlatsDvc:\n");
        sb.append(" calibType: " + calType + "\n");
		sb.append("\n");
		return sb.toString();
	}
}
