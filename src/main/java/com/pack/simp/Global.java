/*
 * Static fields shared app-wide; copy reads currentboard to build storage paths.
 */
package com.pack.simp;

public class Global {
	public static int sure=0;
	public static String defaultboard;
	public static String currentboard;
	public static int loaded=0;
	public static int next=0;
	
}
