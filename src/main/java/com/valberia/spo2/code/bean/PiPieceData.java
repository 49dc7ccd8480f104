package com.valberia.spo2.code.bean;

/**
 * A piece of nibble-coded values.
 */
public class PiPieceData extends PieceData {
}
