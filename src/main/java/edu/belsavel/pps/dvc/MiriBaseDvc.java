/*
 * Turns free-text MIRI exposure parameters into the nested enums declared at the bottom, and maps
 * those enums to the numbers the data volume formulas need. Each convert method matches its input
 * without regard to letter case. An unrecognized string sets the inherited error flag, appends a
 * message to errorMessage and yields null. A null string yields null without setting the flag, so
 * callers must report missing inputs themselves. Subclasses run the conversions in their
 * constructors and call getAverage and getImageSize from calculateDataVolume only after checking
 * that error is still false.
 */
package edu.belsavel.pps.dvc;

abstract class MiriBaseDvc extends BaseDvc  {
    
    /**
     * Per-frame image sizes that subclasses multiply by group, integration and exposure counts.
     * IMAGE_SIZE_4QPM has no SubArray constant of its own, so getImageSize never returns it; the
     * coronagraphic calculator selects it directly by coronagraph.
     */
    protected final double IMAGE_SIZE_FULL = 2.016;
    
    protected final double IMAGE_SIZE_BRIGHTSKY = 0.625;
    
    protected final double IMAGE_SIZE_SUB256 = 0.371;
    
    protected final double IMAGE_SIZE_SUB128 = 0.04;
    
    protected final double IMAGE_SIZE_SUB64 = 0.01;
    
    protected final double IMAGE_SIZE_SUBPRISM = 0.083;
    
    protected final double IMAGE_SIZE_4QPM = 0.156;
    
    protected final double IMAGE_SIZE_LYOT = 0.244;
    
    protected final double IMAGE_SIZE_MASK = 0.156;
    
    /**
     * Constructor
     */
    public MiriBaseDvc() {
        
    }
    
    /**
     * Returns the Coronagraph enum for the input String.
     * 
     * @param coronagraph
     * @return
     */
    protected Coronagraph convertCoronagraph(String coronagraph) {
        // Null passes through without a message; the subclasses check for null before converting
        // and add their own nullNotAllowed message.
        if (coronagraph == null) {
            return null;
        }
        Coronagraph coron = null;
        
        if (coronagraph.equalsIgnoreCase("4QPM")) {
            coron = Coronagraph._4QPM;
        } else if (coronagraph.equalsIgnoreCase("LYOT")) {
            coron = Coronagraph.LYOT;
        } else {
            error = true;
            errorMessage += Utilities.invalidValue("coronagraph", coronagraph);
        }
        return coron;
    }
    
    /**
     * Accepts only IMAGER or MRS, in any letter case, with the same null and error handling as
     * convertCoronagraph.
     */
    protected Detector convertDetector(String detector) {
        if (detector == null) {
            return null;
        }
        Detector detect = null;
        if (detector.equalsIgnoreCase("IMAGER")) {
            detect = Detector.IMAGER;
        } else if (detector.equalsIgnoreCase("MRS")) {
            detect = Detector.MRS;
        } else {
            error = true;
            errorMessage += Utilities.invalidValue("MIRI Detector", detector);
        }
        return detect;        
    }
    
    /**
     * Converts each element on its own, so every bad entry is reported and the output length
     * always equals the input length. A null element gets only the nullNotAllowed message. An
     * unrecognized element gets two messages, the invalid-value one from the single-value overload
     * and then nullNotAllowed, because that overload returns null in both cases.
     */
    protected Detector[] convertDetector(String[] detectorArray) {
        if (detectorArray == null) {
            return null;
        }
        Detector[] detector = new Detector[detectorArray.length];
        for(int i = 0; i < detectorArray.length; i++) {
            detector[i] = convertDetector(detectorArray[i]);
            if (detector[i] == null) {
                error = true;
                errorMessage += Utilities.nullNotAllowed("detector");            
            }
        }
        return detector;
    }
    
    /**
     * Accepts ALL, ONE or PRINCIPAL regardless of letter case; anything else sets error and
     * returns null.
     */
    protected FlatSuite convertFlatSuite(String flatSuiteString) {
        if (flatSuiteString == null) {
            return null;
        }
        FlatSuite flatSuite = null;
        if (flatSuiteString.equalsIgnoreCase("ALL")) {
            flatSuite = FlatSuite.ALL;
        } else if (flatSuiteString.equalsIgnoreCase("ONE")) {
            flatSuite = FlatSuite.ONE;            
        } else if (flatSuiteString.equalsIgnoreCase("PRINCIPAL")) {
            flatSuite = FlatSuite.PRINCIPAL;            
        } else {
            error = true;
            errorMessage += Utilities.invalidValue("flatSuite", flatSuiteString);
        }
        return flatSuite;
    }
    
    /**
     * Returns the ReadoutPattern enum for the input String.
     * 
     * @param pattern
     * @return
     */
    protected ReadoutPattern convertReadoutPattern(String pattern) {
        if (pattern == null) {
            return null;
        }

        ReadoutPattern readoutPattern = null;
        if (pattern.equalsIgnoreCase("SLOW")) {
            readoutPattern = ReadoutPattern.SLOW;
        } else if (pattern.equalsIgnoreCase("FAST")) {
            readoutPattern = ReadoutPattern.FAST;
        } else if (pattern.equalsIgnoreCase("FASTGRPAVG")) {
            readoutPattern = ReadoutPattern.FASTGRPAVG;
        } else if (pattern.equalsIgnoreCase("FASTINTAVG")) {
            readoutPattern = ReadoutPattern.FASTINTAVG;
        } else {
            error = true;
            errorMessage += Utilities.invalidValue("ReadoutPattern", pattern);
        }
        return readoutPattern;
    }
    
    /**
     * Follows the same per-element pattern as the Detector array overload, so the result keeps
     * nulls at the positions of bad entries. The calculators return before reading those entries
     * once error is set.
     */
    protected ReadoutPattern[] convertReadoutPattern(String[] readoutArray) {
        if (readoutArray == null) {
            return null;
        }

        ReadoutPattern[] readoutPattern = new ReadoutPattern[readoutArray.length];
        for (int i = 0; i < readoutArray.length; i++) {
            readoutPattern[i] = convertReadoutPattern(readoutArray[i]);
            if (readoutPattern[i] == null) {
                error = true;
                errorMessage += Utilities.nullNotAllowed("ReadoutPattern");
            }
        }
        return readoutPattern;
    }

    /**
     * Recognizes ten subarray names. MASK1065, MASK1140 and MASK1550 stay distinct enum values
     * even though getImageSize gives them the same size.
     */
    protected SubArray convertSubarray(String subarrayString) {
        if (subarrayString == null) {
            return null;
        }
        
        SubArray subarray = null;
        if (subarrayString.equalsIgnoreCase("FULL")) {
            subarray = SubArray.FULL;
        } else if (subarrayString.equalsIgnoreCase("BRIGHTSKY")) {
            subarray = SubArray.BRIGHTSKY;
        } else if (subarrayString.equalsIgnoreCase("MASK1065")) {
            subarray = SubArray.MASK1065;
        } else if (subarrayString.equalsIgnoreCase("MASK1140")) {
            subarray = SubArray.MASK1140;
        } else if (subarrayString.equalsIgnoreCase("MASK1550")) {
            subarray = SubArray.MASK1550;
        } else if (subarrayString.equalsIgnoreCase("MASKLYOT")) {
            subarray = SubArray.MASKLYOT;
        } else if (subarrayString.equalsIgnoreCase("SUB256")) {
            subarray = SubArray.SUB256;
        } else if (subarrayString.equalsIgnoreCase("SUB128")) {
            subarray = SubArray.SUB128;
        } else if (subarrayString.equalsIgnoreCase("SUB64")) {
            subarray = SubArray.SUB64;
        } else if (subarrayString.equalsIgnoreCase("SUBPRISM")) {
            subarray = SubArray.SUBPRISM;
        } else {
            error = true;
            errorMessage += Utilities.invalidValue("subarray", subarrayString);
        }
        return subarray;
    }
    
    /**
     * Returns the Wavelength enum for the input String.
     * 
     * @param wavelengthString
     * @return
     */
    protected Wavelength convertWavelength(String wavelengthString) {
        if (wavelengthString == null) {
            return null;
        }

        Wavelength wavelength = null;
        if (wavelengthString.equalsIgnoreCase("SHORT")) {
            wavelength = Wavelength.SHORT;
        } else if (wavelengthString.equalsIgnoreCase("MEDIUM")) {
            wavelength = Wavelength.MEDIUM;
        } else if (wavelengthString.equalsIgnoreCase("LONG")) {
            // ALL is accepted as a value of its own, next to the three wavelength bands.
            wavelength = Wavelength.LONG;
        } else if (wavelengthString.equalsIgnoreCase("ALL")) {
            wavelength = Wavelength.ALL;
        } else {
            error = true;
            errorMessage += Utilities.invalidValue("wavelength", wavelengthString);
        }
        return wavelength;
    }
    
    /**
     * Returns the divisor applied to a raw volume. SLOW and FAST give 1, while FASTGRPAVG and
     * FASTINTAVG give 4, so 10 groups under FASTGRPAVG count as 2.5. A null pattern makes the
     * switch throw NullPointerException, so this must run only after conversion succeeded.
     */
    protected int getAverage(ReadoutPattern readoutPattern) {
        int average = 0;
        switch (readoutPattern) {
        case SLOW:
        case FAST:
            average = 1;
            break;
        case FASTGRPAVG:
        case FASTINTAVG:
            average = 4;
            break;
        default:
            break;
        }
        return average;
    }
    
    /**
     * Looks up the per-frame size for a subarray; for example SUB256 gives 0.371, and MASK1065,
     * MASK1140 and MASK1550 all share IMAGE_SIZE_MASK. Like getAverage, it throws
     * NullPointerException on null, which the dark calculator avoids for MRS by using
     * IMAGE_SIZE_FULL directly.
     */
    protected double getImageSize(SubArray subarray) {
        double imageSize = 0;
        switch (subarray) {
        case FULL:
            imageSize = IMAGE_SIZE_FULL;
            break;
        case BRIGHTSKY:
            imageSize = IMAGE_SIZE_BRIGHTSKY;
            break;
        case MASK1065:
        case MASK1140:
        case MASK1550:
            imageSize = IMAGE_SIZE_MASK;
            break;
        case MASKLYOT:
            imageSize = IMAGE_SIZE_LYOT;
            break;
        case SUB256:
            imageSize = IMAGE_SIZE_SUB256;
            break;
        case SUB128:
            imageSize =IMAGE_SIZE_SUB128;
            break;
        case SUB64:
            imageSize = IMAGE_SIZE_SUB64;
            break;
        case SUBPRISM:
            imageSize = IMAGE_SIZE_SUBPRISM;
            break;
        default:
            break;
        }
        return imageSize;
        
    }
    
    /**
     * These enums are the targets of the convert methods. A new constant must be added both to its
     * convert method and to any switch in getAverage or getImageSize; otherwise it falls into a
     * default branch that leaves the result at 0.
     */
    protected enum Coronagraph {LYOT, _4QPM}
    protected enum Detector {IMAGER, MRS}
    protected enum FlatSuite {ALL, ONE, PRINCIPAL}
    protected enum ReadoutPattern {SLOW, FAST, FASTGRPAVG, FASTINTAVG}
    protected enum SubArray { FULL, BRIGHTSKY, MASK1065, MASK1140, MASK1550, MASKLYOT, SUB256, SUB128, SUB64, SUBPRISM}
    protected enum Wavelength { SHORT, MEDIUM, LONG, ALL }

}
