package edu.belsavel.pps.dvc;

/**
 * Calculates the data volume for a MIRI Anneal exposure.
 */
public final class MiriAnnealDvc extends MiriBaseDvc implements DataVolumeCalculator {
	
	/**
	 * Constructor; takes no inputs, therefore there is nothing to validate
     */
	public MiriAnnealDvc() {		
	}

	/*
	 *  (non-Javadoc)
	 * @see edu.belsavel.pps.dvc.DataVolumeCalculator#calculateDataVolume()
	 */
	@Override
	public Double calculateDataVolume() {
		
		// calculate data volume - anneal contains no data
		double dataVolume = 0;

		// Returns 0.0 without consulting the error flag, since there are no inputs to validate and
		// zero MiB converts to zero MB.
		return roundValue(dataVolume);
	}

	/*
	 * @see edu.belsavel.pps.dvc.DataVolumeCalculator#toString()
	 */
    public String toString() {
		StringBuilder sb = new StringBuilder();
		// print the data members of this object
        sb.append("MiriAnnealDvc: Contains no data\n");
		return sb.toString();
	}
}
