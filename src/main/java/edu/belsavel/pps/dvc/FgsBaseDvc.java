package edu.belsavel.pps.dvc;

abstract class FgsBaseDvc extends BaseDvc {
    
    /* possible values for calibration type */
    protected enum CalibrationType {FULLONLY, WITHSUBARRAYS};
    
    /* FGS image size in MiB */
    protected final double IMAGE_SIZE = 8.0;
    /**
     * Used instead of IMAGE_SIZE when the calibration includes subarrays; both values are in MiB.
     */
    protected final double IMAGE_SIZE_SUBARRAYS = 8.099;
    
    public FgsBaseDvc() {
        super();
    }
    
    /**
     * Matching ignores case. Any other text records an error and returns null, so callers must
     * check the error flag before switching on the result.
     */
    protected CalibrationType convertCalibrationType(String calibrationType) {
        // if user did not provide calibration type then return null
    	// an error message will already be set-up
        if (calibrationType == null) {
            return null;
        }
        CalibrationType calType = null;
        // convert calibration type from user provided string to enumerated value
        if (calibrationType.equalsIgnoreCase("FULLONLY")) {
            calType = CalibrationType.FULLONLY;
        }
        else if (calibrationType.equalsIgnoreCase("WITHSUBARRAYS")) {
            calType = CalibrationType.WITHSUBARRAYS;
        }
        else {
            error = true;
            errorMessage += Utilities.invalidValue("calibrationType", calibrationType);
        }
        return calType;
    }
}
