package edu.belsavel.pps.dvc;

/**
 * Calculates the data volume for a general engineering activity.
 */
public class GeneralEngineeringDvc extends BaseDvc implements DataVolumeCalculator {
	
	
	/**
	 * Constructor; takes no inputs
	 */
	public GeneralEngineeringDvc() {		
	}

	
	/*
	 *  (non-Javadoc)
	 * @see edu.belsavel.pps.dvc.DataVolumeCalculator#calculateDataVolume()
	 */
	@Override
	public Double calculateDataVolume() {

		// Nothing in this class sets error, because there are no inputs to validate.
		if (error) {
			return null;
		}
		
		// calculate data volume
		double dataVolume = 0;

		// The result is always 0.0, because the volume is zero before and after conversion.
		return roundValue(dataVolume);
	}

	/*
	 * @see edu.belsavel.pps.dvc.DataVolumeCalculator#toString()
	 */
    public String toString() {
		StringBuilder sb = new StringBuilder();
		// print the data members of this object
		sb.append("GeneralEngineeringDvc: Contains no data\n");
		return sb.toString();
	}
}
