/*
 * Holds version constants; versionAndDate joins version and versionDate after the word "Version".
 */
package edu.belsavel.pps.dvc;

public class DvcVersion {
	public static final String version = "1.3";
	public static final String versionDate = "Jan 21, 2013";
	public static final String versionAndDate = "Version " + version + " " + versionDate; 
}
