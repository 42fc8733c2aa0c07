/*
 * Turns string inputs for detector setup into enum values, then maps those enums to the image
 * sizes and detector counts used in data volume sums. Each single-value converter matches
 * case-insensitively. An unmatched string sets the inherited error flag, appends to errorMessage
 * and returns null, while a null string returns null without flagging. The array converters call
 * the single-value ones per element and flag every null result. getImageSize and getNumDetectors
 * take the converted enums and throw NullPointerException if handed null.
 */
package edu.belsavel.pps.dvc;

abstract class NirCamBaseDvc extends BaseDvc {
	// Size of full / subarray images.
	protected final double SIZE_FULL = 8d;
	/**
	 * These constants feed getImageSize, and a subclass may also read one directly as a fixed
	 * image size.
	 */
	protected final double SIZE_SUB128 = 0.313d;
	protected final double SIZE_SUB160 = 0.049d;
	protected final double SIZE_SUB320 = 0.2d;
	protected final double SIZE_SUB640 = 0.781d;
	
	// Enums for converted string values
	protected static enum Modules {A, B, ALL, BOTH};
	protected static enum Subarray {FULL, SUB128, SUB160, SUB320, SUB640};
	protected static enum ReadoutPattern {DEEP8, DEEP2, MEDIUM8, MEDIUM2, SHALLOW4, SHALLOW2, BRIGHT2, BRIGHT1, RAPID};
	protected static enum LedLamp {PRIME, REDUNDANT, BOTH};
	
	public NirCamBaseDvc() {	
	}
	
	/*
	 * Method converts LED lamp string value to enum.
	 */
	protected LedLamp convertLedLamp(final String ledLamp) {
		// A null input is passed through without setting error, so a caller that needs a value
		// must check for null itself, as the subclass constructors do.
		if (ledLamp == null) {
			return null;
		}
		LedLamp led = null;
		if (ledLamp.equalsIgnoreCase("PRIME")) {
			led = LedLamp.PRIME;
		} else if (ledLamp.equalsIgnoreCase("REDUNDANT")) {
			led = LedLamp.REDUNDANT;
		} else if (ledLamp.equalsIgnoreCase("BOTH")) {
			led = LedLamp.BOTH;
		} else {
			// errorMessage is appended to, not replaced, so several bad inputs across calls build
			// one combined message.
			error = true;
			errorMessage += Utilities.invalidValue("ledLamp", ledLamp);
		}
		return led;
	}

	/*
	 * Method converts modules string value to enum.
	 */
	protected Modules convertModules(final String modules) {
		if (modules == null) {
			return null;
		}
		Modules mo = null;
		if (modules.equalsIgnoreCase("A")) {
			mo = Modules.A;
		} else if (modules.equalsIgnoreCase("B")) {
			mo = Modules.B;
		} else if (modules.equalsIgnoreCase("ALL")) {
			mo = Modules.ALL;
		} else if (modules.equalsIgnoreCase("BOTH")) {
			mo = Modules.BOTH;
		} else {
			error = true;
			errorMessage += Utilities.invalidValue("modules", modules);
		}
		return mo;
	}

	/*
	 * Method converts multiple modules string values to enums.
	 */
	protected Modules[] convertModules(final String[] modules) {
		if (modules == null) {
			return null;
		}
		// The result has the input's length, so an empty array gives an empty result with no
		// error.
		final Modules[] mo = new Modules[modules.length];
		for (int i = 0; i < mo.length; i++) {
			mo[i] = convertModules(modules[i]);
			// This catches both null elements and unrecognized strings. For an unrecognized one,
			// the single converter has already appended invalidValue, so a second nullNotAllowed
			// message follows it.
			if (mo[i] == null) {
				error = true;
				errorMessage += Utilities.nullNotAllowed("Modules");
			}
		}
		return mo;
	}

	/*
	 * Method converts readout pattern string value to enum.
	 */
	protected ReadoutPattern convertReadoutPattern(final String readoutPattern) {
		if (readoutPattern == null) {
			return null;
		}
		ReadoutPattern ro = null;
		if (readoutPattern.equalsIgnoreCase("DEEP8")) {
			ro = ReadoutPattern.DEEP8;
		} else if (readoutPattern.equalsIgnoreCase("DEEP2")) {
			ro = ReadoutPattern.DEEP2;
		} else if (readoutPattern.equalsIgnoreCase("MEDIUM8")) {
			ro = ReadoutPattern.MEDIUM8;
		} else if (readoutPattern.equalsIgnoreCase("MEDIUM2")) {
			ro = ReadoutPattern.MEDIUM2;
		} else if (readoutPattern.equalsIgnoreCase("SHALLOW4")) {
			ro = ReadoutPattern.SHALLOW4;
		} else if (readoutPattern.equalsIgnoreCase("SHALLOW2")) {
			ro = ReadoutPattern.SHALLOW2;
		} else if (readoutPattern.equalsIgnoreCase("BRIGHT2")) {
			ro = ReadoutPattern.BRIGHT2;
		} else if (readoutPattern.equalsIgnoreCase("BRIGHT1")) {
			ro = ReadoutPattern.BRIGHT1;
		} else if (readoutPattern.equalsIgnoreCase("RAPID")) {
			ro = ReadoutPattern.RAPID;
		} else {
			error = true;
			errorMessage += Utilities.invalidValue("readoutPattern", readoutPattern);
		}
		return ro;
	}

	/*
	 * Method converts multiple readout pattern string values to enums.
	 */
	protected ReadoutPattern[] convertReadoutPattern(final String[] readoutPattern) {
		if (readoutPattern == null) {
			return null;
		}
		final ReadoutPattern[] ro = new ReadoutPattern[readoutPattern.length];
		for (int i = 0; i < ro.length; i++) {
			ro[i] = convertReadoutPattern(readoutPattern[i]);
			if (ro[i] == null) {
				error = true;
				errorMessage += Utilities.nullNotAllowed("readoutPattern");
			}
		}
		return ro;
	}
	
	/*
	 *  Method converts subarray string value to enum.
	 */
	protected Subarray convertSubarray(final String subarray) {
		if (subarray == null) {
			return null;
		}
		Subarray sa = null;
		if (subarray.equalsIgnoreCase("FULL")) {
			sa = Subarray.FULL;
		} else if (subarray.equalsIgnoreCase("SUB128")) {
			sa = Subarray.SUB128;
		} else if (subarray.equalsIgnoreCase("SUB160")) {
			sa = Subarray.SUB160;
		} else if (subarray.equalsIgnoreCase("SUB320")) {
			sa = Subarray.SUB320;
		} else if (subarray.equalsIgnoreCase("SUB640")) {
			sa = Subarray.SUB640;
		} else {
			error = true;
			errorMessage += Utilities.invalidValue("subarray", subarray);
		}
		return sa;
	}
	
	/*
	 * Method converts multiple subarray string values to enums.
	 */
	protected Subarray[] convertSubarray(final String[] subarray) {
		if (subarray == null) {
			return null;
		}
		final Subarray[] sa = new Subarray[subarray.length];
		for (int i = 0; i < sa.length; i++) {
			sa[i] = convertSubarray(subarray[i]);
			if (sa[i] == null) {
				error = true;
				errorMessage += Utilities.nullNotAllowed("subarray");
			}
		}
		return sa;
	}

	/*
	 * Method gets the image size for the subarray.
	 */
	protected double getImageSize(final Subarray subarray) {
		double imageSize = 0.0d;
		// Switching on a null enum throws NullPointerException, so call this only after conversion
		// succeeded. Each listed constant is matched; for example, SUB320 gives 0.2.
		switch (subarray) {
		case FULL:
			imageSize = SIZE_FULL;
			break;
		case SUB128:
			imageSize = SIZE_SUB128;
			break;
		case SUB160:
			imageSize = SIZE_SUB160;
			break;
		case SUB320:
			imageSize = SIZE_SUB320;
			break;
		case SUB640:
			imageSize = SIZE_SUB640;
			break;
		}
		return imageSize;
	}
	
	/*
	 * Method gets the number of detectors from module.
	 */
	protected int getNumDetectors(final Modules modules) {
		int numDetectors = 0;
		// A or B give 5 detectors and ALL gives 10. As in getImageSize, a null argument throws
		// NullPointerException.
		switch (modules) {
		case A:
		case B:
			numDetectors = 5;
			break;
		case ALL:
			numDetectors = 10;
			break;
		}
		return numDetectors;
	}
}
