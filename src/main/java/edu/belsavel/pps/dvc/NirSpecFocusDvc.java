/*
 * Computes a focus-sweep data volume: one exposure of IMAGE_SIZE * groups * integrations for each
 * focusDelta entry, plus one more when none of the deltas is zero. The constructor flags null
 * arguments and null list elements in error and errorMessage, and calculateDataVolume returns null
 * whenever error is set.
 */
package edu.belsavel.pps.dvc;

import java.util.List;

public final class NirSpecFocusDvc extends NirSpecBaseDvc implements DataVolumeCalculator {
	
	private final Integer focusDelta[];
	private final Integer numGroups;
	private final Integer numIntegrations;
	
	// **********************************************************************
    // Constructor
    // **********************************************************************

	public NirSpecFocusDvc(Integer numberOfGroups, Integer numberOfIntegrations, List<Integer> focusDelta) {
		
		if(numberOfGroups == null) {
			error = true;
			errorMessage += Utilities.nullNotAllowed("numberOfGroups");
		}
		if(numberOfIntegrations == null) {
			error = true;
			errorMessage += Utilities.nullNotAllowed("numberOfIntegrations");
		}
		if(focusDelta == null) {
			this.focusDelta = null;
			error = true;
			errorMessage += Utilities.nullNotAllowed("focusDelta");
		}
		else {
			this.focusDelta = new Integer[focusDelta.size()];
			// A false result is reported as a list containing null; the field keeps the partly
			// filled array.
			if(!Utilities.convertToIntegerArray(focusDelta, this.focusDelta)) {
				error = true;
				errorMessage += Utilities.listContainsNull("focusDelta");
			}
		}
		// Assigned even when null because the fields are final; the error flag keeps
		// calculateDataVolume from unboxing them.
		numGroups = numberOfGroups;
		numIntegrations = numberOfIntegrations;
	}

	// **********************************************************************
    // calculateDataVolume
    // **********************************************************************
	
	@Override
	public Double calculateDataVolume() {
		if(error) return null;
		double imageSize = IMAGE_SIZE;
		double dataVolume = 0;
		boolean containsZero = false;
		// Each delta adds one exposure whatever its value; a zero only sets the flag. Example:
		// deltas [-2, 2] with 5 groups and 2 integrations give three exposures of IMAGE_SIZE*10,
		// and [-2, 0, 2] also gives three.
		for(int i = 0; i < focusDelta.length; i++) {
			if(focusDelta[i] == 0) {
				containsZero = true;
			}
			dataVolume += (imageSize * numGroups * numIntegrations);
		}
		
		// An extra exposure is added when no zero focus delta is present
		if(!containsZero) {
			dataVolume += (imageSize * numGroups * numIntegrations);
		}
		
		return roundValue(dataVolume);
	}

	// **********************************************************************
    // toString
    // **********************************************************************

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("NirSpecFocusDvc:\n");
		sb.append(" numberOfGroups: " + numGroups + "\n");
		sb.append(Utilities.arrayToString(" focusDelta", focusDelta));
		return sb.toString();
	}
}
