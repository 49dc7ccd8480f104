/*
 * Receives the outcomes of a sync requested through ValberiaSdk.communicate: lists of points, day
 * steps and five-minute steps, one call per piece or ECG record, delete success or failure, and
 * empty or end signals, with failures through the inherited onFail.
 */
package com.valberia.spo2.code.callback;

import com.valberia.spo2.code.bean.DayStepsData;
import com.valberia.spo2.code.bean.EcgData;
import com.valberia.spo2.code.bean.FiveMinStepsData;
import com.valberia.spo2.code.bean.PieceData;
import com.valberia.spo2.code.bean.SpO2PointData;

import java.util.ArrayList;

public interface CommunicateCallback extends CommunicateFailCallback {
    void onDeleteSuccess();

    void onDeleteFail();

    void onPointSpO2DataResult(ArrayList<SpO2PointData> pointDatas);

    void onDayStepsDataResult(ArrayList<DayStepsData> stepsDatas);

    void onEachPieceDataResult(PieceData pieceData);

    void onEachEcgDataResult(EcgData ecgData);

    void onDataResultEmpty();

    void onDataResultEnd();

    void onFiveMinStepsDataResult(ArrayList<FiveMinStepsData> stepsDatas);
}
