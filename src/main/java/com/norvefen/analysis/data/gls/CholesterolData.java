/*
 * A GlucoseData subtype that adds no fields or behavior.
 */
package com.norvefen.analysis.data.gls;

public class CholesterolData extends GlucoseData {
}
