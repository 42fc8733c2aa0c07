/*
 * Computes a multi-object spectroscopy data volume from per-exposure group, integration, grating,
 * filter and autocal lists, plus an optional confirmation image described by a readout pattern and
 * a group count. The constructor converts every input, checks the lists against the numGroups
 * length, and requires a group count whenever a pattern is given, recording problems in error and
 * errorMessage. calculateDataVolume returns null when error is set. Otherwise each entry adds its
 * science exposure, the confirmation image and any flat and wavelength-calibration volume, and the
 * target-acquisition volume is added once at the end.
 */
package edu.belsavel.pps.dvc;

import java.util.List;

public class NirSpecMultiObjectSpectDvc extends NirSpecBaseDvc implements DataVolumeCalculator {
	
	private final Integer[] numGroups;
	private final Integer[] numIntegrations;
	private final String confirmReadoutPattern;
	private final Integer confirmNumGroups;
	private final Grating[] grating;
	private final Filter[] filter;
	private final Autocal[] autocal;
	/**
	 * Entry count taken from numGroups, or 0 when a list conversion has already flagged an error.
	 */
	private final int length;
	
	// Strings for toString()
	private final String[] autocalArray;
	private final String[] gratingArray;
	private final String[] filterArray;
	
	// **********************************************************************
    // Constructor
    // **********************************************************************

	public NirSpecMultiObjectSpectDvc(List<Integer> numberOfGroups, List<Integer> numberOfIntegrations, 
		String confirmationReadoutPattern, Integer confirmationNumberOfGroups, 
		List<String> grating, List<String> filter, List<String> autocal) {
	
		numGroups = convertListToInteger(numberOfGroups, "numberOfGroups");
		numIntegrations = convertListToInteger(numberOfIntegrations, "numberOfIntegrations");
		
		if(!error) {
			length = numGroups.length;
			// A null grating, filter or autocal is reported by its converter below.
			if(numIntegrations.length != length || (grating != null && grating.size() != length)
					|| (filter != null && filter.size() != length)
					|| (autocal != null && autocal.size() != length)) {
				error = true;
				errorMessage += Utilities.inputNotSameLength;
			}
		}
		else {
			length = 0;
		}
		
		// The raw strings are kept for toString and are read by the converters below, so they must
		// be built first.
		autocalArray = Utilities.convertToStringArray(autocal);
		gratingArray = Utilities.convertToStringArray(grating);
		filterArray = Utilities.convertToStringArray(filter);
		// A null pattern means no confirmation image. A non-null pattern requires a non-null
		// confirmNumGroups, which calculateDataVolume unboxes.
		if(confirmationReadoutPattern != null && confirmationNumberOfGroups == null) {
			error = true;
			errorMessage += Utilities.nullNotAllowedWhen("confirmationNumberOfGroups",
					"confirmationReadoutPattern is not null");
		}
		confirmReadoutPattern = confirmationReadoutPattern;
		confirmNumGroups = confirmationNumberOfGroups;

		this.grating = convertGrating(gratingArray);
		this.filter = convertFilter(filterArray);
		// Autocal.BOTH is passed here, whereas the fixed-slit and IFU calculators pass
		// Autocal.WAVECAL.
		this.autocal = convertAutocal(autocalArray, Autocal.BOTH);
	}

	// **********************************************************************
    // calculateDataVolume
    // **********************************************************************

	@Override
	public Double calculateDataVolume() {
		if(error) return null;
		double imageSize = IMAGE_SIZE;
		double dataVolume = 0;
		double confirmDataVolume = 0;
		double confirmImageSize = 16.0;
		// The confirmation image costs 16.0 per group; for example, 3 groups give 48.
		if(confirmReadoutPattern != null) {
			confirmDataVolume = (confirmImageSize * confirmNumGroups);
		}
		for(int i = 0; i < length; i++) {
			double calDataVol = 0;
			// BOTH adds both flat and wavelength calibration, while FLAT and WAVECAL add one each;
			// any other value leaves calDataVol at 0 and, unlike the other calculators, does not
			// set error.
			switch(autocal[i]) {
				case BOTH:
					calDataVol = calculateFlatDataVolume(filter[i]) + calculateWaveCalDataVolume(grating[i]);
					break;
				case FLAT:
					calDataVol = calculateFlatDataVolume(filter[i]);
					break;
				case WAVECAL:
					calDataVol = calculateWaveCalDataVolume(grating[i]);
					break;
			}
			dataVolume += (imageSize * numGroups[i] * numIntegrations[i]);
			// The confirmation volume is added for every entry, so 48 per entry over two entries
			// adds 96.
			dataVolume += confirmDataVolume;
			dataVolume += calDataVol;
		}
		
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
		sb.append("NirSpecMultiObjectSpectDvc:\n");
		sb.append(Utilities.arrayToString(" numberOfGroups", numGroups));
		sb.append(Utilities.arrayToString(" numberOfIntegrations", numIntegrations));
		if(confirmReadoutPattern == null) {
			sb.append(" confirmationReadoutPattern: " + null + "\n");
		}
		else {
			sb.append(" confirmationReadoutPattern: " + confirmReadoutPattern + "\n");
		}
		sb.append(" confirmationNumberOfGroups: " + confirmNumGroups + "\n");
		sb.append(Utilities.arrayToString(" grating", gratingArray));
		sb.append(Utilities.arrayToString(" filter", filterArray));
		sb.append(Utilities.arrayToString(" autocal", autocalArray));
		return sb.toString();
	}

}
