/*
 * Activity that drives LoadTimeAnalyser from its own lifecycle: onCreate starts timing, onResume
 * records the GUI point, onStop the total and onDestroy the report.
 */
package com.meituan.android.common.performance;

import android.app.Activity;
import android.os.Bundle;

public class DemoActivity extends Activity{

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With useClazzName false and an empty class name, every handler key matches, because any
        // string contains "", so the current activity is used whenever it is a key.
        LoadTimeAnalyser.startLoadTiming("",false);
    }

    @Override
    protected void onStop() {
        super.onStop();
        LoadTimeAnalyser.recordTotalTime("", false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        LoadTimeAnalyser.recordGuiTime("",false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LoadTimeAnalyser.reportLoadTime("", false);
    }
}
