package com.valberia.spo2.code.bean;

/**
 * A piece of difference-coded values.
 */
public class PrPieceData extends PieceData {
}
