/*
 * Draws a draggable floating overlay in one of two forms. The full constructor inflates the
 * monitor layout with CPU and memory labels, a graph and a button, and starts a once-per-second
 * refresh; the quiet constructor inflates a bare layout and wires nothing. Each refresh reads
 * figures from the ServiceReader supplied through setmSR, writes them to the labels, and queues a
 * draw that paints the graph on a background thread through its SurfaceHolder. Touches move the
 * window by updating the WindowManager.LayoutParams passed to setParams; on release the window
 * snaps to the nearer side, and a near-still tap opens the debug panel activity.
 */
package com.renberel.supplier.base.debug;

import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renberel.supplier.R;
import com.renberel.supplier.base.BevaApplication;
import com.renberel.supplier.base.debug.monitor.ServiceReader;
import com.renberel.supplier.base.debug.monitor.ViewGraphic;
import com.renberel.supplier.widget.view.AutoScrollTextView;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.text.DecimalFormat;
import java.util.List;

public class DebugWindowView extends LinearLayout {

    /**
     * 记录小时间窗口View的宽度
     */
    public static int windowWidth;

    /**
     * 记录小时间窗口View的高度
     */
    public static int windowHeight;

    /**
     * Static, so the reflective lookup succeeds at most once per process; 0 means not found yet,
     * and a failed lookup leaves it 0 so the next call retries.
     */
    private static int cachedStatusBarHeight;

    // 刷新监控信息的开关
    private Handler refreshHandler = new Handler();

    // 绘图监控信息的开关
    private Handler drawHandler = new Handler();
    // SurfaceView持有者
    private SurfaceHolder surfaceHolder;
    // 记录是否正在绘图
    private boolean drawing;
    // 监控信息的进程模式
    private int processesMode = 0;
    /**
     * Groups thousands with no decimals, e.g. 1234567 becomes 1,234,567; the one-decimal format
     * below turns 25 into 25.0.
     */
    private DecimalFormat intFormat = new DecimalFormat("##,###,##0");
    private DecimalFormat oneDecimalFormat = new DecimalFormat("##0.0");
    private DecimalFormat shortFormat = new DecimalFormat("0.#");
    /**
     * Set only through setSystemInfo; appendCpuRate relies on it being set.
     */
    private AutoScrollTextView systemInfo;

    /**
     * 用于更新小悬浮窗的状态
     */
    private WindowManager windowManager;
    private View smallWindowLayout;
    private TextView debugTextView;
    private TextView cpu1Text;
    private TextView cpu2Text;
    private TextView memText;
    private TextView mem2Text;
    private TextView mem3Text;
    /**
     * Assigned only by the full constructor; onAttachedToWindow treats null as the quiet form and
     * starts no refresh.
     */
    private ViewGraphic graphic;
    /**
     * 小悬浮窗View的参数
     */
    private WindowManager.LayoutParams layoutParams;

    /**
     * 记录当前手指位置在屏幕上的横坐标值
     */
    private float rawX;

    /**
     * 记录当前手指位置在屏幕上的纵坐标值
     */
    private float rawY;

    /**
     * 记录手指按下时在屏幕上的横坐标的值
     */
    private float downRawX;

    /**
     * 记录手指按下时在屏幕上的纵坐标的值
     */
    private float downRawY;

    /**
     * 记录手指按下时在小悬浮窗的View上的横坐标的值
     */
    private float touchOffsetX;

    /**
     * 记录手指按下时在小悬浮窗的View上的纵坐标的值
     */
    private float touchOffsetY;

    /**
     * Null until setmSR is called; refreshTask skips every update while it is null.
     */
    private ServiceReader serviceReader;
    /**
     * Holds the most recently started draw thread, which is also passed to the graph's
     * drawOnCanvas.
     */
    private Thread drawThread;
    private TextView runtimeText;

    /**
     * 初始化主Debug窗口
     */
    public DebugWindowView(Context context) {
        // Posts refreshTask at the end, so refreshing begins before the view is attached to any
        // window.
        super(context);
        windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        LayoutInflater.from(context).inflate(R.layout.debug_window_small, this);
        smallWindowLayout = findViewById(R.id.small_window_layout);
        // Starts fully opaque; during a drag dimBackground and snapToEdge switch the alpha between
        // 160 and 255.
        smallWindowLayout.getBackground().setAlpha(255);
        windowWidth = smallWindowLayout.getLayoutParams().width;
        windowHeight = smallWindowLayout.getLayoutParams().height;
        screenWidth = windowManager.getDefaultDisplay().getWidth();
        screenHeight = windowManager.getDefaultDisplay().getHeight();
        debugTextView = (TextView) findViewById(R.id.percent);
        cpu1Text = (TextView) findViewById(R.id.cpu1);
        cpu2Text = (TextView) findViewById(R.id.cpu2);
        memText = (TextView) findViewById(R.id.mem1);
        mem2Text = (TextView) findViewById(R.id.mem2);
        mem3Text = (TextView) findViewById(R.id.mem3);
        runtimeText = (TextView) findViewById(R.id.runtime);
        runtimeText.setText("接口执行时间:NA毫秒");

        Button restore = (Button) this.findViewById(R.id.restore);
        restore.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // The trace engine's enter and exit calls bracket the handler; the button opens
                // the same panel that a tap on the window opens.
                NBSEventTraceEngine.onClickEventEnter(view, this);
                launchDebugPanel();
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        graphic = (ViewGraphic) findViewById(R.id.ANGraphic);
        graphic.setGraphicMode(0);
        graphic.setProcessesMode(processesMode);
        // The draw task paints through this holder, so it is taken from the graph once, here.
        surfaceHolder = graphic.getHolder();


        refreshHandler.post(refreshTask);
    }

    /**
     * 静默初始化
     */
    public DebugWindowView(Context context, String tag) {
        // Only inflates and records sizes; graphic, the text views and the refresh chain stay
        // unset, so no refresh is scheduled for this form.
        super(context);
        windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        LayoutInflater.from(context).inflate(R.layout.debug_window_small_1, this);
        smallWindowLayout = findViewById(R.id.small_window_layout_1);

        windowWidth = smallWindowLayout.getLayoutParams().width;
        windowHeight = smallWindowLayout.getLayoutParams().height;
        screenWidth = windowManager.getDefaultDisplay().getWidth();
        screenHeight = windowManager.getDefaultDisplay().getHeight();
    }


    public ServiceReader getmSR() {
        return serviceReader;
    }

    /**
     * Calls into graphic, which only the full constructor sets, so this applies to views built
     * that way; the reader also becomes the graph's data source.
     */
    public void setmSR(ServiceReader m_SR) {
        this.serviceReader = m_SR;
        graphic.setService(m_SR);
    }

    public TextView getRuntime() {
        return runtimeText;
    }

    public void setRuntime(TextView m_runtime) {
        this.runtimeText = m_runtime;
    }


    public TextView getDebugTextView() {
        return debugTextView;
    }

    public void setDebugTextView(AutoScrollTextView m_DebugTextView) {
        this.debugTextView = m_DebugTextView;
    }

    public AutoScrollTextView getSystemInfo() {
        return systemInfo;
    }

    public void setSystemInfo(AutoScrollTextView m_System_info) {
        this.systemInfo = m_System_info;
    }


    /**
     * 每秒刷新CPU和内存监控信息
     */
    private Runnable refreshTask = new Runnable() {
        @Override
        public void run() {
            // 1秒更新数据一次
            refreshHandler.postDelayed(this, 1000);
            // The task reschedules itself above before this check, so it keeps ticking while
            // serviceReader is still null; once the reader is set, each tick queues one graph
            // redraw and updates the labels.
            if (null != serviceReader) {
                drawHandler.post(drawTask);
                updateCpuInfo(null, cpu1Text, serviceReader.getCpuUsage());
                // Mode 0 shows the process CPU share; any other value shows process memory through
                // updateCpuInfo's one-element varargs path.
                if (processesMode == 0) {
                    updateCpuInfo(null, cpu2Text, serviceReader.getProcessCpuUsage());
                } else {
                    updateCpuInfo(null, cpu2Text, null, serviceReader.getProcessMemory());
                }
                updateMemoryInfo(mem2Text, mem3Text, serviceReader.getMemUsed());
            }
        }
    };

    private Runnable drawTask = new Runnable() {
        @Override
        public void run() {
            // Each redraw runs on a new thread; if an earlier draw still holds the drawing flag,
            // the new thread exits at once.
            drawThread = new Thread() {
                @Override
                public void run() {
                    if (!drawing) {
                        // lockCanvas can return null when the surface is not ready, and that
                        // tick's drawing is skipped.
                        Canvas canvas = surfaceHolder.lockCanvas();
                        if (canvas != null) {
                            drawing = true;
                            graphic.drawOnCanvas(canvas, drawThread);
                            try {
                                // Posting can throw IllegalStateException once the surface is
                                // gone; it is logged and the flag is still cleared below.
                                surfaceHolder.unlockCanvasAndPost(canvas);
                            } catch (java.lang.IllegalStateException ex) {
                                Log.w("Activity main: ", ex.getMessage());
                            }
                            drawing = false;
                        }
                    }
                }
            };
            drawThread.start();
        }
    };

    // 显示已用内存及其占总内存的百分比
    private void updateMemoryInfo(TextView memTxt, TextView text, List<String> dt) {
        // An empty list leaves both labels unchanged. Example: "524288" with a total of 2097152
        // shows 524,288kB and 25.0%.
        if (!dt.isEmpty()) {
            memTxt.setText(intFormat.format(Integer.parseInt(dt.get(0)))
                    + "kB");
            text.setText(oneDecimalFormat.format(
                    Integer.parseInt(dt.get(0)) * 100 / (float) serviceReader.getMemTotal())
                    + "%");
        }
    }

    // 显示CPU使用率；传入内存列表时显示总占比和内存
    private void updateCpuInfo(TextView memTxt, TextView text, List<Float> dt, List<Integer>... mem) {
        // With one memory list, the label shows mem[0].get(0) as a share of total memory (51200 of
        // 204800 gives 25.0%), and the memText field shows the raw kB; memTxt is not used, and
        // callers pass null for it. Without a memory list, dt supplies the CPU percentage and
        // memText is hidden.
        if (mem.length == 1) {
            text.setText("Total Cpu:"
                    + oneDecimalFormat.format(mem[0].get(0) * 100
                    / (float) serviceReader.getMemTotal()) + "%");
            memText.setVisibility(View.VISIBLE);
            memText.setText("MEM:" + intFormat.format(mem[0].get(0)) + "kB");
            memText.invalidate();
        } else if (!dt.isEmpty()) {
            text.setText("Cpu:" + oneDecimalFormat.format(dt.get(0)) + "%");
            text.setVisibility(View.VISIBLE);
            memText.setVisibility(View.INVISIBLE);
        }
    }




    /**
     * 将CPU累计时间添加到滚动信息列表
     */
    public void appendCpuRate() {
        // Any failure, such as a null systemInfo or a parse error from getCpurate, is printed and
        // ignored; the view is passed to systemInfo before the value is added as a string.
        try {
            systemInfo.setDs(this);
            systemInfo.getList().add(getCpurate()+"");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 通过top命令获取cpu使用信息
     */
    private String getCpuRate1() {

        // Uses only the first non-blank line of output: the text before its first % must contain
        // "User" and the text after it "System". Otherwise the resulting exception is printed and
        // whatever was appended so far is returned.
        StringBuffer tv = new StringBuffer();
        Process process = null;

        try {
            process = Runtime.getRuntime().exec("top -n 1");

            BufferedReader reader = new BufferedReader(new InputStreamReader(
                    process.getInputStream()));

            String line = "";

            while ((line = reader.readLine()) != null) {

                if (line.trim().length() < 1) {

                    continue;

                } else {

                    String[] athree = line.split("%");
                    tv.append("USER:" + athree[0] + " ");
                    tv.append("CPU:" + athree[0].split("User")[1].trim() + " length:" + athree[0].split("User")[1].trim().length()
                            + " ");
                    tv.append("SYS:" + athree[1].split("System")[1].trim() + " length:" + athree[1].split("System")[1].trim().length()
                            + " ");
                    tv.append(line + "  ");
                    break;

                }

            }

        } catch (Exception e) {

            e.printStackTrace();
        }
        return tv.toString();
    }

    /**
     * 读取/proc/stat中CPU的累计时间
     */
    private long getCpurate() {
        // Splits the first /proc/stat line on single spaces; that aggregate line starts with "cpu"
        // and two spaces, so index 1 is empty and indices 2 to 8 are user, nice, system, idle,
        // iowait, irq and softirq.
        String[] cpuInfos = null;
        long used = 0;
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new InputStreamReader(new FileInputStream("/proc/stat")), 1000);
            String load = reader.readLine();
            reader.close();
            cpuInfos = load.split(" ");
            // The sum includes idle and iowait, so the result is total accumulated clock ticks
            // rather than busy time.
            used = Long.parseLong(cpuInfos[2])
                    + Long.parseLong(cpuInfos[3]) + Long.parseLong(cpuInfos[4])
                    + Long.parseLong(cpuInfos[6]) + Long.parseLong(cpuInfos[5])
                    + Long.parseLong(cpuInfos[7]) + Long.parseLong(cpuInfos[8]);
        } catch (IOException ex) {
            // An unreadable file and a short line both return 0, because used is assigned only
            // after the whole sum succeeds; a non-numeric field instead throws
            // NumberFormatException to the caller.
            return 0;
        } catch (ArrayIndexOutOfBoundsException e) {
            return used;
        }

        return used;
    }

    private int getStatusBarHeight() {
        if (cachedStatusBarHeight == 0) {
            try {
                // Looks up the id of the platform's internal status_bar_height dimension by
                // reflection, then converts it to pixels through this view's resources.
                Class<?> c = Class.forName("com.android.internal.R$dimen");
                Object o = c.newInstance();
                Field field = c.getField("status_bar_height");
                int x = (Integer) field.get(o);
                cachedStatusBarHeight = getResources().getDimensionPixelSize(x);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return cachedStatusBarHeight;
    }

    /**
     * 用于记录屏幕宽度
     */
    private int screenWidth;

    /**
     * 用于记录屏幕高度
     */
    private int screenHeight;


    /**
     * 显示全屏监控窗口
     */
    private void launchDebugPanel() {
        // The intent is resolved by its action. FLAG_ACTIVITY_NEW_TASK is needed because the
        // activity is started from the application instance, not from an Activity. CLEAR_TOP
        // removes activities stacked above an already open panel.
        Intent intent = new Intent("com.renberel.supplier.action.DEBUG_PANEL");
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        BevaApplication.getInstance().startActivity(intent);
    }

    /**
     * 按下时将小悬浮窗背景调为半透明
     */
    private void dimBackground() {
        // 160 of 255 leaves the background about 63% opaque while the finger is down.
        smallWindowLayout.getBackground().setAlpha(160);
    }

    /**
     * 恢复不透明，并将小悬浮窗水平吸附到较近的屏幕边缘。
     */
    private void snapToEdge() {
        smallWindowLayout.getBackground().setAlpha(255);
        // Example: screenWidth 1080, windowWidth 300, rawX 700 and touchOffsetX 50 give left 650
        // and a centre of 800, which is not below 540, so x = 780 and rawX becomes 830.
        int screen = screenWidth / 2;
        int left = (int) (rawX - touchOffsetX);
        int x = left + windowWidth / 2 < screen ? 0 : screenWidth - windowWidth;
        rawX = x + touchOffsetX;
        updatePosition();
    }

    /**
     * 更新小悬浮窗在屏幕中的位置。
     */
    private void updatePosition() {
        // The window's corner is the finger position minus the grab offset, so the grabbed point
        // stays under the finger; layoutParams must already have been set through setParams.
        layoutParams.x = (int) (rawX - touchOffsetX);
        layoutParams.y = (int) (rawY - touchOffsetY);
        // Window animations are turned off for these frequent position updates.
        layoutParams.windowAnimations = 0;
        windowManager.updateViewLayout(this, layoutParams);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        switch (event.getAction()) {
            // Records the grab offset inside the view and the start point; the status bar height
            // is subtracted from raw Y on every event, so down, move and up values are on the same
            // basis.
            case MotionEvent.ACTION_DOWN:
                dimBackground();
                touchOffsetX = event.getX();
                touchOffsetY = event.getY();
                downRawX = event.getRawX();
                downRawY = event.getRawY() - getStatusBarHeight();
                rawX = event.getRawX();
                rawY = event.getRawY() - getStatusBarHeight();
                break;
            case MotionEvent.ACTION_MOVE:
                rawX = event.getRawX();
                rawY = event.getRawY() - getStatusBarHeight();
                updatePosition();
                break;
            case MotionEvent.ACTION_UP:
                // The tap test runs after snapToEdge has rewritten rawX, so it compares the start
                // point with the snapped position; the panel opens only when both differences are
                // under 3 pixels.
                snapToEdge();
                if (Math.abs(downRawX - rawX) < 3 && Math.abs(downRawY - rawY) < 3) {
                    launchDebugPanel();
                }
                break;
        }
        // Every event is consumed, so the rest of the gesture keeps arriving here.
        return true;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Only the full form has a graph. Removing pending runs before posting keeps a single
        // one-second chain, even though the constructor has already posted one.
        if (graphic != null) {
            refreshHandler.removeCallbacks(refreshTask);
            refreshHandler.post(refreshTask);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops future refreshes and queued draws; a draw thread that has already started runs to
        // its end.
        refreshHandler.removeCallbacks(refreshTask);
        drawHandler.removeCallbacks(drawTask);
        super.onDetachedFromWindow();
    }


    public void setParams(WindowManager.LayoutParams params) {
        layoutParams = params;
    }

}
