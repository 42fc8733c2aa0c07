/*
 * Computes an IFU spectroscopy data volume from per-exposure group, integration, grating and
 * autocal lists. The constructor converts the lists, checks that they share the numGroups length,
 * and records any problem in error and errorMessage. calculateDataVolume returns null when error
 * is set. Otherwise it sums IMAGE_SIZE * groups * integrations plus any wavelength-calibration
 * volume for each entry, then adds the target-acquisition volume once.
 */
package edu.belsavel.pps.dvc;

import java.util.List;

public final class NirSpecIfuSpectroscopyDvc extends NirSpecBaseDvc implements DataVolumeCalculator {
	
	private final Integer[] numGroups;
	private final Integer[] numIntegrations;
	private final Grating[] grating;
	private final Autocal[] autocal;
	/**
	 * Entry count taken from numGroups, or 0 when a list conversion has already flagged an error.
	 */
	private final int length;

	// Strings for toString()
	private final String[] autocalArray;
	private final String[] gratingArray;
	
	// **********************************************************************
    // Constructor
    // **********************************************************************
	
	public NirSpecIfuSpectroscopyDvc(List<Integer> numberOfGroups, List<Integer> numberOfIntegrations, List<String> grating, List<String> autocal) {
		
		numGroups = convertListToInteger(numberOfGroups, "numberOfGroups");
		numIntegrations = convertListToInteger(numberOfIntegrations, "numberOfIntegrations");

		if(!error) {
			length = numGroups.length;
			// numIntegrations, grating and autocal are compared with the numGroups length. A null
			// grating or autocal is reported by its converter below.
			if(numIntegrations.length != length || (grating != null && grating.size() != length)
					|| (autocal != null && autocal.size() != length)) {
				error = true;
				errorMessage += Utilities.inputNotSameLength;
			}
		}
		else {
			length = 0;
		}
		
		// Built on every path so that the final fields are always assigned; convertGrating and
		// convertAutocal read these arrays, and toString prints them.
		autocalArray = Utilities.convertToStringArray(autocal);
		gratingArray = Utilities.convertToStringArray(grating);

		this.grating = convertGrating(gratingArray);
		this.autocal = convertAutocal(autocalArray, Autocal.WAVECAL);
	}

	// **********************************************************************
    // calculateDataVolume
    // **********************************************************************

	@Override
	public Double calculateDataVolume() {
		if(error) return null;
		double imageSize = IMAGE_SIZE;
		double dataVolume = 0;
		double calDataVolume = 0;
		
		for(int i = 0; i < length; i++) {
			// Only NONE and WAVECAL are accepted; any other value sets error, so this call and
			// every later one return null.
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
		
		// Target acquisition is added once after the loop, not once per entry. Example: groups
		// [10, 20], integrations [1, 1] and autocal NONE for both give IMAGE_SIZE*30 plus that
		// volume.
		double targAcqDataVolume = calculateTargAcqDataVolume();
		dataVolume += targAcqDataVolume;
		return roundValue(dataVolume);
	}

	// **********************************************************************
    // toString
    // **********************************************************************

	@Override
	public String toString() {		
		StringBuilder sb = new StringBuilder();
		sb.append("NirSpecIfuSpectroscopyDvc:\n");
		sb.append(Utilities.arrayToString(" numberOfGroups", numGroups));
		sb.append(Utilities.arrayToString(" numberOfIntegrations", numIntegrations));
		sb.append(Utilities.arrayToString(" grating", gratingArray));
		sb.append(Utilities.arrayToString(" autocal", autocalArray));
		return sb.toString();
	}

}
