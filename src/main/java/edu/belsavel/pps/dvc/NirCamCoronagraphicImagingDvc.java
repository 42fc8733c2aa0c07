package edu.belsavel.pps.dvc;

import java.util.List;

/**
 * The total is the summed per-entry volume plus a single target acq volume. All validation happens
 * in the constructor, so calculateDataVolume only checks error.
 */
public final class NirCamCoronagraphicImagingDvc extends NirCamBaseDvc implements DataVolumeCalculator {
	private final double TARGET_ACQ_IMAGE_SIZE = 0.031d;

	private final Integer targetAcqNumGroups;
	private final Integer[] numGroups;
	private final Integer[] numIntegrations;
	private final ReadoutPattern[] readoutPattern;
	private final int length;

	// Original array inputs, for toString().
	private final String[] readoutArray;

	/**
	 * @param numberOfGroups Array of number of groups.
	 * @param numberOfIntegrations Array of number of Integrations.
	 * @param readoutPattern Array of readout pattern inputs.
	 * @param targetAcqNumberOfGroups A single target acq number of groups.
	 */
	public NirCamCoronagraphicImagingDvc(final List<Integer> numberOfGroups,
										final List<Integer> numberOfIntegrations,
										final List<String> readoutPattern,
										final Integer targetAcqNumberOfGroups) {
		
		// Assume all error checking will happen here.  Otherwise, the error checking
		// code will have to be replicated in the calculate method.
		numGroups = convertListToInteger(numberOfGroups, "numberOfGroups");
		numIntegrations = convertListToInteger(numberOfIntegrations, "numberOfIntegrations");

		// A null list is reported here because the array converter returns null for a null array
		// without setting error.
		if (readoutPattern == null) {
			error = true;
			errorMessage += Utilities.nullNotAllowed("readoutPattern");
		}
		readoutArray = Utilities.convertToStringArray(readoutPattern);
		this.readoutPattern = convertReadoutPattern(readoutArray);

		// The length check runs only when no earlier error was set. Otherwise length is 0 and
		// calculateDataVolume returns null before reading any array.
		if (!error) {
			this.length = numGroups.length;
			// Test of arrays of the same length.
			if (numIntegrations.length != this.length
					|| this.readoutArray.length != this.length) {
				error = true;
				errorMessage += Utilities.inputNotSameLength;
			}
		} else {
			this.length = 0;
		}

		// Single valued attribute.
		if (targetAcqNumberOfGroups == null) {
			error = true;
			errorMessage += Utilities.nullNotAllowed("targetAcqNumberOfGroups");
		}
		targetAcqNumGroups = targetAcqNumberOfGroups;
	}

	/*
	 * Data volume calculation method for NIRCAM coronagraphic imaging.
	 */
	@Override
	public Double calculateDataVolume() {
		if (error) {
			return null;
		}
		// Target acq volume is added once, not per entry; for example, 3 groups give 0.031 * 3 =
		// 0.093.
		double dataVolume = 0.0d;
		// The image size stays at SIZE_SUB640 for every entry, and repeats stays 1, so neither
		// varies the product.
		double imageSize = SIZE_SUB640;
		int numOfGroups = 0;
		int repeats = 1;
		
		// Calculate target acq data volume.
		final double targetAcqDataVolume = TARGET_ACQ_IMAGE_SIZE * targetAcqNumGroups;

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
				// These patterns count one group more than requested. For example, DEEP8 with 4
				// groups and 2 integrations adds 0.781 * 2 * 5 = 7.81.
				numOfGroups = numGroups[i] + 1;
				break;
			// BRIGHT1 and RAPID count one group, whatever numGroups holds.
			case BRIGHT1:
			case RAPID:
				numOfGroups = 1;
				break;
			}
			dataVolume += imageSize * numIntegrations[i] * numOfGroups * repeats;
		}
		
		// Adjust to account for target acq.
		dataVolume = dataVolume + targetAcqDataVolume;
		return roundValue(dataVolume);
	}
	
    /*
     * Override for toString().
     */
    @Override
	public String toString() {
	    final StringBuilder sb = new StringBuilder("NirCamCoronagraphicImagingDvc:\n");
	    sb.append(Utilities.arrayToString(" numberOfGroups", this.numGroups));
	    sb.append(Utilities.arrayToString(" numberOfIntegrations", this.numIntegrations));
	    sb.append(" targetAcqNumberOfGroups: " + targetAcqNumGroups + "\n");	
	    sb.append(Utilities.arrayToString(" readoutPattern", this.readoutArray));
	    return sb.toString();
	}
}
