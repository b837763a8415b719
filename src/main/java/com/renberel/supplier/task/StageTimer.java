/*
 * Times three independent stages. Each start stores the current time in that stage's field, and
 * the matching stop replaces it with the elapsed milliseconds. Every access locks the instance, so
 * threads see consistent values.
 */
package com.renberel.supplier.task;

public class StageTimer {
    /**
     * Each field holds a start timestamp between start and stop and a duration after stop, so a
     * getter called before stop returns a raw timestamp.
     */
    private long stage1, stage2, stage3;

    public void stopStage1() {
        synchronized (StageTimer.this) {
            // Starting at 1000 and stopping at 1500 leaves 500; a second stop without a new start
            // subtracts 500 from the current time instead.
            stage1 = System.currentTimeMillis() - stage1;
        }
    }

    public void stopStage2() {
        synchronized (StageTimer.this) {
            stage2 = System.currentTimeMillis() - stage2;
        }
    }

    public void stopStage3() {
        synchronized (StageTimer.this) {
            stage3 = System.currentTimeMillis() - stage3;
        }
    }

    public long getStage1() {
        synchronized (StageTimer.this) {
            return stage1;
        }
    }

    public long getStage2() {
        synchronized (StageTimer.this) {
            return stage2;
        }
    }

    public long getStage3() {
        synchronized (StageTimer.this) {
            return stage3;
        }
    }

    public void startStage1() {
        synchronized (StageTimer.this) {
            stage1 = System.currentTimeMillis();
        }
    }

    public void startStage2() {
        synchronized (StageTimer.this) {
            stage2 = System.currentTimeMillis();
        }
    }

    public void startStage3() {
        synchronized (StageTimer.this) {
            stage3 = System.currentTimeMillis();
        }
    }

    public void reset() {
        synchronized (StageTimer.this) {
            // Zeroes all stages, so a stop without a following start measures from time zero.
            stage1 = stage2 = stage3 = 0;
        }
    }
}
