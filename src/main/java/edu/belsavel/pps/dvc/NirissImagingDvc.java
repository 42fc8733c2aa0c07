package edu.belsavel.pps.dvc;

import java.util.List;

//--------------------------------------------------------------------------------------------
//
//  Definition of a NIRISS Imaging exposure
//
//--------------------------------------------------------------------------------------------

public final class NirissImagingDvc extends NirissBaseDvc implements edu.belsavel.pps.dvc.DataVolumeCalculator
{

	// Variables - Observation parameters
	
    private final Integer[] numGroups;                                                             // NGROUP

    private final Integer[] numIntegrations;                                                       // NINT
    
    /**
     * Null when the input string is null or unrecognized. Both cases leave error set.
     */
    private final Subarray subarray;                                                      // SUBARRY name
    
    
    // Variables related to input strings (needed for toString() method)
    

    private final String subarrayString;
    
    private final int length;
    
 
    //--------------------------------------------------------------------------------
    //
    // Named constructor - User provides all parameters
    //
    //---------------------------------------------------------------------------------

    public NirissImagingDvc(List<Integer> numberOfGroups,
                            List<Integer> numberOfIntegrations,
                            String subarray)
    {   
        // Converting inputs from List<Integer> to Integer[]
        numGroups = convertListToInteger(numberOfGroups, "numberOfGroups");
        numIntegrations = convertListToInteger(numberOfIntegrations, "numberOfIntegrations");
        
        // Special error handling-checking subarray for null
        if(subarray == null)
        {
            // Flagged here because convertSubarray returns null for a null string without setting
            // the error itself.
            error = true;
            errorMessage += Utilities.nullNotAllowed("subarray");
        }
        
        // Converting image size parameter
        this.subarray = this.convertSubarray(subarray);
        
        // If there was no error when converting from List to array,
        // check if all arrays are of the same length
        if (!error)
        {
            // Here length comes from numGroups. A mismatch leaves it nonzero, so
            // calculateDataVolume depends on the error check.
            length = numGroups.length;
            if (numIntegrations.length != length){
                error = true;
                errorMessage += Utilities.inputNotSameLength;
            }
        }
        else{
            // Initializing length to 0 so that loops in calculateDataVolume() will not run at all
            // (all real calculations are skipped if error = true)
            length = 0;
        }

        // String form of subarray
        subarrayString = subarray;

    }


    //-----------------------------------------------------------------------------------------
    //
    //  Methods related to DataVolumeCalculator
    //
    //-----------------------------------------------------------------------------------------

    
    @Override
    public Double calculateDataVolume(){

    	// If there was an error in generating this DVC, return null instead
    	// of calculating a value
    	if(error) {
    		// This also keeps getImageSize from receiving a null subarray, which would throw in
    		// its switch.
    		return null;
    	}
    	
        // IMAGING: Calculate value
        double imageSize = getImageSize(subarray);
        double dataVolume = 0.00;
        
        for(int i=0; i<length; i++) {             
            // Example: SUB256 with groups [10] and integrations [2] gives 0.313*10*2 = 6.26 before
            // rounding.
            dataVolume += imageSize * numGroups[i] * numIntegrations[i];
        }
        return roundValue(dataVolume);

    }


    public String toString(){
        StringBuilder sb = new StringBuilder();
        sb.append("NirissImagingDvc:\n");
        sb.append(Utilities.arrayToString(" numberOfGroups", numGroups));
        sb.append(Utilities.arrayToString(" numberOfIntegrations", numIntegrations));
        // Prints the string as given, including a null or rejected value, since the enum field is
        // null in those cases.
        sb.append(" subarray: ").append(subarrayString).append("\n");

        return sb.toString();
    }

}
