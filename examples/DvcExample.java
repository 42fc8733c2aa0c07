import java.util.Arrays;

import edu.belsavel.pps.dvc.DvcVersion;
import edu.belsavel.pps.dvc.NirCamImagingDvc;
import edu.belsavel.pps.dvc.NirSpecMultiObjectSpectDvc;

/**
 * Shows how a caller uses the data volume calculators: build one per activity, then ask it for
 * the data volume in MB.
 */
public class DvcExample {

    public static void main(String[] args) {
        System.out.println(DvcVersion.versionAndDate);

        NirCamImagingDvc imaging = new NirCamImagingDvc(Arrays.asList(4, 2), Arrays.asList(2, 1),
                "SUB640", Arrays.asList("DEEP8", "BRIGHT1"), "ALL", Arrays.asList(3, 1));
        System.out.print(imaging);
        System.out.println(" data volume (MB): " + imaging.calculateDataVolume());

        NirSpecMultiObjectSpectDvc multiObject = new NirSpecMultiObjectSpectDvc(Arrays.asList(10, 10),
                Arrays.asList(1, 1), "NRSRAPID", 3, Arrays.asList("G140H", "G235M"),
                Arrays.asList("F100LP", "F170LP"), Arrays.asList("BOTH", "DEFAULT"));
        System.out.print(multiObject);
        System.out.println(" data volume (MB): " + multiObject.calculateDataVolume());

        // a subarray that does not exist is refused: no volume, and a message that says why
        NirCamImagingDvc refused = new NirCamImagingDvc(Arrays.asList(4), Arrays.asList(2),
                "SUB999", Arrays.asList("DEEP8"), "ALL", Arrays.asList(3));
        System.out.print(refused.getErrorMessage());
    }
}
