package edu.belsavel.pps.dvc;

import java.util.List;

//--------------------------------------------------------------------------------------------
//
//  Definition of a NIRISS Dark exposure segment
//
//--------------------------------------------------------------------------------------------

public final class NirissDarkDvc extends NirissBaseDvc implements edu.belsavel.pps.dvc.DataVolumeCalculator
{
	// Variables - Observation parameters
	
    private final Integer[] numGroups;                                                             // NGROUP, per exposure

    private final Integer[] numIntegrations;                                                       // NINT
    

    /**
     * Number of exposures summed. It is 0 when construction already failed, so the loop never
     * touches a null array.
     */
    private final int length;
   
    
    //--------------------------------------------------------------------------------
    //
    // Named constructor - Dark official  Exposure Item (PPS internal)
    //
    //---------------------------------------------------------------------------------

    public NirissDarkDvc(List<Integer> numberOfGroups, List<Integer> numberOfIntegrations)
    {   
        // Converting inputs from List<Integer> to Integer[]
        numGroups = convertListToInteger(numberOfGroups, "numberOfGroups");
        numIntegrations = convertListToInteger(numberOfIntegrations, "numberOfIntegrations");
        
        // If there was no error when converting from List to array,
        // check if all arrays are of the same length
        if(!error)
        {
            // Length comes from numIntegrations. On a mismatch it keeps that value, so
            // calculateDataVolume relies on the error check, not on length, to stay within the
            // shorter array.
            length = numIntegrations.length;
            if(numGroups.length != length) {
                error = true;
                errorMessage += Utilities.inputNotSameLength;                
            }
        }
        else {
            // Initializing length to 0 so that loops in calculateDataVolume() will not run at all
            // (all real calculations are skipped if error = true)
            length = 0;
        }
       
    }

    //-----------------------------------------------------------------------------------------
    //
    // Methods related to DataVolumeCalculator
    //
    //-----------------------------------------------------------------------------------------

    @Override
    public Double calculateDataVolume(){
        
    	// Any construction error gives null rather than a partial volume.
    	if(error) {
    		 return null;
    	}
    	
        // Dark DVC calculations
        double dataVolume = 0.00;
        // Darks have no subarray input and always use the full frame size.
        double imageSize = SIZE_FULL;
        
        for(int i=0; i<length; i++) {             
            // Example: groups [2, 3] and integrations [1, 4] give 8.00*2*1 + 8.00*3*4 = 112 before
            // rounding.
            dataVolume += imageSize * numGroups[i] * numIntegrations[i];
        }

        return roundValue(dataVolume);
    }

    public String toString(){
        StringBuilder sb = new StringBuilder();
        sb.append("NirissDarkDvc:\n");
        // Integrations print before groups here, the reverse of NirissImagingDvc.
        sb.append(Utilities.arrayToString(" numberOfIntegrations", numIntegrations));
        sb.append(Utilities.arrayToString(" numberOfGroups", numGroups));
        return sb.toString();
    }

}
