package edu.belsavel.pps.dvc;

/**
 * Calculates the data volume for a flight software update.
 */
public class FlightSoftwareUpdateDvc extends BaseDvc implements DataVolumeCalculator {
	
	
	/**
	 * Constructor; takes no inputs
	 */
	public FlightSoftwareUpdateDvc() {		
	}

	
	/*
	 *  (non-Javadoc)
	 * @see edu.belsavel.pps.dvc.DataVolumeCalculator#calculateDataVolume()
	 */
	@Override
	public Double calculateDataVolume() {

		// Nothing in this class sets error, since the constructor takes no inputs.
		if (error) {
			return null;
		}
		
		// calculate data volume
		double dataVolume = 0;

		// The result is always 0.0, because ceil of zero MB is zero.
		return roundValue(dataVolume);
	}

	/*
	 * @see edu.belsavel.pps.dvc.DataVolumeCalculator#toString()
	 */
    public String toString() {
		StringBuilder sb = new StringBuilder();
		// print the data members of this object
		sb.append("FlightSoftwareUpdateDvc: Contains no data\n");
		return sb.toString();
	}
}
