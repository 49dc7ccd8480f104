package com.valberia.spo2.code.bean;

/**
 * A piece of original values.
 */
public class WaveformPieceData extends PieceData {
}
