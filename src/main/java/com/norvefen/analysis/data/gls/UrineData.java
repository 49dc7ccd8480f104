/*
 * Subtype of GlucoseData with no fields or methods of its own.
 */
package com.norvefen.analysis.data.gls;

public class UrineData extends GlucoseData {
}
