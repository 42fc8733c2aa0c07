package edu.belsavel.pps.dvc;

import java.util.List;

/**
 * Calculates the data volume for an FGS auto-focus exposure
 *
 */
public final class FgsFocusDvc extends FgsBaseDvc implements DataVolumeCalculator {
    
    /* variables to store inputs */
    private final Integer numGroups;
    private final Integer numIntegrations;
    /**
     * Filled from the list at construction. It is null when no list was given, which is not an
     * error.
     */
    private final Double[] focusDelta;
    
    /**
     * Constructor
     * 
     * @param numberOfGroups = the number of groups per integration
     * @param numberOfIntegrations - the number of integrations in the exposure
     * @param focusDelta - the focus delta values
     */
    public FgsFocusDvc(Integer numberOfGroups, Integer numberOfIntegrations, List<Double> focusDelta) {
        
        // check that mandatory inputs were provided
        if (numberOfGroups == null) {
            error = true;
            errorMessage += Utilities.nullNotAllowed("numberOfGroups");
        }
        if (numberOfIntegrations == null) {
            error = true;
            errorMessage += Utilities.nullNotAllowed("numberOfIntegrations");
        }
        
        /* convert lists to array */
        boolean errorMsgSet = false;
        // Every null element sets the error flag, but the message is appended only once.
        if (focusDelta != null) {
        	this.focusDelta = new Double[focusDelta.size()];
	        for (int i = 0; i <  focusDelta.size(); i++) {
	        	this.focusDelta[i] = focusDelta.get(i);
	        	if (this.focusDelta[i] == null) {
	        		error = true;
                    if (!errorMsgSet) {
	        		    errorMessage += Utilities.listContainsNull("focusDelta");
                    }
                    errorMsgSet = true;
	        	}
	        }
        }
        else {
        	this.focusDelta = null;
        }
        
        /* keep track of user-provided inputs */
        numGroups = numberOfGroups;
        numIntegrations = numberOfIntegrations;
    }
    
    
    /*
     *  (non-Javadoc)
     * @see edu.belsavel.pps.dvc.DataVolumeCalculator#calculateDataVolume()
     */
    @Override
    public Double calculateDataVolume() {
        
        if (error) {
            return null;
        }
        
        double dataVolume = 0;

    	/* calculate number of pointings */
    	int numPointings = 0;
        boolean inFocusExists = false;
    	// no user provided focus configurations
    	if ((focusDelta == null) || (focusDelta.length == 0)) {
    		// With no deltas, or an empty list, 11 pointings are assumed before the extra one is
    		// added below.
    		numPointings = 11;
    	}
    	// user provided some focus configurations
    	else {
        	// calculate based upon the number of user provided focus configurations
    		numPointings = focusDelta.length;
            
            // check if any of the provided focusDelta is equal zero
            for (int i = 0; i < numPointings; i++) {
                // Unboxing is safe here, because any null element already set error and caused the
                // early return above.
                if(focusDelta[i] == 0)
                {
                    inFocusExists = true;
                    break;
                }                    
            }
    		// if none of the user provided focus configurations has delta == 0
            // then there is no in-focus configuration, so add one to num pointings
    		if(!inFocusExists)
    		{
                // special case if user provided only one focusDelta: nothing is added
                if (focusDelta.length != 1) {
                    // Adds the in-focus pointing. A single nonzero delta gets no extra pointing.
                    numPointings++;
                }
    		}
        }
    	
        // add one more pointing
    	numPointings = numPointings + 1;
        
        // calculate data volume
    	dataVolume = IMAGE_SIZE * numGroups * numIntegrations * numPointings;

        // Worked pointing counts: no deltas gives 12, {-1, 0, 1} gives 4, {-1, 1} gives 4, and any
        // single delta gives 2. With 1 group and 1 integration, 12 pointings is 96 MiB, returned
        // as 101.0.
        return roundValue(dataVolume);
    }

    
    /*
     * @see edu.belsavel.pps.dvc.DataVolumeCalculator#toString()
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // print the data members of this object
        sb.append("FgsFocusDvc:\n");
        sb.append(" numberOfGroups: " + numGroups + "\n");
        sb.append(" numberOfIntegrations: " + numIntegrations + "\n");
        sb.append(Utilities.arrayToString(" focusDelta", focusDelta));
        sb.append("\n");
        return sb.toString();
    }   
}
