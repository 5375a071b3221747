/*
 * Declares an empty public class with no fields or methods.
 */
package com.pack.simp;

public class Public {}
