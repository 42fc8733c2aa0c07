/*
 * Computes an internal-lamp data volume from three parallel lists giving groups, integrations and
 * exposures per entry. The constructor converts each list and sets error when a list length
 * differs from numGroups, or keeps an error already set by a conversion; calculateDataVolume then
 * returns null. Otherwise the result is the rounded sum of IMAGE_SIZE * groups * integrations *
 * exposures, with no calibration or target-acquisition volume.
 */
package edu.belsavel.pps.dvc;

import java.util.List;

public final class NirSpecInternalLampDvc extends NirSpecBaseDvc implements DataVolumeCalculator {
	
	private final Integer[] numGroups;
	private final Integer[] numIntegrations;
	private final Integer[] numExposures;
	private final int length;
	
	// **********************************************************************
    // Constructor
    // **********************************************************************

	public NirSpecInternalLampDvc(List<Integer> numberOfGroups, List<Integer> numberOfIntegrations,
		List<Integer> numberOfExposures) {
			
		numGroups = convertListToInteger(numberOfGroups, "numberOfGroups");
		numIntegrations = convertListToInteger(numberOfIntegrations, "numberOfIntegrations");
		numExposures = convertListToInteger(numberOfExposures, "numberOfExposures");
		
		// length stays 0 if a conversion already flagged an error, so the length check runs only
		// on arrays that converted.
		if(!error) {
			length = numGroups.length;
			if(numIntegrations.length != length || numExposures.length != length) {
				error = true;
				errorMessage += Utilities.inputNotSameLength;
			}
		}
		else {
			length = 0;
		}
	}
	
	// **********************************************************************
    // calculateDataVolume
    // **********************************************************************

	@Override
	public Double calculateDataVolume() {
		if(error) return null;
		double imageSize = IMAGE_SIZE;
		double dataVolume = 0;
		
		// Example: groups [4, 6], integrations [1, 2] and exposures [2, 1] give 4*1*2 + 6*2*1 = 20
		// times IMAGE_SIZE.
		for(int i = 0; i < length; i++) {
			dataVolume += (imageSize * numGroups[i] * numIntegrations[i] * numExposures[i]);
		}
		
		return roundValue(dataVolume);
	}

	// **********************************************************************
    // toString
    // **********************************************************************

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("NirSpecInternalLampDvc:\n");
		sb.append(Utilities.arrayToString(" numberOfGroups", numGroups));
		sb.append(Utilities.arrayToString(" numberOfIntegrations", numIntegrations));
		sb.append(Utilities.arrayToString(" numberOfExposures", numExposures));
		return sb.toString();
	}
}
