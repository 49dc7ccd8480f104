package com.valberia.spo2.code.bean;

/**
 * A piece read by Spo2Protocol.
 */
public class Spo2PieceData extends PieceData {
}
