/*
 * Data-volume calculator for a mode that produces no data; it has no fields and uses the default
 * constructor.
 */
package edu.belsavel.pps.dvc;

/*
 * This model contains no data, so calculateDataVolume returns 0.
 */
public class NirSpecMsaMaskingDvc extends NirSpecBaseDvc implements DataVolumeCalculator {
	
	// **********************************************************************
    // Constructor
    // **********************************************************************

	// No Constructor

	// **********************************************************************
    // calculateDataVolume
    // **********************************************************************

	@Override
	public Double calculateDataVolume() {
		// Returns roundValue(0) without checking error, so the result is never null.
		double dataVolume = 0;
		return roundValue(dataVolume);
	}

	// **********************************************************************
    // toString
    // **********************************************************************

	@Override
	public String toString() {
		// Only a fixed label is printed, because the class holds no inputs.
		StringBuilder sb = new StringBuilder();
		sb.append("NirSpecMsaMaskingDvc: Contains no data\n");
		return sb.toString();
	}

}
