/*
 * Computes a fixed-slit spectroscopy data volume from per-exposure group and integration counts,
 * one subarray name, and per-exposure grating and autocal names. The constructor converts each
 * input, checks that the lists match the numGroups length, and records problems in the inherited
 * error and errorMessage instead of throwing. calculateDataVolume returns null once error is set.
 * Otherwise, for each entry it adds a subarray-dependent image size times groups times
 * integrations plus any wavelength-calibration volume, then adds a fixed target-acquisition
 * volume.
 */
package edu.belsavel.pps.dvc;

import java.util.List;

public final class NirSpecFixedSlitSpectDvc extends NirSpecBaseDvc implements DataVolumeCalculator {
	
	private final Integer[] numGroups;
	private final Integer[] numIntegrations;
	private final Subarray subarray;
	private final Grating[] grating;
	private final Autocal[] autocal;
	/**
	 * Number of exposure entries, taken from numGroups; set to 0 when a conversion has already
	 * flagged an error, since a final field must be assigned on every path.
	 */
	private final int length;
	
	// Strings for toString()
	private final String subarrayString;
	/**
	 * Raw input strings, kept for toString and also read by convertAutocal and convertGrating.
	 */
	private final String[] autocalArray;
	private final String[] gratingArray;
	
	// **********************************************************************
    // Constructor
    // **********************************************************************

	public NirSpecFixedSlitSpectDvc(List<Integer> numberOfGroups, List<Integer> numberOfIntegrations, 
		String subarray, List<String> grating, List<String> autocal) {
		
		numGroups = convertListToInteger(numberOfGroups, "numberOfGroups");
		numIntegrations = convertListToInteger(numberOfIntegrations, "numberOfIntegrations");
		
		if(subarray == null) {
			error = true;
			errorMessage += Utilities.nullNotAllowed("subarray");
		}

		if(!error) {
			// Exposure count comes from numGroups; numIntegrations, grating and autocal must have the
			// same length or the object is marked in error. A null grating or autocal is reported
			// by its converter below.
			length = numGroups.length;
			if(numIntegrations.length != length || (grating != null && grating.size() != length)
					|| (autocal != null && autocal.size() != length)) {
				error = true;
				errorMessage += Utilities.inputNotSameLength;
			}
		}
		else {
			length = 0;
		}
		
		// These string arrays must exist before convertGrating and convertAutocal run, because
		// those calls read them; they are built on every path, including after an error.
		autocalArray = Utilities.convertToStringArray(autocal);
		gratingArray = Utilities.convertToStringArray(grating);

		this.subarray = convertSubarray(subarray);
		this.grating = convertGrating(gratingArray);
		this.autocal = convertAutocal(autocalArray, Autocal.WAVECAL);
		subarrayString = subarray;
	}
	
	// **********************************************************************
    // calculateDataVolume
	// **********************************************************************

	@Override
	public Double calculateDataVolume() {
		if(error) return null;
		double calDataVolume = 0;
		double dataVolume = 0;
		double targAcqDataVolume = calcTargetAcqDataVolume();
		double imageSize = 0.0;
		// ALLSLITS uses 2.0 per group-integration and DEFAULT uses 0.5; any other Subarray value
		// leaves imageSize at 0.0. Example: ALLSLITS with 10 groups, 2 integrations and autocal
		// NONE gives 2.0*10*2 = 40, plus 192 for target acquisition, so 232 before rounding.
		switch(subarray) {
			case ALLSLITS:
				imageSize = 2.0;
				break;
			case DEFAULT:
				imageSize = 0.5;
				break;
		}
		for(int i = 0; i < length; i++) {
			// An autocal value other than NONE or WAVECAL sets error and returns null, and because
			// error stays set, every later call returns null at the first check.
			switch(autocal[i]) {
				case NONE:
					calDataVolume = 0;
					break;
				case WAVECAL:
					calDataVolume = calculateWaveCalDataVolume(grating[i]);
					break;
				default:
					error = true;
					errorMessage += Utilities.invalidValue("autocal", autocal[i].toString());
					return null;
			}
			dataVolume += (imageSize * numGroups[i] * numIntegrations[i]) + calDataVolume;
		}
		dataVolume += targAcqDataVolume;
		return roundValue(dataVolume);
	}

	// **********************************************************************
    // toString
    // **********************************************************************

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("NirSpecFixedSlitSpectDvc:\n");
		sb.append(Utilities.arrayToString(" numberOfGroups", numGroups));
		sb.append(Utilities.arrayToString(" numberOfIntegrations", numIntegrations));
		sb.append(" subarray: " + subarrayString + "\n");
		sb.append(Utilities.arrayToString(" grating", gratingArray));
		sb.append(Utilities.arrayToString(" autocal", autocalArray));
		return sb.toString();
	}

	// **********************************************************************
    // Private Methods
    // **********************************************************************

	private double calcTargetAcqDataVolume() {
		// Fixed cost that does not depend on the inputs: 16.0 * 3 groups * 4 repeats = 192.
		double targetAcqImageSize = 16.0;
		int targetAcqNumGroups = 3;
		int repeats = 4;
		return targetAcqImageSize * targetAcqNumGroups * repeats;
	}

}
