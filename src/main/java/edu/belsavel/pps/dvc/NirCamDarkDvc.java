package edu.belsavel.pps.dvc;

import java.util.List;

/**
 * Data volume is the sum over entries of image size times detectors times groups, integrations and
 * exposures. Subarray and modules apply to every entry.
 */
public final class NirCamDarkDvc extends NirCamBaseDvc implements DataVolumeCalculator {
	private Integer[] numGroups;
	private Integer[] numIntegrations;
	private Integer[] numExposures;
	private ReadoutPattern[] readoutPattern;
	private Subarray subarray;
	private Modules modules;
	private final int length;

	// Original String values, for toString()
	private final String[] readoutArray;
	private final String subarrayString;
	private final String modulesString;

	/**
	 * @param numberOfGroups Array of number of groups. 
	 * @param numberOfIntegrations Array of number of Integrations.
	 * @param numberOfExposures Array of number of exposures.
	 * @param readoutPattern Array of readout pattern inputs.
	 * @param subarray Subarray size.
	 * @param modules Modules input.
	 */
	public NirCamDarkDvc(final List<Integer> numberOfGroups,
			final List<Integer> numberOfIntegrations,
			final List<Integer> numberOfExposures,
			final String subarray,
			final List<String> readoutPattern,
			final String modules) { 

		// Assume all error checking will happen here.  Otherwise, the error checking
		// code will have to be replicated in the calculate method.
		numGroups = convertListToInteger(numberOfGroups, "numberOfGroups");
		numIntegrations = convertListToInteger(numberOfIntegrations, "numberOfIntegrations");
		numExposures = convertListToInteger(numberOfExposures, "numberOfExposures");

		// Nulls are reported here because the converters return null for null input without
		// setting error.
		if (subarray == null) {
			error = true;
			errorMessage += Utilities.nullNotAllowed("subarray");
		}
		if (readoutPattern == null) {
			error = true;
			errorMessage += Utilities.nullNotAllowed("readoutPattern");
		}
		if (modules == null) {
			error = true;
			errorMessage += Utilities.nullNotAllowed("modules");
		}
		this.readoutArray = Utilities.convertToStringArray(readoutPattern);
		this.readoutPattern = convertReadoutPattern(this.readoutArray);
		this.subarray = convertSubarray(subarray);
		this.modules = convertModules(modules);
		
		// The length check runs only when no earlier error was set. Otherwise length is 0 and
		// calculateDataVolume returns null before the loop.
		if (!error) {
			this.length = numGroups.length;
			// Test of arrays of the same length.
			if (numIntegrations.length != this.length
					|| numExposures.length != this.length
					|| this.readoutArray.length != this.length) {
				error = true;
				errorMessage += Utilities.inputNotSameLength;
			}
		} else {
			this.length = 0;
		}
		// The raw strings are kept for toString even when their conversion failed.
		this.subarrayString = subarray;
		this.modulesString = modules;
	}

	/*
	 * Data volume calculation method for NIRCAM Dark.
	 */
	@Override
	public Double calculateDataVolume() {
		if (error) {
			return null;
		}
		// Determine image size and number detectors from subarray and modules.
		final double imageSize = getImageSize(subarray);
		// subarray and modules are non-null here. A null or unrecognised value set error, so the
		// method returned above.
		final int numDetectors = getNumDetectors(modules);
		
		int numOfGroups = 0;
		double dataVolume = 0d;

		// Calculate the data volume for all arrays together.
		for (int i = 0; i < length; i++) {
			// Determine the number of groups from readout pattern.
			switch (readoutPattern[i]) {
			case DEEP8:
			case DEEP2:
			case MEDIUM8:
			case MEDIUM2:
			case SHALLOW4:
			case SHALLOW2:
			case BRIGHT2:
				// A group count above 1 gets one extra group, while a count of 1 or less is used
				// as is. BRIGHT1 and RAPID never add one.
				if (numGroups[i] > 1) {
					numOfGroups = numGroups[i] + 1;
				} else {
					numOfGroups = numGroups[i];
				}
				break;
			case BRIGHT1:
			case RAPID:
				numOfGroups = numGroups[i];
				break;
			}

			// For example, FULL with module A, 3 groups, 1 integration and 2 exposures gives 8 * 5
			// * (3 + 1) * 1 * 2 = 320.
			dataVolume += imageSize * numDetectors * numOfGroups * numIntegrations[i] * numExposures[i];
		}
		return roundValue(dataVolume);
	}
	
    /*
     * Override for toString().
     */
    @Override
	public String toString() {
	    final StringBuilder sb = new StringBuilder("NirCamDarkDvc:\n");
	    sb.append(Utilities.arrayToString(" numberOfGroups", this.numGroups));
	    sb.append(Utilities.arrayToString(" numberOfIntegrations", this.numIntegrations));
	    sb.append(Utilities.arrayToString(" numberOfExposures", this.numExposures));
	    sb.append(Utilities.arrayToString(" readoutPattern", readoutArray));
	    sb.append(" subarray: " + subarrayString + "\n");	
	    sb.append(" modules: " + modulesString + "\n");
		return sb.toString();
	}
}
