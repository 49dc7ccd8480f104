package com.valberia.spo2.code.bean;

/**
 * The continuous record.
 */
public class ContinuousPieceData extends PieceData {
}
