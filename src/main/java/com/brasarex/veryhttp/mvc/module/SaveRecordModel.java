/*
 * Carries one int, record_id, which reads 0 when absent.
 */
package com.brasarex.veryhttp.mvc.module;

public class SaveRecordModel {

    private int record_id;

    public int getRecord_id() {
        return record_id;
    }
}
