/*
 * Calculator for a mode with no data: it takes no inputs, never sets error, and
 * calculateDataVolume returns roundValue(0) rather than null.
 */
package edu.belsavel.pps.dvc;

/*
 * This model contains no data, so calculateDataVolume returns 0.
 */
public class NirSpecFocusRefDvc extends NirSpecBaseDvc implements DataVolumeCalculator {
	
	@Override
	public Double calculateDataVolume() {
		double dataVolume = 0;
		return roundValue(dataVolume);
	}
	
	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("NirSpecFocusRefDvc: Contains no data\n");
		return sb.toString();
	}

}
