package edu.belsavel.pps.dvc;

//---------------------------------------------------------------------------------------
//
// Named constructors and helper functions for the NIRISS instruments
//
//---------------------------------------------------------------------------------------

abstract class NirissBaseDvc extends BaseDvc
{
    //-----------------------------------------------------------------------------------
    //
    // Variables - Image size parameters
    //
    //-----------------------------------------------------------------------------------

    protected final double SIZE_FULL = 8.00;                                 // FULL frame

    protected final double SIZE_SUB64 = 0.008;                        // SUB64 subarray

    protected final double SIZE_SUB128 = 0.031;                                 // SUB128 subarray

    protected final double SIZE_SUB256 = 0.313;

    protected enum Subarray {FULL, SUB64, SUB128, SUB256};
    protected enum ReadoutPattern {NIS, NISRAPID};

    //-------------------------------------------------------------------------------
    //
    // Named constructor
    //
    //-------------------------------------------------------------------------------

    public NirissBaseDvc()
    {

    }

    //-------------------------------------------------------------------------------
    //
    // Helper function
    //
    //-------------------------------------------------------------------------------

    protected Subarray convertSubarray(String subarray)
    {
        // Converting strings to enum
        if (subarray == null)
            return null;

        // Converting strings to enum
        Subarray sa = null;
        // Matching ignores case, so "sub128" maps to SUB128. Any other non-null text sets the
        // error flag, appends a message and returns null. A null input returns null without
        // setting the error flag, so callers report it themselves.
        if (subarray.equalsIgnoreCase("FULL")) {
            sa = Subarray.FULL;
        } else if (subarray.equalsIgnoreCase("SUB64")) {
            sa = Subarray.SUB64;
        } else if (subarray.equalsIgnoreCase("SUB128")) {
            sa = Subarray.SUB128;
        } else if (subarray.equalsIgnoreCase("SUB256")) {
            sa = Subarray.SUB256;
        } else {
            error = true;
            errorMessage += Utilities.invalidValue("subarray", subarray);
        }
        return sa;
    }


    /**
     * The switch throws NullPointerException on a null subarray, so callers check the error flag
     * first. Example: SUB128 gives 0.031 per group per integration.
     */
    protected double getImageSize(Subarray subarray)
    {

        // Stays 0 only if a Subarray constant is added without a matching case here.
        double imageSize = 0;
        switch (subarray) {
            case FULL:
                imageSize = SIZE_FULL;
                break;
            case SUB64:
                imageSize = SIZE_SUB64;
                break;
            case SUB128:
                imageSize = SIZE_SUB128;
                break;
            case SUB256:
                imageSize = SIZE_SUB256;
                break;
        }
        return imageSize;
    }

}
