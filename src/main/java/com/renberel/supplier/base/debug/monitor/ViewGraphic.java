package com.renberel.supplier.base.debug.monitor;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.SurfaceView;

import java.util.ArrayList;
import java.util.List;

/**
 * Surface that plots the ServiceReader's history in percent: device CPU (green), device memory
 * (blue) and this process (orange). The newest sample is at the right edge and each older one
 * a fixed step further left. Drawing is done by the caller's thread through drawOnCanvas.
 */
public class ViewGraphic extends SurfaceView {
    /** graphicMode: each series as a line. */
    private static final int MODE_LINES = 0;
    /** processesMode: the process series is its CPU use; any other value plots its memory. */
    private static final int PROCESS_CPU = 0;
    private static final int SAMPLES_SHOWN = 60;

    private int graphicMode = MODE_LINES;
    private int processesMode = PROCESS_CPU;
    private ServiceReader service;
    private final Paint gridPaint = new Paint();
    private final Paint seriesPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ViewGraphic(Context context) {
        super(context);
        init();
    }

    public ViewGraphic(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        gridPaint.setColor(Color.DKGRAY);
        seriesPaint.setStrokeWidth(2);
    }

    /**
     * 0 draws lines; any other value draws each sample as a bar.
     */
    public void setGraphicMode(int graphicMode) {
        this.graphicMode = graphicMode;
    }

    public void setProcessesMode(int processesMode) {
        this.processesMode = processesMode;
    }

    /**
     * Null clears the plot to the empty grid.
     */
    public void setService(ServiceReader service) {
        this.service = service;
    }

    /**
     * Paints one frame. It stops between series once the drawing thread is interrupted.
     */
    public void drawOnCanvas(Canvas canvas, Thread thread) {
        int width = canvas.getWidth();
        int height = canvas.getHeight();
        canvas.drawColor(Color.BLACK);
        // grid at 25%, 50% and 75%
        for (int i = 1; i < 4; i++)
            canvas.drawLine(0, height * i / 4f, width, height * i / 4f, gridPaint);

        ServiceReader reader = service;
        if (reader == null)
            return;
        float memTotal = reader.getMemTotal();

        List<Float> memory = new ArrayList<Float>();
        for (String used : reader.getMemUsed())
            memory.add(memTotal > 0 ? Integer.parseInt(used) * 100f / memTotal : 0f);
        List<Float> process;
        if (processesMode == PROCESS_CPU) {
            process = reader.getProcessCpuUsage();
        } else {
            process = new ArrayList<Float>();
            for (Integer kb : reader.getProcessMemory())
                process.add(memTotal > 0 ? kb * 100f / memTotal : 0f);
        }

        drawSeries(canvas, memory, Color.rgb(0x33, 0x99, 0xFF), width, height);
        if (thread != null && thread.isInterrupted())
            return;
        drawSeries(canvas, reader.getCpuUsage(), Color.GREEN, width, height);
        if (thread != null && thread.isInterrupted())
            return;
        drawSeries(canvas, process, Color.rgb(0xFF, 0x99, 0x00), width, height);
    }

    private void drawSeries(Canvas canvas, List<Float> percents, int color, int width, int height) {
        seriesPaint.setColor(color);
        float step = width / (float) (SAMPLES_SHOWN - 1);
        float prevX = 0, prevY = 0;
        for (int i = 0; i < percents.size() && i < SAMPLES_SHOWN; i++) {
            float value = Math.max(0f, Math.min(100f, percents.get(i)));
            float x = width - i * step;
            float y = height - value * height / 100f;
            if (graphicMode != MODE_LINES)
                canvas.drawLine(x, height, x, y, seriesPaint);
            else if (i > 0)
                canvas.drawLine(prevX, prevY, x, y, seriesPaint);
            prevX = x;
            prevY = y;
        }
    }
}
